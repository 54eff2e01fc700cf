/*
 * Facility entry filled by Gson from property_name, property_group_description and property_id;
 * only propertyName has a setter, and propertyId is read directly by same-package code such as the
 * Parcel wrapper.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Facility {

    @SerializedName("property_name")
    String propertyName;

    @SerializedName("property_group_description")
    String propertyGroupDescription;

    @SerializedName("property_id")
    int propertyId;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyGroupDescription() {
        return propertyGroupDescription;
    }
}
