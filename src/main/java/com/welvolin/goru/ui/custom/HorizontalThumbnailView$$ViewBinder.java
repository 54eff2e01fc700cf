/*
 * Looks up the four thumbnail ImageViews and the remaining-count TextView of a
 * HorizontalThumbnailView by id and stores them in its fields, then sets all five to null on
 * unbind. Each lookup fails with the quoted field name if the id is absent from the inflated
 * layout or the view has the wrong type.
 */
package com.welvolin.goru.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class HorizontalThumbnailView$$ViewBinder<T extends HorizontalThumbnailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The target reads these fields right after binding to build its image list, so they must be
    // set by then.
    view = finder.findRequiredView(source, R.id.image_thumbnail_1, "field 'thumbnail1'");
    target.thumbnail1 = finder.castView(view, R.id.image_thumbnail_1, "field 'thumbnail1'");
    view = finder.findRequiredView(source, R.id.image_thumbnail_2, "field 'thumbnail2'");
    target.thumbnail2 = finder.castView(view, R.id.image_thumbnail_2, "field 'thumbnail2'");
    view = finder.findRequiredView(source, R.id.image_thumbnail_3, "field 'thumbnail3'");
    target.thumbnail3 = finder.castView(view, R.id.image_thumbnail_3, "field 'thumbnail3'");
    view = finder.findRequiredView(source, R.id.image_thumbnail_4, "field 'thumbnail4'");
    target.thumbnail4 = finder.castView(view, R.id.image_thumbnail_4, "field 'thumbnail4'");
    view = finder.findRequiredView(source, R.id.text_remain_images, "field 'remainsImages'");
    target.remainsImages = finder.castView(view, R.id.text_remain_images, "field 'remainsImages'");
  }

  @Override public void unbind(T target) {
    target.thumbnail1 = null;
    target.thumbnail2 = null;
    target.thumbnail3 = null;
    target.thumbnail4 = null;
    target.remainsImages = null;
  }
}
