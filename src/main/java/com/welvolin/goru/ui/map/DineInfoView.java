/*
 * Inflates the restaurant panel layout into this RelativeLayout and fills its title, rating bar,
 * distance and price-symbol views from an Entity. Every constructor goes through init, which
 * inflates the layout before binding, so the bound fields exist before bind(Entity) is called. The
 * stored Context is used later to read the distance format string.
 */
package com.welvolin.goru.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Entity;

/**
 * Info panel for a restaurant entity, built from layout_dine_info.
 */
public class DineInfoView extends RelativeLayout {
    private Context context;
    @Bind(R.id.text_title)
    TextView titleTextView;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.text_distance)
    TextView distanceTextView;
    @Bind(R.id.text_dollar_signs)
    TextView dollarSignsTextView;

    public DineInfoView(Context context) {
        super(context);
        init(context);
    }

    public DineInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DineInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_dine_info, this);
        // Binding must come after inflate, because the ids are looked up among the children that
        // inflate has just added.
        ButterKnife.bind(this);
    }

    public void bind(Entity item) {
        this.titleTextView.setText(item.getName());
        // The rating is narrowed to float because RatingBar takes a float; the bar's own star
        // count and step decide how it is drawn.
        this.ratingBar.setRating((float) item.getUserRating());
        // The distance is truncated before formatting, so distance_format must take an integer
        // argument. For example, 742.9 is passed as 742.
        this.distanceTextView.setText(String.format(this.context.getString(R.string.distance_format), (int) item.getDistance()));
        this.dollarSignsTextView.setText(item.getRestaurantPriceSymbol());
    }
}
