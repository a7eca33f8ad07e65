/*
 * Describes one textbook as Gson reads it from JSON, with its IDs, a mapping status and its
 * chapters. ListEAChapterInfoMember entries fill the chapter list, and each of them carries its
 * own topic list. Accessors read and write the fields unchanged.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TextBookChapterList implements Serializable {
    @SerializedName("TextBookID")
    @Expose
    private String textBookID;
    @SerializedName("TextBookName")
    @Expose
    private String textBookName;
    @SerializedName("AESubjectBookID")
    @Expose
    private String aESubjectBookID;
    /**
     * Boxed Integer: it is null when the key is absent, and nothing here checks or interprets the
     * status values.
     */
    @SerializedName("SubjectBookMappingStatus")
    @Expose
    private Integer subjectBookMappingStatus;
    /**
     * Starts null, and an absent key keeps it null, so a book with no chapter key yields null
     * rather than an empty list.
     */
    @SerializedName("listEAChapterInfoMember")
    @Expose
    private List<ListEAChapterInfoMember> listEAChapterInfoMember = null;


    public String getTextBookID() {
        return textBookID;
    }

    public void setTextBookID(String textBookID) {
        this.textBookID = textBookID;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }

    public String getAESubjectBookID() {
        return aESubjectBookID;
    }

    public void setAESubjectBookID(String aESubjectBookID) {
        this.aESubjectBookID = aESubjectBookID;
    }

    public Integer getSubjectBookMappingStatus() {
        return subjectBookMappingStatus;
    }

    public void setSubjectBookMappingStatus(Integer subjectBookMappingStatus) {
        this.subjectBookMappingStatus = subjectBookMappingStatus;
    }

    public List<ListEAChapterInfoMember> getListEAChapterInfoMember() {
        return listEAChapterInfoMember;
    }

    public void setListEAChapterInfoMember(List<ListEAChapterInfoMember> listEAChapterInfoMember) {
        this.listEAChapterInfoMember = listEAChapterInfoMember;
    }
}
