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
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private RfUserDetailData data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RfUserDetailData getData() {
        return data;
    }

    public void setData(RfUserDetailData data) {
        this.data = data;
    }
}
