/*
 * Defines a Section fixed to dining. Its constructor passes the dine title and description string
 * resources, the code "dine" and the dine_header drawable to Section, and getSearchIntent opens
 * RestaurantSearchActivity.
 */
package com.welvolin.goru.data.model;

import android.content.Context;
import android.content.Intent;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.content.restaurant.RestaurantSearchActivity;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RestaurantSection extends Section {

    @ParcelConstructor
    public RestaurantSection() {
        super(R.string.dine_title,
                "dine",
                R.string.dine_description,
                R.drawable.dine_header);
    }

    @Override
    public Intent getSearchIntent(Context context) {
        return new Intent(context, RestaurantSearchActivity.class);
    }

}
