/*
 * Fills the GoLocalViewHolder's title, rating bar and description views after the parent binder
 * has set the shared optional views, and clears them on unbind.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$GoLocalViewHolder$$ViewBinder<T extends EntityListAdapter.GoLocalViewHolder>
        extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.rating_bar, "field \'ratingBar\'");
        target.ratingBar = finder.castView(view, R.id.rating_bar, "field \'ratingBar\'");
        // The description view is required here, so a layout without text_description fails at
        // bind time rather than at first use.
        view = finder.findRequiredView(source, R.id.text_description, "field \'descriptionTextView\'");
        target.descriptionTextView = finder.castView(view, R.id.text_description, "field \'descriptionTextView\'");
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.titleTextView = null;
        target.ratingBar = null;
        target.descriptionTextView = null;    }
}
