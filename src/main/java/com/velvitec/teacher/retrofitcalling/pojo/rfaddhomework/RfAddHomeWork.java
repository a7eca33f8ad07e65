package com.velvitec.teacher.retrofitcalling.pojo.rfaddhomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of "api/homework/add": the created homework (paper template and exam assignment) in data.
 */
public class RfAddHomeWork {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private RfAddHomeworkData data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public RfAddHomeworkData getData() {
        return data;
    }
}
