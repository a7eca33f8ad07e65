/*
 * Holds the class, section, subject and exam-assignment ids for one request, each a String with a
 * plain getter and setter and no checks.
 */
package com.velvitec.teacher.model;

public class RequestAssignmentStatusModel {
    private String ClassId;
    private String SectionId;
    private String SubjectId;
    private String EAExamAssignID;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getEAExamAssignID() {
        return EAExamAssignID;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the assignment would only
     * change the parameter.
     */
    public void setEAExamAssignID(String EAExamAssignID) {
        this.EAExamAssignID = EAExamAssignID;
    }
}
