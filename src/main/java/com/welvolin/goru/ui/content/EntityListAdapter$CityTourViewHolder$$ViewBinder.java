/*
 * Wires four city-tour row views (title, rating bar, distance and price) onto a CityTourViewHolder
 * by resource id, after the parent binder has filled the shared fields. findRequiredView reports
 * the quoted field name when a view is missing. unbind lets the parent clear its fields first,
 * then sets these four to null so the holder no longer refers to its views.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$CityTourViewHolder$$ViewBinder<T extends EntityListAdapter.CityTourViewHolder> extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent binding runs first, so the background and bookmark fields are set before these four.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.text_distance, "field 'distanceTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
  }

  @Override 
  public void unbind(T target) {
    super.unbind(target);

    target.titleTextView = null;
    target.ratingBar = null;
    target.distanceTextView = null;
    target.priceTextView = null;
  }
}
