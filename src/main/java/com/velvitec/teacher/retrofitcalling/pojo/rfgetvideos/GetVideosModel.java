package com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of api/ccs_videomaster/list. Serializable, because it travels as the "data" extra to
 * VideoListActivity.
 */
public class GetVideosModel implements Serializable {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
