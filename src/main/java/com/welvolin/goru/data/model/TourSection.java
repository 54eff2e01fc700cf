/*
 * Gives the tour section its fixed title, the code "tour", a description and a header image, and
 * opens TourSearchActivity when its search is requested.
 */
package com.welvolin.goru.data.model;

import android.content.Context;
import android.content.Intent;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.content.tour.TourSearchActivity;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TourSection extends Section {

    /**
     * Parceler uses this no-argument constructor; TourSection$$Parcelable then overwrites the
     * fields it set.
     */
    @ParcelConstructor
    public TourSection() {
        super(R.string.visit_title, "tour", R.string.visit_description, R.drawable.visit_header);
    }

    @Override
    public Intent getSearchIntent(Context context) {
        return new Intent(context, TourSearchActivity.class);
    }

}
