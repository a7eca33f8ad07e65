/*
 * Pairs one student's academic mapping id with an IsPresent int; instances fill the studentList of
 * both mark-attendance request models.
 */
package com.velvitec.teacher.attendance.model;

public class StudentList {
    public String getEAStudentAcademicMappingID() {
        return EAStudentAcademicMappingID;
    }

    public void setEAStudentAcademicMappingID(String EAStudentAcademicMappingID) {
        this.EAStudentAcademicMappingID = EAStudentAcademicMappingID;
    }

    public int getIsPresent() {
        return IsPresent;
    }

    public void setIsPresent(int isPresent) {
        IsPresent = isPresent;
    }

    private String EAStudentAcademicMappingID;
    private int IsPresent;
}
