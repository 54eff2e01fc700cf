/*
 * Fills the dine row holder's view fields from its row layout and clears them again. bind first
 * lets the parent binder set the shared bookmark and background views, then looks up the title,
 * rating, distance, price and dollar-sign views and the distance section; unbind undoes both steps
 * in the same order.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$DineViewHolder$$ViewBinder<T extends EntityListAdapter.DineViewHolder>
        extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each required lookup fails with an error naming the field if the layout lacks that id,
        // so a missing view never leaves a null field behind.
        view = finder.findRequiredView(source, R.id.text_title, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.rating_bar, "field \'ratingBar\'");
        target.ratingBar = finder.castView(view, R.id.rating_bar, "field \'ratingBar\'");
        view = finder.findRequiredView(source, R.id.text_distance, "field \'distanceTextView\'");
        target.distanceTextView = finder.castView(view, R.id.text_distance, "field \'distanceTextView\'");
        view = finder.findRequiredView(source, R.id.text_price, "field \'priceTextView\'");
        target.priceTextView = finder.castView(view, R.id.text_price, "field \'priceTextView\'");
        view = finder.findRequiredView(source, R.id.text_dollar_signs, "field \'dollarSignsTextView\'");
        target.dollarSignsTextView = finder.castView(view, R.id.text_dollar_signs, "field \'dollarSignsTextView\'");
        // Stored without a cast, so any view type under section_distance is accepted.
        view = finder.findRequiredView(source, R.id.section_distance, "field \'distanceView\'");
        target.distanceView = view;
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.titleTextView = null;
        target.ratingBar = null;
        target.distanceTextView = null;
        target.priceTextView = null;
        target.dollarSignsTextView = null;
        target.distanceView = null;    }
}
