/*
 * Per-subject attendance entry that AttendenceList uses for its lstAttandanceSubjectData list,
 * decoded by Gson. Besides the subject, teacher, master-record, creator, creation-time and session
 * fields it shares with the ad hoc entry types, it carries Leave, NotApplicable and Holiday
 * counts. All counts are primitive int, so a missing or null count key reads as 0 and no count
 * getter ever returns null. isAdhoc is the only nullable number field. It does not implement
 * Serializable.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAttandanceSubjectDatum {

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
     * All count fields from here on are primitive int. For example, JSON containing only
     * TotalCounts 30 yields getTotalCounts() == 30 and 0 from every other count getter, so a zero
     * may mean either not sent or truly zero.
     */
    @SerializedName("TodaysAttandanceCount")
    @Expose
    private int todaysAttandanceCount;
    @SerializedName("TotalCounts")
    @Expose
    private int totalCounts;
    @SerializedName("PresentCounts")
    @Expose
    private int presentCounts;
    @SerializedName("AbsentCounts")
    @Expose
    private int absentCounts;
    /**
     * The Java field is named leaveCount but binds to the JSON key Leave. Renaming the field is
     * harmless, but changing the annotation string breaks decoding.
     */
    @SerializedName("Leave")
    @Expose
    private int leaveCount;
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
     * This is a primitive int bound to NotApplicable and defaults to 0 when the key is absent.
     */
    @SerializedName("NotApplicable")
    @Expose
    private int notApplicable;

    /**
     * This is a primitive int bound to Holiday and defaults to 0 when the key is absent.
     */
    @SerializedName("Holiday")
    @Expose
    private int holiday;
    /**
     * Session start and end times come both raw and as text, all kept as Strings with no parsing
     * or range check in this class.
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

    /**
     * This is the one boxed numeric field in this type, so it is null when isAdhoc is missing.
     */
    @SerializedName("isAdhoc")
    @Expose
    private Integer isAdhoc;

    /**
     * Returns null when the key was absent; check for null, or compare with equals, before
     * treating the result as an int.
     */
    public Integer getIsAdhoc() {
        return isAdhoc;
    }

    public void setIsAdhoc(Integer isAdhoc) {
        this.isAdhoc = isAdhoc;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public String getCreatedDateText() {
        return createdDateText;
    }

    public void setCreatedDateText(String createdDateText) {
        this.createdDateText = createdDateText;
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
     * Never returns null; 0 may also mean that AbsentCounts was missing from the response.
     */
    public int getAbsentCounts() {
        return absentCounts;
    }

    public void setAbsentCounts(int absentCounts) {
        this.absentCounts = absentCounts;
    }

    /**
     * Returns the value of the JSON Leave key, or 0 when that key was not sent.
     */
    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public String getCreatedDateTimeText() {
        return createdDateTimeText;
    }

    public void setCreatedDateTimeText(String createdDateTimeText) {
        this.createdDateTimeText = createdDateTimeText;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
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
     * Returns 0 rather than null when TodaysAttandanceCount was missing, so callers need no null
     * check but cannot detect omission.
     */
    public int getTodaysAttandanceCount() {
        return todaysAttandanceCount;
    }

    public void setTodaysAttandanceCount(int todaysAttandanceCount) {
        this.todaysAttandanceCount = todaysAttandanceCount;
    }

    public int getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }

    public int getPresentCounts() {
        return presentCounts;
    }

    public void setPresentCounts(int presentCounts) {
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

    /**
     * Returns 0 when NotApplicable was missing from the response.
     */
    public int getNotApplicable() {
        return notApplicable;
    }

    public void setNotApplicable(int notApplicable) {
        this.notApplicable = notApplicable;
    }

    /**
     * Returns 0 when Holiday was missing from the response.
     */
    public int getHoliday() {
        return holiday;
    }

    public void setHoliday(int holiday) {
        this.holiday = holiday;
    }
}
