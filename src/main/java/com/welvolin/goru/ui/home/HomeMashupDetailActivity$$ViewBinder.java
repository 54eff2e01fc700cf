/*
 * Extends the base mashup-detail binder with the two filter views of HomeMashupDetailActivity.
 * bind first runs the parent binding, then looks up the filter radio group and the filter section
 * by id; unbind clears the parent's fields before nulling these two.
 */
package com.welvolin.goru.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseMashupDetailActivity$$ViewBinder;

/**
 * class HomeMashupDetailActivity$$ViewBinder<T extends com.welvolin.goru.ui.home.HomeMashupDetailActivity> extends BaseMashupDetailActivity$$ViewBinder<T> implements ViewBinder<T>
 */
public class HomeMashupDetailActivity$$ViewBinder<T extends HomeMashupDetailActivity> extends BaseMashupDetailActivity$$ViewBinder<T> {
    /**
     * Finder finder, T target, Object source
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Skipping this call would leave the fields bound by the base class unset.
        super.bind(finder, target, source);

        //field 'filterRadioGroup'
        View filterRadioGroupView = (View) finder.findRequiredView(source, R.id.radio_group_filter, "field 'filterRadioGroup'");
        target.filterRadioGroup = finder.castView(filterRadioGroupView, R.id.radio_group_filter, "field 'filterRadioGroup'");

        //field 'filterSectionView'
        View filterSectionViewView = (View) finder.findRequiredView(source, R.id.section_filter, "field 'filterSectionView'");
        // filterSectionView needs no cast because its field is a plain View.
        target.filterSectionView = filterSectionViewView;

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.filterRadioGroup = null;
        target.filterSectionView = null;

    }
}
