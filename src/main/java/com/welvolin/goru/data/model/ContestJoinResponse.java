package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class ContestJoinResponse {

    @SerializedName("contest")
    Contest contest;

    public Contest getContest() {
        return contest;
    }
}
