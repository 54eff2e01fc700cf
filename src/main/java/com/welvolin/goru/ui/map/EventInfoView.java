/*
 * Inflates the event panel layout into this RelativeLayout and shows an Entity's name, start date,
 * end date and distance in it. Each constructor passes through init, which stores the Context,
 * inflates and then binds the views, so they are in place before bind(Entity) runs.
 */
package com.welvolin.goru.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.model.Entity;

/**
 * Info panel for an event entity, built from layout_event_info.
 */
public class EventInfoView extends RelativeLayout {
    private Context context;
    @Bind(R.id.text_title)
    TextView titleTextView;
    @Bind(R.id.text_start_date)
    TextView startDateTextView;
    @Bind(R.id.text_end_date)
    TextView endDateTextView;
    @Bind(R.id.text_distance)
    TextView distanceTextView;

    public EventInfoView(Context context) {
        super(context);
        init(context);
    }

    public EventInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EventInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_event_info, this);
        // This has to follow inflate, since the ids being bound belong to views that inflate has
        // just attached.
        ButterKnife.bind(this);
    }

    public void bind(Entity item) {
        this.titleTextView.setText(item.getName());
        // Both dates are turned into text by the same DateHelper call, so the start and end dates
        // are shown in the same format.
        this.startDateTextView.setText(DateHelper.getDateAsString(item.getEventStartDate()));
        this.endDateTextView.setText(DateHelper.getDateAsString(item.getEventEndDate()));
        // The distance is cut to a whole number before it goes into distance_format, which
        // therefore needs an integer placeholder. For example, 1530.6 becomes 1530.
        this.distanceTextView.setText(String.format(this.context.getString(R.string.distance_format), (int) item.getDistance()));
    }
}
