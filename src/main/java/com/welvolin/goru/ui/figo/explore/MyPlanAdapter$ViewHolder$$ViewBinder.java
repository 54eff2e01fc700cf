/*
 * Looks up each of the nine child views of one plan row by resource id and stores it in the
 * matching field of a MyPlanAdapter.ViewHolder, then clears those fields again in unbind. The
 * holder's constructor calls ButterKnife.bind, which routes to bind here, so every field is set
 * before the holder's own bind method reads it.
 */
package com.welvolin.goru.ui.figo.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class MyPlanAdapter$ViewHolder$$ViewBinder<T extends MyPlanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the row layout, and the quoted field
        // name goes into the error message; castView then casts the found view to the field's
        // declared type, such as ImageView or ProgressBar.
        view = finder.findRequiredView(source, R.id.image_telco, "field 'telcoImageView'");
        target.telcoImageView = finder.castView(view, R.id.image_telco, "field 'telcoImageView'");
        view = finder.findRequiredView(source, R.id.image_status, "field 'statusImageView'");
        target.statusImageView = finder.castView(view, R.id.image_status, "field 'statusImageView'");
        view = finder.findRequiredView(source, R.id.text_status, "field 'statusTextView'");
        target.statusTextView = finder.castView(view, R.id.text_status, "field 'statusTextView'");
        view = finder.findRequiredView(source, R.id.text_active_day_remain, "field 'activeDayRemainTextView'");
        target.activeDayRemainTextView = finder.castView(view, R.id.text_active_day_remain, "field 'activeDayRemainTextView'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
        target.descriptionTextView = finder.castView(view, R.id.text_description, "field 'descriptionTextView'");
        view = finder.findRequiredView(source, R.id.text_day_remain, "field 'dayRemainTextView'");
        target.dayRemainTextView = finder.castView(view, R.id.text_day_remain, "field 'dayRemainTextView'");
        view = finder.findRequiredView(source, R.id.text_bandwidth, "field 'bandwidthTextView'");
        target.bandwidthTextView = finder.castView(view, R.id.text_bandwidth, "field 'bandwidthTextView'");
        view = finder.findRequiredView(source, R.id.progress_day_remain, "field 'dayRemainProgress'");
        target.dayRemainProgress = finder.castView(view, R.id.progress_day_remain, "field 'dayRemainProgress'");
    }

    /**
     * Sets every field assigned in bind back to null so the holder stops holding its views; any
     * read after this sees null.
     */
    @Override public void unbind(T target) {
        target.telcoImageView = null;
        target.statusImageView = null;
        target.statusTextView = null;
        target.activeDayRemainTextView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.dayRemainTextView = null;
        target.bandwidthTextView = null;
        target.dayRemainProgress = null;
    }
}
