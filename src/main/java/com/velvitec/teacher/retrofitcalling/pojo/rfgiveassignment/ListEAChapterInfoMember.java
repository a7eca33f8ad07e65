/*
 * Represents one chapter in an assignment's chapter selection, as read by Gson. It holds the
 * chapter's ID, name, selection flag, question count, topic fields and a nested topic list.
 * Accessors pass values straight through, and setIsSelected lets the flag change locally after
 * parsing.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListEAChapterInfoMember implements Serializable {

    @SerializedName("ChapterID")
    @Expose
    private String chapterID;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    /**
     * Primitive boolean: an absent isSelected key leaves false, unlike the boxed Boolean used for
     * the same key in PaperSetChapterList.
     */
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected;
    @SerializedName("QuestionCount")
    @Expose
    private Integer questionCount;
    @SerializedName("TopicID")
    @Expose
    private String topicID;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a String, a Double for a
     * number, a Map for an object, or null.
     */
    @SerializedName("TopicName")
    @Expose
    private Object topicName;
    /**
     * Starts null, and an absent key keeps it null, so callers must check before iterating.
     */
    @SerializedName("listEATopicInfoMember")
    @Expose
    private List<ListEATopicInfoMember> listEATopicInfoMember = null;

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

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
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

    public List<ListEATopicInfoMember> getListEATopicInfoMember() {
        return listEATopicInfoMember;
    }

    public void setListEATopicInfoMember(List<ListEATopicInfoMember> listEATopicInfoMember) {
        this.listEATopicInfoMember = listEATopicInfoMember;
    }

}
