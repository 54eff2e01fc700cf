/*
 * Shows one page of a numbered activation walkthrough. A factory packs the step number and phone
 * into arguments, onCreate reads them back, and onCreateView picks a layout by step, filling in
 * the phone on step five. Every layout gets a tap target that opens the device's system settings
 * screen.
 */
package com.welvolin.goru.ui.figo.active;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolin.goru.R;

public class StepActiveFragment extends Fragment {
    private static final String ARG_PARAM_STEP = "step";
    private static final String ARG_PARAM_PHONE = "phone";


    private int step;
    private String phone;


    /**
     * Values travel in the arguments bundle rather than constructor parameters, so they survive
     * the system recreating the fragment.
     */
    public static StepActiveFragment newInstance(int step, String phone) {
        StepActiveFragment fragment = new StepActiveFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_STEP, step);
        args.putString(ARG_PARAM_PHONE, phone);

        fragment.setArguments(args);
        return fragment;
    }

    public StepActiveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing step key falls back to 1. With no arguments at all, step stays 0 and
            // onCreateView shows the first layout through its default branch.
            step = getArguments().getInt(ARG_PARAM_STEP, 1);
            phone = getArguments().getString(ARG_PARAM_PHONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        // Steps 1 to 5 each have their own layout; any other value, such as 0 or 6, reuses step
        // one's layout.
        switch (step) {
            case 1:
                view = inflater.inflate(R.layout.fragment_step_one, container, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.fragment_step_two, container, false);
                TextView apnTextView = (TextView) view.findViewById(R.id.text_apn);
                // The test APN is shown only in debug and staging builds
                if ("release".equals("debug") || "release".equals("staging")) {
                    apnTextView.setText(R.string.test_apn_figo_figoapp_com);
                }
                break;
            case 3:
                view = inflater.inflate(R.layout.fragment_step_three, container, false);
                break;
            case 4:
                view = inflater.inflate(R.layout.fragment_step_four, container, false);
                break;
            case 5:
                view = inflater.inflate(R.layout.fragment_step_five, container, false);
                TextView phoneTextView = (TextView) view.findViewById(R.id.text_make_sure_sim_card);
                // The phone fills a placeholder in the string resource, and the result is then
                // parsed as HTML so markup in it renders. A null phone is formatted as the text
                // null.
                phoneTextView.setText(Html.fromHtml(getString(R.string.make_sure_the_sim_card_is_insert_in_your_phone, phone)));
                break;
            default:
                view = inflater.inflate(R.layout.fragment_step_one, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every layout chosen above must contain text_take_me_there; otherwise findViewById
        // returns null and setting the listener throws.
        TextView takeMeThereText = (TextView) view.findViewById(R.id.text_take_me_there);
        takeMeThereText.setOnClickListener(view1 -> goToSettingsDevice());
    }

    // Function for go to settings of your phone.
    private void goToSettingsDevice() {
        // Opens the general system settings screen with request code 0.
        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }
}
