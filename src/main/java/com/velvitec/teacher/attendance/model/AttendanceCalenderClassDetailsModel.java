/*
 * Holds one class's attendance summary for a calendar entry: class, section, session and subject
 * identity, creation data, and tallies of present, absent, leave and not-applicable students. The
 * adapter reads the counts and names to build a card, and writes mainPosition during binding so
 * the detail knows which group row holds it. Apart from getCompleteClassSectionName, which derives
 * a display label from two stored names, each member stores or returns a single field.
 */
package com.velvitec.teacher.attendance.model;

import com.velvitec.teacher.utility.Utility;

public class AttendanceCalenderClassDetailsModel {
    private String attendanceMasterID;
    private String classID;
    private String className;
    private String classTeacherName;
    private String classTeacherUserID;
    private String createdDateText;
    private String createdDateTime;
    private String createdDateTimeText;
    private String createdbyName;
    private String sectionID;
    private String sectionName;
    private int sectionStatus;
    private String sessionDescription;
    private String sessionName;
    private String sessionStartTimeText;
    private String sessionEndTimeText;
    /**
     * The session end has both a raw value and a formatted text here, while the start has only its
     * text form.
     */
    private String sessionEndTime;

    private String subjectId;
    private String subjectName;
    private String subjectTeacherUserID;

    /**
     * These counts are primitives, so any left unset read as 0; a detail with no counts shows "P 0
     * / A 0 / NA 0" and, since present is not below absent, takes the R.color.color_5381E3 scheme.
     */
    private int  todaysAttandanceCount;
    private int totalCounts;
    /**
     * Compared with absentCounts by the adapter; only a strictly smaller value switches the card
     * to the R.color.color_B8609A scheme.
     */
    private int presentCounts;
    private int absentCounts;
    /**
     * Never shown on its own; the adapter adds it to absentCounts for the A figure.
     */
    private int leaveCount;
    private int notApplicable;
    /**
     * Read as a flag: the adapter treats any nonzero value, negative ones included, as a holiday.
     */
    private int holiday;

    /**
     * Not part of the attendance data; the adapter overwrites it with the outer row index each
     * time the owning row is bound, so it reflects the most recent bind.
     */
    private int mainPosition;
    /**
     * Boxed, unlike the other ints, so it is null when never set and unboxing it into an int would
     * throw.
     */
    private Integer isAdhoc;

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

    public String getCreatedDateText() {
        return createdDateText;
    }

    public void setCreatedDateText(String createdDateText) {
        this.createdDateText = createdDateText;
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

    public int getAbsentCounts() {
        return absentCounts;
    }

    public void setAbsentCounts(int absentCounts) {
        this.absentCounts = absentCounts;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public int getNotApplicable() {
        return notApplicable;
    }

    public void setNotApplicable(int notApplicable) {
        this.notApplicable = notApplicable;
    }

    public int getHoliday() {
        return holiday;
    }

    public void setHoliday(int holiday) {
        this.holiday = holiday;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public int getSectionStatus() {
        return sectionStatus;
    }

    public void setSectionStatus(int sectionStatus) {
        this.sectionStatus = sectionStatus;
    }

    public String getClassTeacherUserID() {
        return classTeacherUserID;
    }

    public void setClassTeacherUserID(String classTeacherUserID) {
        this.classTeacherUserID = classTeacherUserID;
    }

    public String getClassTeacherName() {
        return classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    /**
     * Builds "Class-<class>-<section>" with each part passed through Utility.capitalLetterFirst.
     * The label is computed on every call, so it follows the current className and sectionName.
     * The adapter may append a further "-" and the subject name after it.
     */
    public String getCompleteClassSectionName() {
        return "Class-"+Utility.capitalLetterFirst(className)+"-"+Utility.capitalLetterFirst(sectionName);
    }

    public int getMainPosition() {
        return mainPosition;
    }

    /**
     * Called from CalenderAttendanceListAdapter.onBindViewHolder during binding.
     */
    public void setMainPosition(int mainPosition) {
        this.mainPosition = mainPosition;
    }

    /**
     * May return null; see the field.
     */
    public Integer getIsAdhoc() {
        return isAdhoc;
    }

    public void setIsAdhoc(Integer isAdhoc) {
        this.isAdhoc = isAdhoc;
    }
}
