/*
 * Defines the city tour section. Its no-arg constructor passes a fixed title, the code "citytour",
 * a description and a header drawable to Section.
 */
package com.welvolin.goru.data.model;

import android.content.Context;
import android.content.Intent;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.content.citytour.CityTourSearchActivity;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CityTourSection extends Section {

    @ParcelConstructor
    public CityTourSection() {
        super(R.string.city_tour_title, "citytour", R.string.visit_description, R.drawable.visit_header);
    }

    @Override
    public Intent getSearchIntent(Context context) {
        // Only builds the intent for CityTourSearchActivity; starting it is left to the caller.
        return new Intent(context, CityTourSearchActivity.class);
    }
}
