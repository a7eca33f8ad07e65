/*
 * Describes a class attendance submission for Gson, pinning each field to a JSON key through
 * @SerializedName. Besides section, session and date-time fields, it carries a multiple-subject
 * flag next to both a SubjectID and a MultiSubjectID string, an adhoc flag and the per-student
 * present values.
 */
package com.velvitec.teacher.attendance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMarkClassAttendanceModel {

    @SerializedName("AttendanceDateTimeText")
    private String AttendanceDateTimeText;

    @SerializedName("AttendanceMasterID")
    private String AttendanceMasterID;

    public String getAttendanceDateTimeText() {
        return AttendanceDateTimeText;
    }

    public void setAttendanceDateTimeText(String attendanceDateTimeText) {
        AttendanceDateTimeText = attendanceDateTimeText;
    }

    public String getAttendanceMasterID() {
        return AttendanceMasterID;
    }

    public void setAttendanceMasterID(String attendanceMasterID) {
        AttendanceMasterID = attendanceMasterID;
    }

    public String getEASectionID() {
        return EASectionID;
    }

    public void setEASectionID(String EASectionID) {
        this.EASectionID = EASectionID;
    }

    public String getSessionDescription() {
        return SessionDescription;
    }

    public void setSessionDescription(String sessionDescription) {
        SessionDescription = sessionDescription;
    }

    public String getSessionEndTime() {
        return SessionEndTime;
    }

    public void setSessionEndTime(String sessionEndTime) {
        SessionEndTime = sessionEndTime;
    }

    @SerializedName("SessionEndTime")
    private String SessionEndTime;

    public String getSessionName() {
        return SessionName;
    }

    public void setSessionName(String sessionName) {
        SessionName = sessionName;
    }

    @SerializedName("SessionName")
    private String SessionName;

    public String getSessionStartTime() {
        return SessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        SessionStartTime = sessionStartTime;
    }

    @SerializedName("SessionStartTime")
    private String SessionStartTime;

    @SerializedName("EASectionID")
    private String EASectionID;
    @SerializedName("SessionDescription")
    private String SessionDescription;

    public int getIsMultipleSubject() {
        return IsMultipleSubject;
    }

    public void setIsMultipleSubject(int isMultipleSubject) {
        IsMultipleSubject = isMultipleSubject;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getMultiSubjectID() {
        return MultiSubjectID;
    }

    public void setMultiSubjectID(String multiSubjectID) {
        MultiSubjectID = multiSubjectID;
    }

    /**
     * Primitive int, so it reads 0 when the key is absent from incoming JSON and is always written
     * when serializing.
     */
    @SerializedName("IsMultipleSubject")
    private int IsMultipleSubject;

    @SerializedName("SubjectID")
    private String SubjectID;

    @SerializedName("MultiSubjectID")
    private String MultiSubjectID;

    public int getIsAdhoc() {
        return isAdhoc;
    }

    public void setIsAdhoc(int isAdhoc) {
        this.isAdhoc = isAdhoc;
    }

    /**
     * Unlike the PascalCase keys above, this key starts in lower case, so the JSON must use
     * "isAdhoc" exactly.
     */
    @SerializedName("isAdhoc")
    private int isAdhoc;

    public List<StudentList> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentList> studentList) {
        this.studentList = studentList;
    }

    /**
     * Has no initializer, unlike the list in RequestMarkAttendanceModel, so it is null until set;
     * Gson by default leaves null fields out of its output.
     */
    @SerializedName("studentList")
    private List<StudentList> studentList;
}
