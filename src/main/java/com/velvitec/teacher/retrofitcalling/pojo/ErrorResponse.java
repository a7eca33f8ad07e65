/*
 * Holds the success flag and message Gson reads from an error body; an absent success key leaves
 * the flag false.
 */
package com.velvitec.teacher.retrofitcalling.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
