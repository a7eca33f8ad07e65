/*
 * Collects one attendance submission: date-time text, section, subject, session details, adhoc
 * flag, institute and master id, plus per-student present values and a list of subject ids. There
 * are no serialization annotations, so a name-based serializer such as Gson keys each value by its
 * field name, capitals included.
 */
package com.velvitec.teacher.attendance.model;

import java.util.ArrayList;

public class RequestMarkAttendanceModel {
    private String AttendanceDateTimeText;

    public String getAttendanceDateTimeText() {
        return AttendanceDateTimeText;
    }

    public void setAttendanceDateTimeText(String attendanceDateTimeText) {
        AttendanceDateTimeText = attendanceDateTimeText;
    }

    private String EASectionID;

    public String getEASectionID() {
        return EASectionID;
    }

    public void setEASectionID(String EASectionID) {
        this.EASectionID = EASectionID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    private String SubjectID;

    public String getSessionName() {
        return SessionName;
    }

    public void setSessionName(String sessionName) {
        SessionName = sessionName;
    }

    private String SessionName;

    public String getSessionDescription() {
        return SessionDescription;
    }

    public void setSessionDescription(String sessionDescription) {
        SessionDescription = sessionDescription;
    }

    private String SessionDescription;
    /**
     * Primitive, so it reads 0 when never set, unlike the boxed isAdhoc on
     * AttendanceCalenderClassDetailsModel.
     */
    private int isAdhoc;

    public int getIsAdhoc() {
        return isAdhoc;
    }

    public void setIsAdhoc(int isAdhoc) {
        this.isAdhoc = isAdhoc;
    }

    private String SessionStartTime;

    public String getSessionStartTime() {
        return SessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        SessionStartTime = sessionStartTime;
    }

    public String getSessionEndTime() {
        return SessionEndTime;
    }

    public void setSessionEndTime(String sessionEndTime) {
        SessionEndTime = sessionEndTime;
    }

    private String SessionEndTime;
    /**
     * Both lists start empty, so a new request can be filled through the getters with add()
     * without any setter call, and the getters return null only after a setter is given null.
     */
    private ArrayList<StudentList> studentList=new ArrayList<>();
    private ArrayList<String> subjectIdList=new ArrayList<>();

    public ArrayList<StudentList> getStudentList() {
        return studentList;
    }

    public void setStudentList(ArrayList<StudentList> studentList) {
        // Stores the caller's list itself, so later changes to that list also show up in this
        // request.
        this.studentList = studentList;
    }

    public ArrayList<String> getSubjectIdList() {
        return subjectIdList;
    }

    public void setSubjectIdList(ArrayList<String> subjectIdList) {
        // Also keeps the given list by reference, replacing the initial empty one.
        this.subjectIdList = subjectIdList;
    }

    public String getAttendanceMasterID() {
        return AttendanceMasterID;
    }

    public void setAttendanceMasterID(String attendanceMasterID) {
        AttendanceMasterID = attendanceMasterID;
    }

    private String AttendanceMasterID;

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
    }

    private String InstituteID;
}
