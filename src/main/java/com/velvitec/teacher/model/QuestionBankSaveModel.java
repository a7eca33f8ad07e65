/*
 * Combines institute user, institute, class and subject ids with a list of
 * QuestionBankSaveChildModel chapter entries, each set and read through plain accessors.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class QuestionBankSaveModel {
    private String InstituteUserID;
    private String InstituteID;
    private String ClassID;
    private String SubjectID;
    /**
     * Package-private with no initializer, so it is null until setQuestionBankSaveChildModels
     * stores a list; that setter keeps the caller's list object rather than a copy.
     */
    ArrayList<QuestionBankSaveChildModel> ListCCS_QuestionBankChapterList;

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
    }

    public String getInstituteUserID() {
        return InstituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        InstituteUserID = instituteUserID;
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

    /**
     * Named for the child model type but returns the ListCCS_QuestionBankChapterList field.
     */
    public ArrayList<QuestionBankSaveChildModel> getQuestionBankSaveChildModels() {
        return ListCCS_QuestionBankChapterList;
    }

    public void setQuestionBankSaveChildModels(ArrayList<QuestionBankSaveChildModel> questionBankSaveChildModels) {
        ListCCS_QuestionBankChapterList = questionBankSaveChildModels;
    }
}
