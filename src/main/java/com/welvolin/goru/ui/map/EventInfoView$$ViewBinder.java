/*
 * Finds the title, start-date, end-date and distance TextViews of an EventInfoView by id and
 * assigns them to its fields, then clears the same four fields on unbind. A missing id or a view
 * that is not a TextView stops binding with an error.
 */
package com.welvolin.goru.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

/**
 * Binds the event panel views from layout_event_info.
 */
public class EventInfoView$$ViewBinder<T extends EventInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line does a required lookup followed by a checked cast, and the quoted field name
        // is used only in the failure message.
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'"), R.id.text_title, "field 'titleTextView'");
        target.startDateTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_start_date, "field 'startDateTextView'"), R.id.text_start_date, "field 'startDateTextView'");
        target.endDateTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_end_date, "field 'endDateTextView'"), R.id.text_end_date, "field 'endDateTextView'");
        target.distanceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'"), R.id.text_distance, "field 'distanceTextView'");
    }

    @Override
    public void unbind(T target) {
        // After these fields are cleared, EventInfoView.bind(Entity) would fail until the views
        // are bound again.
        target.titleTextView = null;
        target.startDateTextView = null;
        target.endDateTextView = null;
        target.distanceTextView = null;
    }
}
