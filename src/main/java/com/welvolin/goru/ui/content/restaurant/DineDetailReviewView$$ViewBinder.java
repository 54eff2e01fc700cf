/*
 * Binds the all-reviews text view of DineDetailReviewView and routes its clicks through a
 * debouncing listener to onAllReviewRequest. It also reads the small spacing dimension into the
 * view's spacing field.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;

public class DineDetailReviewView$$ViewBinder<T extends DineDetailReviewView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_all_reviews, "field 'allReviewsTextView' and method 'onAllReviewRequest'");
    target.allReviewsTextView = finder.castView(view, R.id.text_all_reviews, "field 'allReviewsTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAllReviewRequest();
      }
    });
    // The dimension is converted to whole pixels here; unbind leaves it set because it is a
    // primitive, not a view reference.
    target.spacing = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.spacing_small);
  }

  @Override public void unbind(T target) {
    target.allReviewsTextView = null;
  }
}
