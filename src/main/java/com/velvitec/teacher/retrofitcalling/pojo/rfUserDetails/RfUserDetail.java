package com.velvitec.teacher.retrofitcalling.pojo.rfUserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply wrapper of the user-details call. The user's profile is in "data".
 */
public class RfUserDetail {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private RfUserDetailData data;

    public Boolean getSuccess() {
        return success;
    }

    public RfUserDetailData getData() {
        return data;
    }
}
