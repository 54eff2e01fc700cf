/*
 * Binds ReviewListActivity's review list by id after the base binder has bound its own views, and
 * clears it again on unbind.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class ReviewListActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.restaurant.ReviewListActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Fails with the quoted description if the layout lacks list_review.
    view = finder.findRequiredView(source, R.id.list_review, "field 'reviewRecyclerView'");
    target.reviewRecyclerView = finder.castView(view, R.id.list_review, "field 'reviewRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.reviewRecyclerView = null;
  }
}
