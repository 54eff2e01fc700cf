/*
 * Binds the title, rating, distance and price views of a HotelInfoView to its fields by id, and
 * nulls those four fields again on unbind. The lookups are required, so a missing id or the wrong
 * view type raises an error.
 */
package com.welvolin.goru.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

/**
 * Binds the stay panel views from layout_stay_info.
 */
public class HotelInfoView$$ViewBinder<T extends HotelInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'"), R.id.text_title, "field 'titleTextView'");
        // The view under rating_bar is cast to TextView here, so in the stay layout that id must
        // belong to a TextView or a subclass, or the cast fails.
        target.ratingTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingTextView'"), R.id.rating_bar, "field 'ratingTextView'");
        target.distanceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'"), R.id.text_distance, "field 'distanceTextView'");
        target.priceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'"), R.id.text_price, "field 'priceTextView'");
    }

    @Override
    public void unbind(T target) {
        // With these fields null, HotelInfoView.bind(Entity) cannot be used until the views are
        // bound again.
        target.titleTextView = null;
        target.ratingTextView = null;
        target.distanceTextView = null;
        target.priceTextView = null;
    }
}
