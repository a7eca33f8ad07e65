/*
 * Top level of a textbook solution-visibility request: institute, institute user, class and
 * subject IDs plus a list of TextBookSolutionChildModel textbooks, each carrying its chapter list.
 * Accessors read and write fields directly with no checks. Each nested class overrides toString,
 * so this toString prints the whole request tree for logging.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class TextBookSolutionPostModel {

    private String InstituteId;
    private String InstituteUserID;
    private String ClassId;
    private String SubjectID;
    /**
     * The list is stored and returned by reference, so edits to the caller's list after
     * setTextbooks are visible here. It is null until set.
     */
    private ArrayList<TextBookSolutionChildModel> Textbooks;

    @Override
    public String toString() {
        return "TextBookSolutionPostModel{" +
                "InstituteId='" + InstituteId + '\'' +
                ", InstituteUserID='" + InstituteUserID + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", Textbooks=" + Textbooks +
                '}';
    }

    public String getInstituteId() {
        return InstituteId;
    }

    public void setInstituteId(String instituteId) {
        InstituteId = instituteId;
    }

    public String getInstituteUserID() {
        return InstituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        InstituteUserID = instituteUserID;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public ArrayList<TextBookSolutionChildModel> getTextbooks() {
        return Textbooks;
    }

    public void setTextbooks(ArrayList<TextBookSolutionChildModel> textbooks) {
        Textbooks = textbooks;
    }
}
