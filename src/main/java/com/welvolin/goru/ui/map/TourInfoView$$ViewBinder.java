/*
 * Binds TourInfoView's title, rating bar, distance and price fields from its layout with
 * ButterKnife, and unbind sets them back to null.
 */
package com.welvolin.goru.ui.map;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class TourInfoView$$ViewBinder<T extends TourInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id or a view of the wrong type throws during binding, with the field name in
        // the message, so all four ids must be in the layout.
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'"), R.id.text_title, "field 'titleTextView'");
        target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
        target.distanceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'"), R.id.text_distance, "field 'distanceTextView'");
        target.priceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'"), R.id.text_price, "field 'priceTextView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, TourInfoView.bind would dereference these null fields.
        target.titleTextView = null;
        target.ratingBar = null;
        target.distanceTextView = null;
        target.priceTextView = null;
    }
}
