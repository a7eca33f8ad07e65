/*
 * Gson fills the success flag, the message and the section list from the reply; a field whose key
 * is absent stays null, so a caller checks it before use.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply wrapper of the section list.
 */
public class GetSection {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataSection> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataSection> getData() {
        return data;
    }
}
