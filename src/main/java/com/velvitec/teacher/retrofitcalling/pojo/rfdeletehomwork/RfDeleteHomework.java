package com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain success/message reply, used for the homework status change (delete) and for saving the
 * selected questions of a homework.
 */
public class RfDeleteHomework {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
