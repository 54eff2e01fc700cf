/*
 * Binds the gallery grid's RecyclerView into the activity and nulls it on unbind. Both calls go to
 * the parent binder first, so the views it handles are set up and cleared as well.
 */
package com.welvolin.goru.ui.misc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.grid_gallery, "field 'galleryRecyclerView'");
        target.galleryRecyclerView = (RecyclerView) finder.castView(view, R.id.grid_gallery, "field 'galleryRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.galleryRecyclerView = null;
    }
}
