package com.velvitec.teacher.retrofitcalling.pojo.rfclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply wrapper of the class list. Travels in an Intent, so it is Serializable.
 */
public class GetClassModel implements Serializable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ClassDataList> data;

    public String getMessage() {
        return message;
    }

    public List<ClassDataList> getData() {
        return data;
    }
}
