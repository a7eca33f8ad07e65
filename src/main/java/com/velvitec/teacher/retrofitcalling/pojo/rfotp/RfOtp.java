/*
 * Gson fills success and message from the reply; neither is primitive, so each one stays null when
 * its key is absent from the JSON.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the send-OTP call.
 */
public class RfOtp {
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
