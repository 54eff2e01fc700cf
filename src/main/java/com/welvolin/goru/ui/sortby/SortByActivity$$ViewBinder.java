/*
 * Binds the sort list container to the activity's sortsLayout field and connects the show-results
 * button to onShowResultsClicked through a debouncing listener. Only sortsLayout is stored, so
 * unbind nulls just that field after the base unbind.
 */
package com.welvolin.goru.ui.sortby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class SortByActivity$$ViewBinder<T extends SortByActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_sorts, "field 'sortsLayout'");
    // castView converts to the field's declared LinearLayout type; a view of another type fails
    // here with the field name in the message.
    target.sortsLayout = finder.castView(view, R.id.layout_sorts, "field 'sortsLayout'");
    view = finder.findRequiredView(source, R.id.button_show_results, "method 'onShowResultsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowResultsClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.sortsLayout = null;
  }
}
