/*
 * Binds a gallery cell's thumbnail image view into its view holder and clears it on unbind. With
 * no parent binder, it handles only this one field. GalleryAdapter.ViewHolder triggers it through
 * ButterKnife.bind in its constructor.
 */
package com.welvolin.goru.ui.misc;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class GalleryAdapter$ViewHolder$$ViewBinder<T extends GalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.image_thumbnail, "field 'thumbnailImageView'");
    target.thumbnailImageView = (ImageView) finder.castView(view, R.id.image_thumbnail, "field 'thumbnailImageView'");
  }

  @Override public void unbind(T target) {
    target.thumbnailImageView = null;
  }
}
