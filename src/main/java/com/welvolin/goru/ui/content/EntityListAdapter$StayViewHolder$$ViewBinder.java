/*
 * Fills the StayViewHolder's view fields from its row layout. The parent binder sets the optional
 * bookmark and background views. bind then looks up the numeric rating, its text description, the
 * title, rating bar, distance, price and price-from views, and the distance section. unbind calls
 * the parent and then nulls all eight of its own fields, matching what bind set.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$StayViewHolder$$ViewBinder<T extends EntityListAdapter.StayViewHolder>
        extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The rating number and rating description are bound before the fields this row shares
        // with the dine row. Each lookup is independent, so this order does not change the result.
        view = finder.findRequiredView(source, R.id.text_num_rating, "field \'ratingNumTextView\'");
        target.ratingNumTextView = finder.castView(view, R.id.text_num_rating, "field \'ratingNumTextView\'");
        view = finder.findRequiredView(source, R.id.text_description_rating, "field \'ratingTextDescription\'");
        target.ratingTextDescription = finder.castView(view, R.id.text_description_rating, "field \'ratingTextDescription\'");
        view = finder.findRequiredView(source, R.id.text_title, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.rating_bar, "field \'ratingBar\'");
        target.ratingBar = finder.castView(view, R.id.rating_bar, "field \'ratingBar\'");
        view = finder.findRequiredView(source, R.id.text_distance, "field \'distanceTextView\'");
        target.distanceTextView = finder.castView(view, R.id.text_distance, "field \'distanceTextView\'");
        view = finder.findRequiredView(source, R.id.text_price, "field \'priceTextView\'");
        target.priceTextView = finder.castView(view, R.id.text_price, "field \'priceTextView\'");
        view = finder.findRequiredView(source, R.id.text_from, "field \'priceFromTextView\'");
        target.priceFromTextView = finder.castView(view, R.id.text_from, "field \'priceFromTextView\'");
        // Stored uncast as distanceView, as in the dine row, so any view type under
        // section_distance is accepted.
        view = finder.findRequiredView(source, R.id.section_distance, "field \'distanceView\'");
        target.distanceView = view;
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.ratingNumTextView = null;
        target.ratingTextDescription = null;
        target.titleTextView = null;
        target.ratingBar = null;
        target.distanceTextView = null;
        target.priceTextView = null;
        target.priceFromTextView = null;
        target.distanceView = null;    }
}
