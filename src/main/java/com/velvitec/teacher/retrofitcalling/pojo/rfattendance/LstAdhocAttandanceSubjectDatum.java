/*
 * Holds one per-subject attendance entry from the ad hoc list of AttendenceList, decoded by Gson.
 * It carries subject and teacher identifiers, attendance counts, the master record ID, the creator
 * and creation time in raw and text forms, session name and description, session end time, start
 * and end time text, and an isAdhoc flag. It implements Serializable so it can travel inside its
 * Serializable parent. The counts mix types: absentCounts is a primitive int that reads as 0 when
 * its key is missing, while the other counts and isAdhoc are Integer and read as null.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LstAdhocAttandanceSubjectDatum implements Serializable {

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
     * Boxed Integer: this is null when TodaysAttandanceCount is absent, so arithmetic on the
     * getter result needs a null check first.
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
    /**
     * This count is a primitive int, so a missing or null AbsentCounts key leaves 0, and a real
     * zero cannot be told apart from an omitted value. For example, JSON with only PresentCounts
     * 25 yields getAbsentCounts() == 0 and getTotalCounts() == null.
     */
    @SerializedName("AbsentCounts")
    @Expose
    private int absentCounts;
    @SerializedName("AttendanceMasterID")
    @Expose
    private String attendanceMasterID;
    /**
     * CreatedDateTimeText and CreatedDateTime have getters but no setters in this class, so only
     * Gson, which writes fields by reflection, fills them.
     */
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
     * Both the raw end time and its text form are kept as plain Strings; nothing in this class
     * parses or checks that they agree.
     */
    @SerializedName("SessionEndTime")
    @Expose
    private String sessionEndTime;

    @SerializedName("SessionStartTimeText")
    @Expose
    private String sessionStartTimeText;
    @SerializedName("SessionEndTimeText")
    @Expose
    private String sessionEndTimeText;

    /**
     * This flag is a nullable Integer, so an entry decoded from JSON without isAdhoc returns null
     * here rather than 0.
     */
    @SerializedName("isAdhoc")
    @Expose
    private Integer isAdhoc;

    public Integer getIsAdhoc() {
        return isAdhoc;
    }

    public void setIsAdhoc(Integer isAdhoc) {
        this.isAdhoc = isAdhoc;
    }

    public String getCreatedDateTimeText() {
        return createdDateTimeText;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getCreatedDateText() {
        return createdDateText;
    }

    public void setCreatedDateText(String createdDateText) {
        this.createdDateText = createdDateText;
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
     * Never returns null, because the backing field is a primitive int.
     */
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

    /**
     * May return null, so unboxing into an int throws NullPointerException when the key was
     * missing.
     */
    public Integer getTodaysAttandanceCount() {
        return todaysAttandanceCount;
    }

    public void setTodaysAttandanceCount(Integer todaysAttandanceCount) {
        this.todaysAttandanceCount = todaysAttandanceCount;
    }

    /**
     * Returns null rather than 0 when TotalCounts was not sent.
     */
    public Integer getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(Integer totalCounts) {
        this.totalCounts = totalCounts;
    }

    /**
     * Returns null rather than 0 when PresentCounts was not sent.
     */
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
