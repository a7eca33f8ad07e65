package com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One topic of a textbook chapter. Serializable because the chapter lists travel as Intent extras.
 */
public class ListEATopicInfoMember implements Serializable {

    @SerializedName("TopicID")
    @Expose
    private String topicID;
    @SerializedName("TopicName")
    @Expose
    private String topicName;
    @SerializedName("QuestionCount")
    @Expose
    private Integer questionCount;

    public String getTopicID() {
        return topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }
}
