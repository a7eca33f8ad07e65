/*
 * Holds the parameters for requesting a student list: class, section, subject, academic year,
 * master id and date, plus session and creation time values.
 */
package com.velvitec.teacher.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestStudentListModel {
    @SerializedName("CreatedDateTimeText")
    @Expose
    private String createdDateTimeText;

    @SerializedName("SessionStartTime")
    @Expose
    private String sessionStartTime;

    @SerializedName("CreatedDateTime")
    @Expose
    private String createdDateTime;

    @SerializedName("SessionEndTime")
    @Expose
    private String sessionEndTime;

    @SerializedName("SessionStartTimeText")
    @Expose
    private String sessionStartTimeText;

    @SerializedName("SessionEndTimeText")
    @Expose
    private String sessionEndTimeText;

    public String getCreatedDateTimeText() {
        return createdDateTimeText;
    }

    public void setCreatedDateTimeText(String createdDateTimeText) {
        this.createdDateTimeText = createdDateTimeText;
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

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getAcademicYearID() {
        return AcademicYearID;
    }

    public void setAcademicYearID(String academicYearID) {
        AcademicYearID = academicYearID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getAttendanceMasterID() {
        return AttendanceMasterID;
    }

    public void setAttendanceMasterID(String attendanceMasterID) {
        AttendanceMasterID = attendanceMasterID;
    }

    private String ClassID;

    public String getAttandanceDate() {
        return AttandanceDate;
    }

    public void setAttandanceDate(String attandanceDate) {
        AttandanceDate = attandanceDate;
    }

    private String AcademicYearID;
    private String SectionID;
    private String SubjectID;
    private String AttendanceMasterID;
    private String AttandanceDate;
}
