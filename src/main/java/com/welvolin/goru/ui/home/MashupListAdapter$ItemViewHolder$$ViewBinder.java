/*
 * Binds the title text, background image and description text views of one mashup list row to the
 * matching ItemViewHolder fields, and clears those fields on unbind.
 */
package com.welvolin.goru.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

/**
 * class MashupListAdapter$ItemViewHolder$$ViewBinder<T extends com.welvolin.goru.ui.home.MashupListAdapter.ItemViewHolder> implements ViewBinder<T>
 */
public class MashupListAdapter$ItemViewHolder$$ViewBinder<T extends MashupListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder finder, T target, Object source
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        //field 'titleTextView'
        View titleTextViewView = (View) finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
        // findRequiredView fails instead of returning null when the row lacks the id, and castView
        // checks the type, so the item layout must contain all three ids with matching view types.
        target.titleTextView = finder.castView(titleTextViewView, R.id.text_title, "field 'titleTextView'");

        //field 'backgroundImageView'
        View backgroundImageViewView = (View) finder.findRequiredView(source, R.id.image_background, "field 'backgroundImageView'");
        target.backgroundImageView = finder.castView(backgroundImageViewView, R.id.image_background, "field 'backgroundImageView'");

        //field 'descriptionTextView'
        View descriptionTextViewView = (View) finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
        target.descriptionTextView = finder.castView(descriptionTextViewView, R.id.text_description, "field 'descriptionTextView'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.titleTextView = null;
        target.backgroundImageView = null;
        target.descriptionTextView = null;

    }
}
