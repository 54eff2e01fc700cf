/*
 * Inflates the stay panel layout into this RelativeLayout and fills its title, rating, distance
 * and price text from an Entity. All constructors funnel into init, which keeps the Context,
 * inflates the layout and then binds the views. The Context is needed later to read the format
 * strings and to build the rating text.
 */
package com.welvolin.goru.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.model.Entity;

/**
 * Info panel for a hotel entity, built from layout_stay_info.
 */
public class HotelInfoView extends RelativeLayout {
    private Context context;
    @Bind(R.id.text_title)
    TextView titleTextView;
    @Bind(R.id.rating_bar)
    TextView ratingTextView;
    @Bind(R.id.text_distance)
    TextView distanceTextView;
    @Bind(R.id.text_price)
    TextView priceTextView;

    public HotelInfoView(Context context) {
        super(context);
        init(context);
    }

    public HotelInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotelInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_stay_info, this);
        // Binding must come after inflate, so that the ids resolve to the views just added.
        ButterKnife.bind(this);
    }

    public void bind(Entity item) {
        this.titleTextView.setText(item.getName());
        // The star rating is shown as text produced by StringUtils.getRatingHotel with this view's
        // context, not as a rating bar.
        this.ratingTextView.setText(StringUtils.getRatingHotel(this.context, item.getHotelStarRating()));
        this.distanceTextView.setText(String.format(this.context.getString(R.string.distance_format), (int) item.getDistance()));
        // The price is truncated to an int and then turned into a String, so price_format needs a
        // string placeholder. For example, 129.99 is shown as "129".
        this.priceTextView.setText(String.format(this.context.getString(R.string.price_format), String.valueOf((int) item.getHotelPrice())));
    }
}
