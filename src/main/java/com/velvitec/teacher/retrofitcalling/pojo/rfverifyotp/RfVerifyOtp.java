/*
 * Gson-mapped reply of an OTP check: a success flag and a message, read through getters.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfverifyotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfVerifyOtp {
    /**
     * A missing key leaves this null, so unboxing it throws.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
