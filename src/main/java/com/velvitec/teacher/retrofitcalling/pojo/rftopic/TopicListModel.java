package com.velvitec.teacher.retrofitcalling.pojo.rftopic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One topic of a chapter, as listed in the topic pick list.
 */
public class TopicListModel implements Serializable {
    @SerializedName("TopicID")
    @Expose
    private String topicID;
    @SerializedName("TopicName")
    @Expose
    private String topicName;

    public String getTopicID() {
        return topicID;
    }

    public String getTopicName() {
        return topicName;
    }
}
