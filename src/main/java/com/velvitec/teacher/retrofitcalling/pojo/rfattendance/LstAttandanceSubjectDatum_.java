/*
 * Holds one subject's attendance summary as Gson reads it from a JSON object, with each field
 * bound to the key named in its @SerializedName. The class only stores values. Getters and setters
 * read and write the fields directly, with no checks and no derived values, so any relation
 * between the counts is whatever the server sent. @Expose matters only if the Gson instance is
 * built to exclude fields that lack it.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAttandanceSubjectDatum_ {

    @SerializedName("CreatedDateText")
    @Expose
    private String createdDateText;
    /**
     * Primitive int, unlike the other counts: a missing key leaves it at 0, so a 0 here cannot
     * tell an absent value from a real zero.
     */
    @SerializedName("AbsentCounts")
    @Expose
    private int absentCounts;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("SubjectTeacherUserID")
    @Expose
    private String subjectTeacherUserID;
    /**
     * Boxed Integer, as are TotalCounts and PresentCounts. An absent key leaves null, so callers
     * must check before unboxing, for example in arithmetic or when assigning to an int.
     */
    @SerializedName("TodaysAttandanceCount")
    @Expose
    private Integer todaysAttandanceCount;
    @SerializedName("TotalCounts")
    @Expose
    private Integer totalCounts;
    @SerializedName("PresentCounts")
    @Expose
    private Integer presentCounts;
    @SerializedName("AttendanceMasterID")
    @Expose
    private String attendanceMasterID;
    @SerializedName("CreatedbyName")
    @Expose
    private String createdbyName;

    /**
     * The session fields are plain strings stored as sent, and nothing here parses or validates
     * them.
     */
    @SerializedName("SessionName")
    @Expose
    private String sessionName;
    @SerializedName("SessionDescription")
    @Expose
    private String sessionDescription;

    /**
     * CreatedDateText stays the raw string from the JSON, and no date parsing happens in this
     * class.
     */
    public String getCreatedDateText() {
        return createdDateText;
    }

    public void setCreatedDateText(String createdDateText) {
        this.createdDateText = createdDateText;
    }

    public int getAbsentCounts() {
        return absentCounts;
    }

    public void setAbsentCounts(int absentCounts) {
        this.absentCounts = absentCounts;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectTeacherUserID() {
        return subjectTeacherUserID;
    }

    public void setSubjectTeacherUserID(String subjectTeacherUserID) {
        this.subjectTeacherUserID = subjectTeacherUserID;
    }

    public Integer getTodaysAttandanceCount() {
        return todaysAttandanceCount;
    }

    public void setTodaysAttandanceCount(Integer todaysAttandanceCount) {
        this.todaysAttandanceCount = todaysAttandanceCount;
    }

    public Integer getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(Integer totalCounts) {
        this.totalCounts = totalCounts;
    }

    public Integer getPresentCounts() {
        return presentCounts;
    }

    public void setPresentCounts(Integer presentCounts) {
        this.presentCounts = presentCounts;
    }

    public String getAttendanceMasterID() {
        return attendanceMasterID;
    }

    public void setAttendanceMasterID(String attendanceMasterID) {
        this.attendanceMasterID = attendanceMasterID;
    }

    public String getCreatedbyName() {
        return createdbyName;
    }

    public void setCreatedbyName(String createdbyName) {
        this.createdbyName = createdbyName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    public void setSessionDescription(String sessionDescription) {
        this.sessionDescription = sessionDescription;
    }


}
