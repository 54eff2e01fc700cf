/*
 * Holds one Mashup and builds the Intent for its detail screen. The screen is chosen from the
 * hashtag, with the mashup type as a fallback. The mashup itself travels in the Intent, wrapped
 * with Parceler under BaseMashupDetailActivity.MASHUP_KEY. Instances come from from(), which sets
 * the field before getDetailIntent reads it.
 */
package com.welvolin.goru.common.util;

import android.content.Context;
import android.content.Intent;

import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.ui.base.BaseMashupDetailActivity;
import com.welvolin.goru.ui.content.citytour.CityTourMashupDetailActivity;
import com.welvolin.goru.ui.content.guide.GuideMashupDetailActivity;
import com.welvolin.goru.ui.content.hotel.HotelMashupDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantMashupDetailActivity;
import com.welvolin.goru.ui.content.tour.TourMashupDetailActivity;
import com.welvolin.goru.ui.home.HomeMashupDetailActivity;

import org.parceler.Parcels;

public class MashupUtils {
    /**
     * Set only by from(); an instance made with a bare constructor has null here, and
     * getDetailIntent would fail on it.
     */
    Mashup mashup;

    public static MashupUtils from(Mashup mashup) {
        MashupUtils mashupUtils = new MashupUtils();
        mashupUtils.mashup = mashup;
        return mashupUtils;
    }

    public Intent getDetailIntent(Context context) {
        Intent intent;
        // A mashup without a hashtag is treated as a home mashup.
        switch (mashup.getHashTag() == null ? Mashup.HashTag.HOME : mashup.getHashTag()) {
            case HOTEL:
                intent = new Intent(context, HotelMashupDetailActivity.class);
                break;
            case TOUR:
                intent = new Intent(context, TourMashupDetailActivity.class);
                break;
            case CITY_TOUR:
                intent = new Intent(context, CityTourMashupDetailActivity.class);
                break;
            case RESTAURANT:
                intent = new Intent(context, RestaurantMashupDetailActivity.class);
                break;

            case GUIDE:
                intent = new Intent(context, GuideMashupDetailActivity.class);
                break;
            // Covers HOME, a null hashtag, and any hashtag without its own case. A HOTEL mashup
            // type still goes to the hotel screen; everything else goes to the home screen.
            default:
                if (mashup.getMashupType() == Mashup.MashupType.HOTEL)
                    intent = new Intent(context, HotelMashupDetailActivity.class);
                else
                    intent = new Intent(context, HomeMashupDetailActivity.class);
                break;
        }
        // The receiving activity must unwrap the Parcelable under the same key to get the Mashup
        // back.
        intent.putExtra(BaseMashupDetailActivity.MASHUP_KEY, Parcels.wrap(mashup));
        return intent;
    }


}
