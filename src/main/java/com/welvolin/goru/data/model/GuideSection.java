/*
 * Defines the guide section as a Section built with fixed guide strings, the "golocal" code and a
 * header drawable, whose search opens GuideSearchActivityEntity; reading from a parcel replaces
 * these constructor values.
 */
package com.welvolin.goru.data.model;

import android.content.Context;
import android.content.Intent;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.content.guide.GuideSearchActivityEntity;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class GuideSection extends Section {

    @ParcelConstructor
    public GuideSection() {
        super(R.string.guides, "golocal", R.string.guides_description, R.drawable.golocal_header);
    }

    @Override
    public Intent getSearchIntent(Context context) {
        return new Intent(context, GuideSearchActivityEntity.class);
    }
}
