package com.velvitec.teacher.retrofitcalling.pojo.rfchapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply wrapper of the chapter list. Travels in an Intent, so it is Serializable.
 */
public class GetChaptersModel implements Serializable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ChaptersList> data;

    public String getMessage() {
        return message;
    }

    public List<ChaptersList> getData() {
        return data;
    }
}
