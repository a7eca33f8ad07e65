/*
 * Gson maps a reply of a success flag, a message and a list of textbook PDF entries into these
 * fields, and each one stays null when its key is missing.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the textbook PDF list.
 */
public class RfTextBookPdfMain {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Starts as null and keeps that value when "data" is missing, so a caller checks it before
     * building a list from it.
     */
    @SerializedName("data")
    @Expose
    public List<RfTextBookPdfData> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<RfTextBookPdfData> getData() {
        return data;
    }
}
