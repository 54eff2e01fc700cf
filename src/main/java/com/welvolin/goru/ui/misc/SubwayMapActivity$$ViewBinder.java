/*
 * Binds the subway map image view of SubwayMapActivity after the base activity's views, and nulls
 * that field again on unbind.
 */
package com.welvolin.goru.ui.misc;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class SubwayMapActivity$$ViewBinder<T extends SubwayMapActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so the inherited views are ready before this field is set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image_subway_map, "field 'subwayMapImageView'");
    target.subwayMapImageView = finder.castView(view, R.id.image_subway_map, "field 'subwayMapImageView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.subwayMapImageView = null;
  }
}
