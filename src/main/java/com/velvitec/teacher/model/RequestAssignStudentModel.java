/*
 * Groups an exam-assignment id, academic year, class, subject and one section id with a list of
 * student ids, all read and written through plain accessors.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class RequestAssignStudentModel {
    /**
     * These fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    String EAExamAssignID;
    String AcademicYearID;
    String ClassID;
    String SubjectID;
    String SectionID;
    /**
     * Starts empty, so ids can be added through getLstStudentID directly; setLstStudentID swaps in
     * the caller's own list.
     */
    ArrayList<String> lstStudentID = new ArrayList<>();

    public String getEAExamAssignID() {
        return EAExamAssignID;
    }

    public void setEAExamAssignID(String EAExamAssignID) {
        this.EAExamAssignID = EAExamAssignID;
    }

    public String getAcademicYearID() {
        return AcademicYearID;
    }

    public void setAcademicYearID(String academicYearID) {
        AcademicYearID = academicYearID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public ArrayList<String> getLstStudentID() {
        return lstStudentID;
    }

    public void setLstStudentID(ArrayList<String> lstStudentID) {
        this.lstStudentID = lstStudentID;
    }
}
