package com.velvitec.teacher.retrofitcalling.pojo.rftopic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply wrapper of the topic list. Travels in an Intent, so it is Serializable.
 */
public class GetTopicList implements Serializable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<TopicListModel> data;

    public String getMessage() {
        return message;
    }

    public List<TopicListModel> getData() {
        return data;
    }
}
