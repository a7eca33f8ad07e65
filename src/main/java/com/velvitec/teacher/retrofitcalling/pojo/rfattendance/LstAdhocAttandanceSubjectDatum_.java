/*
 * Per-subject entry type that AdhocHomework uses for its lstAttandanceSubjectData_adhoc list. It
 * has the same JSON keys as LstAdhocAttandanceSubjectDatum, plus SessionStartTime and without
 * isAdhoc. Every count here, including absentCounts, is a boxed Integer, so any missing or null
 * count key leaves null. It does not implement Serializable. Every field has both a getter and a
 * setter, and Gson fills the fields directly through the @SerializedName bindings.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAdhocAttandanceSubjectDatum_ {
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("SubjectTeacherUserID")
    @Expose
    private String subjectTeacherUserID;
    @SerializedName("TodaysAttandanceCount")
    @Expose
    private Integer todaysAttandanceCount;
    @SerializedName("TotalCounts")
    @Expose
    private Integer totalCounts;
    @SerializedName("PresentCounts")
    @Expose
    private Integer presentCounts;
    /**
     * Unlike the Serializable entry type, this count is a boxed Integer, so getAbsentCounts() can
     * return null.
     */
    @SerializedName("AbsentCounts")
    @Expose
    private Integer absentCounts;
    @SerializedName("AttendanceMasterID")
    @Expose
    private String attendanceMasterID;
    @SerializedName("CreatedDateTimeText")
    @Expose
    private String createdDateTimeText;
    @SerializedName("CreatedDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("CreatedbyName")
    @Expose
    private String createdbyName;
    @SerializedName("SessionName")
    @Expose
    private String sessionName;
    @SerializedName("SessionDescription")
    @Expose
    private String sessionDescription;
    @SerializedName("CreatedDateText")
    @Expose
    private String createdDateText;
    /**
     * The raw start time and its text form sit side by side as Strings; the class keeps them
     * independently and does not derive one from the other.
     */
    @SerializedName("SessionStartTime")
    @Expose
    private String sessionStartTime;
    @SerializedName("SessionEndTime")
    @Expose
    private String sessionEndTime;
    @SerializedName("SessionStartTimeText")
    @Expose
    private String sessionStartTimeText;
    @SerializedName("SessionEndTimeText")
    @Expose
    private String sessionEndTimeText;

    public String getCreatedDateText() {
        return createdDateText;
    }

    public void setCreatedDateText(String createdDateText) {
        this.createdDateText = createdDateText;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public String getSessionEndTime() {
        return sessionEndTime;
    }

    public void setSessionEndTime(String sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public String getSessionStartTimeText() {
        return sessionStartTimeText;
    }

    public void setSessionStartTimeText(String sessionStartTimeText) {
        this.sessionStartTimeText = sessionStartTimeText;
    }

    public String getSessionEndTimeText() {
        return sessionEndTimeText;
    }

    public void setSessionEndTimeText(String sessionEndTimeText) {
        this.sessionEndTimeText = sessionEndTimeText;
    }

    /**
     * This is the primitive overload. A call with an int literal or an int variable binds here and
     * is autoboxed into the Integer field, while a call with an Integer argument binds to the
     * other overload.
     */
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

    /**
     * May return null when TodaysAttandanceCount was absent, so null-check it before unboxing.
     */
    public Integer getTodaysAttandanceCount() {
        return todaysAttandanceCount;
    }

    public void setTodaysAttandanceCount(Integer todaysAttandanceCount) {
        this.todaysAttandanceCount = todaysAttandanceCount;
    }

    /**
     * May return null when TotalCounts was absent.
     */
    public Integer getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(Integer totalCounts) {
        this.totalCounts = totalCounts;
    }

    /**
     * May return null when PresentCounts was absent.
     */
    public Integer getPresentCounts() {
        return presentCounts;
    }

    public void setPresentCounts(Integer presentCounts) {
        this.presentCounts = presentCounts;
    }

    /**
     * May return null, unlike the int getter on the Serializable entry type, so callers that
     * switch between the two types must add a null check.
     */
    public Integer getAbsentCounts() {
        return absentCounts;
    }

    /**
     * This is the boxed overload, and it is the only way to clear the count back to null.
     */
    public void setAbsentCounts(Integer absentCounts) {
        this.absentCounts = absentCounts;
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

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getCreatedDateTimeText() {
        return createdDateTimeText;
    }

    public void setCreatedDateTimeText(String createdDateTimeText) {
        this.createdDateTimeText = createdDateTimeText;
    }
}
