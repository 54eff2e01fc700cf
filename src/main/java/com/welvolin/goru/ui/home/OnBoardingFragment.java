/*
 * newInstance stores a page position in the fragment's arguments. onViewCreated reads it back and
 * uses it to index three parallel arrays of image, title and description resources.
 */
package com.welvolin.goru.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One intro page: image, title and description for its position.
 */
public class OnBoardingFragment extends BaseFragment {

  /**
   * Must equal the length of each array below; a position of 3 or more would index past them.
   */
  static final int PAGE_COUNT = 3;

  private static final String POSITION_KEY = "position";

  /**
   * The three arrays are parallel: index i gives page i's image, title and description.
   */
  private static final int[] IMAGES = {R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3};
  private static final int[] TITLES = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
  private static final int[] DESCRIPTIONS = {R.string.onboarding_description_1, R.string.onboarding_description_2,
      R.string.onboarding_description_3};

  public static OnBoardingFragment newInstance(int position) {
    OnBoardingFragment fragment = new OnBoardingFragment();
    Bundle args = new Bundle();
    args.putInt(POSITION_KEY, position);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The framework needs this no-argument constructor to re-create the fragment; the position comes
   * back through the arguments.
   */
  public OnBoardingFragment() {
  }

  @Override
  public List<Object> getModules() {
    // Adds no modules of its own.
    return new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_onboarding, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Read from the arguments, so a re-created page shows the same content.
    int position = getArguments().getInt(POSITION_KEY);
    ((ImageView) view.findViewById(R.id.image_background)).setImageResource(IMAGES[position]);
    ((TextView) view.findViewById(R.id.text_title)).setText(TITLES[position]);
    ((TextView) view.findViewById(R.id.text_description)).setText(DESCRIPTIONS[position]);
  }
}
