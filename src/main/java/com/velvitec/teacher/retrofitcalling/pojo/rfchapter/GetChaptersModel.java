package com.velvitec.teacher.retrofitcalling.pojo.rfchapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply wrapper of the chapter list. Travels in an Intent, so it is Serializable.
 */
public class GetChaptersModel implements Serializable {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ChaptersList> data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ChaptersList> getData() {
        return data;
    }

    public void setData(List<ChaptersList> data) {
        this.data = data;
    }
}
