/*
 * Cuisine record whose id and name come from the JSON keys of the same names, while selected has
 * no JSON key and holds a flag that is set and read through its setter and getter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Cuisine {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
