/*
 * Holds an availability search reply as read by Gson: the search identifier and the rooms offered,
 * each field filled from its snake_case JSON key.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgodaAvailabilityResponse {
    @SerializedName("search_id")
    String searchId;

    @SerializedName("rooms")
    List<AgodaRoom> rooms;

    public List<AgodaRoom> getRooms() {
        return rooms;
    }

    public void setRooms(List<AgodaRoom> rooms) {

        this.rooms = rooms;

    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

}
