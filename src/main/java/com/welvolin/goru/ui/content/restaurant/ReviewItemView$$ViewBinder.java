/*
 * Binds the four child views of a ReviewItemView by id and casts them to their field types. It
 * implements the binder interface directly, so there is no base binder to call first.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class ReviewItemView$$ViewBinder<T extends com.welvolin.goru.ui.content.restaurant.ReviewItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if a child id is missing from the view.
    view = finder.findRequiredView(source, R.id.text_reviewer_name, "field 'reviewerNameTextView'");
    target.reviewerNameTextView = finder.castView(view, R.id.text_reviewer_name, "field 'reviewerNameTextView'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.text_review_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.text_review_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.text_review_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.text_review_content, "field 'contentTextView'");
  }

  /**
   * Clears the four fields; bind attached nothing else that would need removing.
   */
  @Override public void unbind(T target) {
    target.reviewerNameTextView = null;
    target.ratingBar = null;
    target.dateTextView = null;
    target.contentTextView = null;
  }
}
