/*
 * Brand details Gson reads from the API and Parceler can wrap; of its seven fields only the
 * website has a getter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Brand {

    @SerializedName("website")
    String website;

    @SerializedName("contact_name")
    String contactName;

    @SerializedName("name")
    String name;

    @SerializedName("description")
    String description;

    @SerializedName("logo")
    String logo;

    @SerializedName("contact_phone")
    String contactPhone;

    @SerializedName("id")
    int id;

    /**
     * Null when the JSON leaves out website.
     */
    public String getWebsite() {
        return website;
    }
}
