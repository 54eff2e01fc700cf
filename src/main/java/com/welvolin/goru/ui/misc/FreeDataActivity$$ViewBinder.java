/*
 * Binds the free data screen's zoomable image view into the activity after the parent binder runs,
 * and clears that field after the parent's unbind. findRequiredView makes binding fail when the
 * layout lacks image_free_data, instead of leaving the field null.
 */
package com.welvolin.goru.ui.misc;

import android.view.View;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class FreeDataActivity$$ViewBinder<T extends FreeDataActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.image_free_data, "field 'freeDataImageView'");
        target.freeDataImageView = (SubsamplingScaleImageView) finder.castView(view, R.id.image_free_data, "field 'freeDataImageView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.freeDataImageView = null;
    }
}
