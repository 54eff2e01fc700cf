/*
 * Binds the search input, the result list and the no-result view; all three are required, so the
 * layout must contain each id, and unbind clears them again.
 */
package com.welvolin.goru.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class BaseEntitySearchActivity$$ViewBinder<T extends BaseEntitySearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.input_search, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.input_search, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.list_search, "field 'searchRecyclerView'");
    target.searchRecyclerView = finder.castView(view, R.id.list_search, "field 'searchRecyclerView'");
    // Stored as a plain View, with no cast, because the field is declared as View.
    view = finder.findRequiredView(source, R.id.text_no_result, "field 'noResultView'");
    target.noResultView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.searchEditText = null;
    target.searchRecyclerView = null;
    target.noResultView = null;
  }
}
