/*
 * Image record holding small, medium and large strings from img_small, img_medium and img_large;
 * only the large one has a getter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Image {

    @SerializedName("img_small")
    String imgSmall;

    @SerializedName("img_medium")
    String imgMedium;

    @SerializedName("img_large")
    String imgLarge;

    public String getImgLarge() {
        return imgLarge;
    }
}
