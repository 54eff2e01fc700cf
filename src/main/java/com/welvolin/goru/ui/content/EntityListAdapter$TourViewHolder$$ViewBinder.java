/*
 * Fills the TourViewHolder's title, rating bar, distance and price views and the distance section
 * after the parent binder sets the shared optional views. unbind clears the parent's fields and
 * then these five.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$TourViewHolder$$ViewBinder<T extends EntityListAdapter.TourViewHolder>
        extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // These four views are cast to each field's declared type, and a view of another type
        // makes castView fail with the field's name.
        view = finder.findRequiredView(source, R.id.text_title, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.rating_bar, "field \'ratingBar\'");
        target.ratingBar = finder.castView(view, R.id.rating_bar, "field \'ratingBar\'");
        view = finder.findRequiredView(source, R.id.text_distance, "field \'distanceTextView\'");
        target.distanceTextView = finder.castView(view, R.id.text_distance, "field \'distanceTextView\'");
        view = finder.findRequiredView(source, R.id.text_price, "field \'priceTextView\'");
        target.priceTextView = finder.castView(view, R.id.text_price, "field \'priceTextView\'");
        // The distanceView field is the section_distance block, as in the dine and stay rows.
        view = finder.findRequiredView(source, R.id.section_distance, "field \'distanceView\'");
        // Assigned with no cast, so any view type is accepted for this field.
        target.distanceView = view;
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.titleTextView = null;
        target.ratingBar = null;
        target.distanceTextView = null;
        target.priceTextView = null;
        target.distanceView = null;    }
}
