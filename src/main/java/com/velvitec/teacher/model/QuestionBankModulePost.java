/*
 * Holds an institute, a class and a subject identifier, each a String with a plain getter and
 * setter and no checks; all three start null.
 */
package com.velvitec.teacher.model;

public class QuestionBankModulePost {
    private String InstituteID;
    private String ClassID;
    private String SubjectID;

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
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
}
