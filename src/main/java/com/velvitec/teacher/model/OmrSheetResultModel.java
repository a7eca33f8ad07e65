/*
 * Gathers one OMR sheet result: exam-assignment, student-mapping, test and paper-template ids, a
 * roll number, a question string and a list of per-question option entries. Every field is a
 * String except the list, and each is read and written through a plain getter and setter with no
 * checks.
 */
package com.velvitec.teacher.model;

import java.util.List;

public class OmrSheetResultModel {

    private String eAExamAssignID;
    private String eAExamAssignStudentMappingID;
    private String testID;
    private String rollNumber;
    private String eAPaperTemplateID;
    private String stQuestion;

    public String getStQuestion() {
        return stQuestion;
    }

    public void setStQuestion(String stQuestion) {
        this.stQuestion = stQuestion;
    }

    public String getEAExamAssignID() {
        return eAExamAssignID;
    }

    public void setEAExamAssignID(String eAExamAssignID) {
        this.eAExamAssignID = eAExamAssignID;
    }

    public String getEAExamAssignStudentMappingID() {
        return eAExamAssignStudentMappingID;
    }

    public void setEAExamAssignStudentMappingID(String eAExamAssignStudentMappingID) {
        this.eAExamAssignStudentMappingID = eAExamAssignStudentMappingID;
    }

    public String getTestID() {
        return testID;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public String getEAPaperTemplateID() {
        return eAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String eAPaperTemplateID) {
        this.eAPaperTemplateID = eAPaperTemplateID;
    }

    /**
     * Returns the stored list itself, which is null until setLstOMRQuestionOptionInfoMember is
     * called.
     */
    public List<LstOMRQuestionOptionInfoMember> getLstOMRQuestionOptionInfoMember() {
        return lstOMRQuestionOptionInfoMember;
    }

    public void setLstOMRQuestionOptionInfoMember(List<LstOMRQuestionOptionInfoMember> lstOMRQuestionOptionInfoMember) {
        this.lstOMRQuestionOptionInfoMember = lstOMRQuestionOptionInfoMember;
    }

    /**
     * Declared after its accessors, which makes no difference in Java; starts null, and the setter
     * stores the caller's list without copying it.
     */
    private List<LstOMRQuestionOptionInfoMember> lstOMRQuestionOptionInfoMember = null;
}
