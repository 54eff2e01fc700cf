/*
 * Binds the ViewPager of FullScreenGalleryActivity on top of the base activity binding, and clears
 * it again on unbind.
 */
package com.welvolin.goru.ui.misc;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class FullScreenGalleryActivity$$ViewBinder<T extends com.welvolin.goru.ui.misc.FullScreenGalleryActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so its own views are set before this class adds the pager.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.pager_gallery, "field 'galleryViewPager'");
    target.galleryViewPager = finder.castView(view, R.id.pager_gallery, "field 'galleryViewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // The base fields are cleared by super, and only the pager is cleared here.
    target.galleryViewPager = null;
  }
}
