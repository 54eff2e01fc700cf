/*
 * Fills the event row holder's view fields. After the parent binder sets the shared bookmark and
 * background views, bind looks up the start and end dates, title, rating bar and review count;
 * unbind clears the parent's fields and then these five.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$EventViewHolder$$ViewBinder<T extends EntityListAdapter.EventViewHolder>
        extends EntityListAdapter$ViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // This row binds no distance section, unlike the dine, stay and tour rows, but every one
        // of these five ids is required.
        view = finder.findRequiredView(source, R.id.text_start_date, "field \'startDateTextView\'");
        // castView converts the found view to the field's declared type and reports the field name
        // if the view is of another type.
        target.startDateTextView = finder.castView(view, R.id.text_start_date, "field \'startDateTextView\'");
        view = finder.findRequiredView(source, R.id.text_end_date, "field \'endDateTextView\'");
        target.endDateTextView = finder.castView(view, R.id.text_end_date, "field \'endDateTextView\'");
        view = finder.findRequiredView(source, R.id.text_title, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.rating_bar, "field \'ratingBar\'");
        target.ratingBar = finder.castView(view, R.id.rating_bar, "field \'ratingBar\'");
        view = finder.findRequiredView(source, R.id.text_num_reviews, "field \'reviewNumTextView\'");
        target.reviewNumTextView = finder.castView(view, R.id.text_num_reviews, "field \'reviewNumTextView\'");
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.startDateTextView = null;
        target.endDateTextView = null;
        target.titleTextView = null;
        target.ratingBar = null;
        target.reviewNumTextView = null;    }
}
