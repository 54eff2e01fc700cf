package com.welvolin.goru.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class BaseMashupDetailActivity$$ViewBinder<T extends BaseMashupDetailActivity> extends BaseEntityListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.section_filter_bar, null);
    target.filterBarSection = view;
    view = finder.findOptionalView(source, R.id.layout_filter_bar, null);
    target.filterBarLayout = finder.castView(view, R.id.layout_filter_bar, "field 'filterBarLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.filterBarSection = null;
    target.filterBarLayout = null;
  }
}
