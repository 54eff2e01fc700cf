package com.welvolin.goru.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of the app API's list answers; the items are never null.
 */
public class GoruListResponse<T> {

    @SerializedName("items")
    List<T> items;

    @SerializedName("message")
    String message;

    public List<T> getItems() {
        // A missing items field becomes an empty list. It is stored, so later calls return the
        // same list.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
