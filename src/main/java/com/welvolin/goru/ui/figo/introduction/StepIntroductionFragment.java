package com.welvolin.goru.ui.figo.introduction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolin.goru.R;

/**
 * One page of the Figo introduction; the page index (0 to 2) picks its title and text.
 */
public class StepIntroductionFragment extends Fragment {
    private static final String ARG_PARAM_POSITION = "position";

    private int position;

    public static StepIntroductionFragment newInstance(int position) {
        StepIntroductionFragment fragment = new StepIntroductionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public StepIntroductionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM_POSITION, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_introduction, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] titles = getResources().getStringArray(R.array.figo_introduction_titles);
        String[] descriptions = getResources().getStringArray(R.array.figo_introduction_descriptions);
        int index = Math.max(0, Math.min(position, titles.length - 1));
        ((TextView) view.findViewById(R.id.text_intro_title)).setText(titles[index]);
        ((TextView) view.findViewById(R.id.text_intro_description)).setText(descriptions[index]);
    }
}
