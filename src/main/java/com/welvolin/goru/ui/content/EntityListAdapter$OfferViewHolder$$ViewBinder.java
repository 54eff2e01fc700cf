/*
 * Fills the OfferViewHolder's title, description, deal-expiry and amount-left views on top of the
 * shared views the parent binder sets, and nulls them on unbind.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$OfferViewHolder$$ViewBinder<T extends EntityListAdapter.OfferViewHolder>
        extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Offer rows bind no rating bar, so the layout needs only these four ids beyond the
        // optional shared ones.
        view = finder.findRequiredView(source, R.id.text_title, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.text_description, "field \'descriptionTextView\'");
        target.descriptionTextView = finder.castView(view, R.id.text_description, "field \'descriptionTextView\'");
        view = finder.findRequiredView(source, R.id.text_deal_expires, "field \'dealExpTextView\'");
        target.dealExpTextView = finder.castView(view, R.id.text_deal_expires, "field \'dealExpTextView\'");
        view = finder.findRequiredView(source, R.id.text_amount_left, "field \'amountLeftTextView\'");
        target.amountLeftTextView = finder.castView(view, R.id.text_amount_left, "field \'amountLeftTextView\'");
    }
    @Override
    public void unbind(T target) {
        // The parent's shared fields are cleared first, then these four, which leaves the holder
        // with no view references after unbind.
        super.unbind(target);
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.dealExpTextView = null;
        target.amountLeftTextView = null;    }
}
