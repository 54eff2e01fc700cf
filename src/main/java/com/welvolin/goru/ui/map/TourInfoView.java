/*
 * Compound view that inflates the tour layout into itself and binds its four child views. On bind
 * it shows an entity's name, its average review score as stars, and its distance and base price
 * through format strings.
 */
package com.welvolin.goru.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Entity;

public class TourInfoView extends RelativeLayout {
    /**
     * Kept from construction so bind can read the distance and price format strings.
     */
    private Context context;
    @Bind(R.id.text_distance)
    TextView distanceTextView;
    @Bind(R.id.text_price)
    TextView priceTextView;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.text_title)
    TextView titleTextView;

    public TourInfoView(Context context) {
        super(context);
        init(context);
    }

    public TourInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TourInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_tour_info, this);
        ButterKnife.bind(this);
    }

    public void bind(Entity item) {
        this.titleTextView.setText(item.getName());
        this.ratingBar.setRating(item.getReviewAverageScore());
        // The int cast drops any fraction, so a distance of 2.9 shows as 2, and the distance
        // format must accept an integer argument.
        this.distanceTextView.setText(String.format(this.context.getString(R.string.distance_format), new Object[]{Integer.valueOf((int) item.getDistance())}));
        // The price is boxed as a Double, so the price format needs a floating-point conversion.
        // An integer conversion would throw.
        this.priceTextView.setText(String.format(this.context.getString(R.string.price_format), new Object[]{Double.valueOf(item.getBasePrice())}));
    }
}
