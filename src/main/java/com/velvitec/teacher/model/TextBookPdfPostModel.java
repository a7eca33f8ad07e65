/*
 * Groups institute, institute user, class and subject IDs with a list of TextBookPdfChildModel
 * entries, one visibility setting per textbook. Getters and setters read and write fields
 * directly, and toString prints every field for logging.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class TextBookPdfPostModel {

    private String InstituteId;
    private String InstituteUserID;
    private String ClassId;
    private String SubjectID;
    /**
     * The accessors are named getTextBookPdfChildModels and setTextBookPdfChildModels, but the
     * field is Textbooks, so anything reading field names sees Textbooks. The list is stored by
     * reference, not copied.
     */
    private ArrayList<TextBookPdfChildModel> Textbooks;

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

    public ArrayList<TextBookPdfChildModel> getTextBookPdfChildModels() {
        return Textbooks;
    }

    public void setTextBookPdfChildModels(ArrayList<TextBookPdfChildModel> textbooks) {
        Textbooks = textbooks;
    }

    @Override
    public String toString() {
        return "TextBookPdfPostModel{" +
                "InstituteId='" + InstituteId + '\'' +
                ", InstituteUserID='" + InstituteUserID + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", Textbooks=" + Textbooks +
                '}';
    }
}
