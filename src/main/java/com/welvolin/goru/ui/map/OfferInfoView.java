/*
 * Compound view that shows one offer entity in the map screen's info panel. Each constructor
 * inflates the offer layout into the view itself and binds its text fields. bind then copies the
 * name, description, claim end date and remaining coupon count into those fields.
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

public class OfferInfoView extends RelativeLayout {
    @Bind(R.id.text_amount_left)
    TextView amountLeftTextView;
    private Context context;
    @Bind(R.id.text_deal_expires)
    TextView dealExpTextView;
    @Bind(R.id.text_description)
    TextView descriptionTextView;
    @Bind(R.id.text_title)
    TextView titleTextView;

    public OfferInfoView(Context context) {
        super(context);
        init(context);
    }

    public OfferInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OfferInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating must come before ButterKnife.bind, because the fields are looked up among the
     * children the layout adds to this view.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_offer_info, this);
        ButterKnife.bind(this);
    }

    /**
     * A null item throws NullPointerException. With a redemption limit of 50 and 12 redemptions so
     * far, the amount label reads 38.
     */
    public void bind(Entity item) {
        this.titleTextView.setText(item.getName());
        this.descriptionTextView.setText(item.getDescription());
        // The expiry label is filled from the coupon claim end time.
        this.dealExpTextView.setText(DateHelper.getShortDateToDisplay(item.getCouponClaimEndAt()));
        // The amount left is the redemption limit minus the redemptions so far.
        this.amountLeftTextView.setText(String.valueOf(item.getCouponLimitRedemption() - item.getCouponTotalRedemption()));
    }
}
