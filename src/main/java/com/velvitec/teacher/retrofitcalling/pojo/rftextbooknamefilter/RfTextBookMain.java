/*
 * Gson maps success, message and a list of textbook entries into these fields; the same class
 * reads two different replies, so which fields are filled depends on the call.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the textbook-solution list (data) and of the paper-set save (success, message).
 */
public class RfTextBookMain {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Stays null for a reply that has no "data" key, such as the save reply, so a caller reading
     * it there must check for null.
     */
    @SerializedName("data")
    @Expose
    public List<RfTextBookName> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<RfTextBookName> getData() {
        return data;
    }
}
