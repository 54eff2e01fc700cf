/*
 * Fills the TipViewHolder's title and description views after the parent binder sets the shared
 * optional views. On unbind it clears the parent's fields and then these two.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$TipViewHolder$$ViewBinder<T extends EntityListAdapter.TipViewHolder>
        extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Both ids are required, so a tip layout missing either one fails at bind with an error
        // naming the field.
        view = finder.findRequiredView(source, R.id.text_title, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.text_description, "field \'descriptionTextView\'");
        target.descriptionTextView = finder.castView(view, R.id.text_description, "field \'descriptionTextView\'");
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.titleTextView = null;
        target.descriptionTextView = null;
    }
}
