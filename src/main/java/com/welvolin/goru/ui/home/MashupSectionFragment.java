/*
 * onCreate reads the fragment's Section back from its arguments. onViewCreated fills the header
 * and search button from it, then subscribes to the interactor's list for the section code and
 * binds each emitted list to the MashupListView.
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
import com.welvolin.goru.data.model.Section;
import com.welvolin.goru.interactor.mashup.MashupListInteractor;
import com.welvolin.goru.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * One section's tab: its header, a search button opening the section's search screen and the
 * section's mashups.
 */
public class MashupSectionFragment extends BaseFragment {

  private static final String SECTION_KEY = "section";

  @Inject
  MashupListInteractor mashupListInteractor;

  private Section section;

  private MashupListView mashupListView;

  /**
   * The section travels in the arguments, wrapped by Parceler, so a fragment the framework
   * re-creates gets the same section back.
   */
  public static MashupSectionFragment newInstance(Section section) {
    MashupSectionFragment fragment = new MashupSectionFragment();
    Bundle args = new Bundle();
    args.putParcelable(SECTION_KEY, Parcels.wrap(section));
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The framework re-creates fragments through this no-argument constructor, so state must come
   * through newInstance's arguments.
   */
  public MashupSectionFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onCreate runs before onViewCreated, so section is set before the views read it.
    section = Parcels.unwrap(getArguments().getParcelable(SECTION_KEY));
  }

  @Override
  public List<Object> getModules() {
    return Arrays.<Object>asList(new HomeModule());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_mashup_section, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((ImageView) view.findViewById(R.id.image_header)).setImageResource(section.getImage());
    ((TextView) view.findViewById(R.id.text_title)).setText(section.getNameResId());
    ((TextView) view.findViewById(R.id.text_description)).setText(section.getDescriptionResId());
    // The section builds its own search intent for the hosting activity.
    view.findViewById(R.id.button_search).setOnClickListener(v -> startActivity(section.getSearchIntent(getActivity())));
    mashupListView = (MashupListView) view.findViewById(R.id.list_mashup);
    showMashupList();
  }

  /**
   * The cached list of the section, and each list the content sync stores later.
   */
  private void showMashupList() {
    // The list is queried on the worker scheduler and bound on the UI scheduler. bindToLifecycle
    // ties the subscription to the fragment's lifecycle.
    mashupListInteractor.getMashupListBySection(section.getCode())
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(bindToLifecycle())
        .subscribe(mashups -> mashupListView.bind(mashups), errorHandleAction);
  }
}
