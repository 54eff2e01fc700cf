/*
 * Binds HotelFeaturesActivity's featureGridView to the grid_features view after the BaseActivity
 * binder runs, and nulls it again on unbind after the parent's unbind.
 */
package com.welvolin.goru.ui.content.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class HotelFeaturesActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.hotel.HotelFeaturesActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.grid_features, "field 'featureGridView'");
    // findRequiredView fails with the field name in its message if the layout lacks grid_features.
    target.featureGridView = finder.castView(view, R.id.grid_features, "field 'featureGridView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.featureGridView = null;
  }
}
