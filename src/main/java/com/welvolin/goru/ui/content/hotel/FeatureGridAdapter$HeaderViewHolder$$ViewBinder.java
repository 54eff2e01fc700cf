/*
 * Fills a header row holder's text view field from its item layout when it is bound, and clears
 * that field again when it is unbound.
 */
package com.welvolin.goru.ui.content.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class FeatureGridAdapter$HeaderViewHolder$$ViewBinder<T extends FeatureGridAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_header, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.text_header, "field 'headerTextView'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference stops the holder from keeping the view after unbinding.
    target.headerTextView = null;
  }
}
