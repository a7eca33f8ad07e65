/*
 * Plain holder filled through setters: class and section IDs and names, class teacher details, a
 * header string and the list of per-subject detail models. Only the header, the two IDs and the
 * list have getters here, so the names and teacher fields cannot be read back through this class.
 */
package com.velvitec.teacher.homework.model;

import java.util.ArrayList;

/**
 * One class block of the calendar's homework list: a header text plus one
 * AssignmentClassDetailsModel per subject that has homework on the chosen day.
 */
public class AssignmentDetailModel {

    private String headerName;
    private String className;
    private String sectionName;
    private String classId;
    private String sectionId;
    private String classTeacherUserId;
    private String classTeacherName;
    /**
     * Starts as an empty list, so the getter returns null only if the setter was given null. The
     * getter returns the stored list itself, so callers can add entries to it directly.
     */
    private ArrayList<AssignmentClassDetailsModel> assignmentClassDetailsModels = new ArrayList<>();

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setClassTeacherUserId(String classTeacherUserId) {
        this.classTeacherUserId = classTeacherUserId;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    public ArrayList<AssignmentClassDetailsModel> getAssignmentClassDetailsModels() {
        return assignmentClassDetailsModels;
    }

    public void setAssignmentClassDetailsModels(ArrayList<AssignmentClassDetailsModel> assignmentClassDetailsModels) {
        this.assignmentClassDetailsModels = assignmentClassDetailsModels;
    }
}
