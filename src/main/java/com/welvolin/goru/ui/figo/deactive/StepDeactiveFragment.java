/*
 * Shows one numbered instruction of a walkthrough. newInstance stores the step in the arguments
 * Bundle, onCreate reads it back, and onViewCreated picks the matching entry of a string array and
 * wires a link that opens the system Settings screen. Keeping the step in the arguments rather
 * than in a field set by the caller lets the framework recreate the fragment through the empty
 * constructor and still find its step.
 */
package com.welvolin.goru.ui.figo.deactive;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolin.goru.R;

/**
 * One page of the deactivation walkthrough; the step number (1 to 4) picks its instruction, and
 * "take me there" opens the device settings.
 */
public class StepDeactiveFragment extends Fragment {
    private static final String ARG_PARAM_STEP = "step";

    private int step;

    public static StepDeactiveFragment newInstance(int step) {
        StepDeactiveFragment fragment = new StepDeactiveFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_STEP, step);
        fragment.setArguments(args);
        return fragment;
    }

    public StepDeactiveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to step 1; with no arguments at all, step stays 0, which
            // the clamp in onViewCreated maps to the first entry.
            step = getArguments().getInt(ARG_PARAM_STEP, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_deactive, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] steps = getResources().getStringArray(R.array.figo_deactivate_steps);
        // Clamps the 1-based step to a valid index, and the displayed number comes from this index
        // rather than from step. If the array held four entries, step 0 would show entry 1 and
        // step 9 would show entry 4.
        int index = Math.max(0, Math.min(step - 1, steps.length - 1));
        ((TextView) view.findViewById(R.id.text_step_number)).setText(getString(R.string.step_number, index + 1));
        ((TextView) view.findViewById(R.id.text_step_description)).setText(steps[index]);
        TextView takeMeThereText = (TextView) view.findViewById(R.id.text_take_me_there);
        takeMeThereText.setOnClickListener(view1 -> goToSettingsDevice());
    }

    private void goToSettingsDevice() {
        // Opens the general Settings screen, not a specific page, and requests a result with code
        // 0.
        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }
}
