/*
 * Looks up the four child views of a DineInfoView by id and stores them in its package-private
 * fields, then sets those fields back to null on unbind. Each lookup fails with an error if the id
 * is missing or the view has a different type.
 */
package com.welvolin.goru.ui.map;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

/**
 * Binds the dine panel views from layout_dine_info.
 */
public class DineInfoView$$ViewBinder<T extends DineInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name appears only in the error message for a failed lookup or cast, so
        // it has to match the field for that message to point to the right place.
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'"), R.id.text_title, "field 'titleTextView'");
        target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
        target.distanceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'"), R.id.text_distance, "field 'distanceTextView'");
        target.dollarSignsTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_dollar_signs, "field 'dollarSignsTextView'"), R.id.text_dollar_signs, "field 'dollarSignsTextView'");
    }

    @Override
    public void unbind(T target) {
        // Once the fields are null, DineInfoView.bind(Entity) would fail on them, so the views
        // must be bound again before the panel is filled.
        target.titleTextView = null;
        target.ratingBar = null;
        target.distanceTextView = null;
        target.dollarSignsTextView = null;
    }
}
