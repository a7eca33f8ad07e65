/*
 * Gson maps a reply of a success flag, a message and a list of paper sets into these fields, and
 * each one stays null when its key is missing.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the previous-paper list: one entry per year.
 */
public class RfPreviousPaperMain {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Starts as null and keeps that value when the reply carries no "data", so a caller must check
     * it before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<RfPapersetsChild> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<RfPapersetsChild> getData() {
        return data;
    }
}
