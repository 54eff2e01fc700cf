/*
 * Fills OfferInfoView's four text fields from its inflated layout with ButterKnife and clears them
 * again on unbind.
 */
package com.welvolin.goru.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class OfferInfoView$$ViewBinder<T extends OfferInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup throws, quoting the field name, if the id is missing from source or the view
        // is not a TextView. The inflated layout must therefore contain all four ids.
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'"), R.id.text_title, "field 'titleTextView'");
        target.descriptionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'"), R.id.text_description, "field 'descriptionTextView'");
        target.dealExpTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_deal_expires, "field 'dealExpTextView'"), R.id.text_deal_expires, "field 'dealExpTextView'");
        target.amountLeftTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_amount_left, "field 'amountLeftTextView'"), R.id.text_amount_left, "field 'amountLeftTextView'");
    }

    @Override
    public void unbind(T target) {
        // Unbind only nulls the fields, so calling OfferInfoView.bind afterwards would hit a
        // NullPointerException.
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.dealExpTextView = null;
        target.amountLeftTextView = null;
    }
}
