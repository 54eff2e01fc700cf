/*
 * Fills a feature row holder's text view field from its item layout when it is bound, and clears
 * that field again when it is unbound.
 */
package com.welvolin.goru.ui.content.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class FeatureGridAdapter$FeatureViewHolder$$ViewBinder<T extends FeatureGridAdapter.FeatureViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the missing field in the error raised when the layout lacks
    // this view.
    view = finder.findRequiredView(source, R.id.text_feature, "field 'featureTextView'");
    target.featureTextView = finder.castView(view, R.id.text_feature, "field 'featureTextView'");
  }

  @Override public void unbind(T target) {
    target.featureTextView = null;
  }
}
