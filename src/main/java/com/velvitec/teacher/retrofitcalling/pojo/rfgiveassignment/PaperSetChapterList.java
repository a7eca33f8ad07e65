/*
 * Holds a chapter entry with the same JSON keys as ListEAChapterInfoMember, but with looser types
 * for the topic list and the selection flag. Gson fills the fields, and the accessors pass them
 * through unchanged.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaperSetChapterList implements Serializable {

    @SerializedName("ChapterID")
    @Expose
    private String chapterID;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    /**
     * Boxed Boolean: an absent key leaves null, so unboxing it in a condition throws when the key
     * is missing.
     */
    @SerializedName("isSelected")
    @Expose
    private Boolean isSelected;
    /**
     * Boxed Integer, so an absent count is null rather than 0.
     */
    @SerializedName("QuestionCount")
    @Expose
    private Integer questionCount;
    @SerializedName("TopicID")
    @Expose
    private String topicID;
    @SerializedName("TopicName")
    @Expose
    private Object topicName;
    /**
     * Typed Object rather than a list, so Gson yields a generic structure instead of
     * ListEATopicInfoMember instances, such as a List of Maps for a JSON array of objects. Reading
     * topics therefore needs a cast or a conversion.
     */
    @SerializedName("listEATopicInfoMember")
    @Expose
    private Object listEATopicInfoMember;

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public Object getTopicName() {
        return topicName;
    }

    public void setTopicName(Object topicName) {
        this.topicName = topicName;
    }

    public Object getListEATopicInfoMember() {
        return listEATopicInfoMember;
    }

    public void setListEATopicInfoMember(Object listEATopicInfoMember) {
        this.listEATopicInfoMember = listEATopicInfoMember;
    }
}
