/*
 * Holds a paper template being saved: its ID, total marks, paper type, duration text, negative
 * marks, question count, change status, generation method, OMR flag and the list of template
 * questions, each exposed through a getter and setter pair.
 */
package com.velvitec.teacher.homework.model;

import com.velvitec.teacher.model.SaveQuestionListPostChildModel;

import java.util.List;

public class SaveQuestionMainModel {
    private String EAPaperTemplateID;
    /**
     * The int and boolean fields default to 0 and false, so an unset value cannot be told apart
     * from a real 0 or false.
     */
    private int TotalMarks;
    private int PaperType;
    private String Duration;
    private int NegativeMarks;
    private int TotalQuestionCount;
    private int changeStatus;
    private int PaperGenerationMethod;
    /**
     * The setter stores the caller's list and the getter returns that same list, so a change made
     * through either side is seen by both.
     */
    private List<SaveQuestionListPostChildModel> lstTemplateQuestions;
    private boolean IsOMRPaper;

    public String getEAPaperTemplateID() {
        return EAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String EAPaperTemplateID) {
        this.EAPaperTemplateID = EAPaperTemplateID;
    }

    public int getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        TotalMarks = totalMarks;
    }

    public int getPaperType() {
        return PaperType;
    }

    public void setPaperType(int paperType) {
        PaperType = paperType;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getNegativeMarks() {
        return NegativeMarks;
    }

    public void setNegativeMarks(int negativeMarks) {
        NegativeMarks = negativeMarks;
    }

    public int getTotalQuestionCount() {
        return TotalQuestionCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount) {
        TotalQuestionCount = totalQuestionCount;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public int getPaperGenerationMethod() {
        return PaperGenerationMethod;
    }

    public void setPaperGenerationMethod(int paperGenerationMethod) {
        PaperGenerationMethod = paperGenerationMethod;
    }

    public List<SaveQuestionListPostChildModel> getLstTemplateQuestions() {
        return lstTemplateQuestions;
    }

    public void setLstTemplateQuestions(List<SaveQuestionListPostChildModel> lstTemplateQuestions) {
        this.lstTemplateQuestions = lstTemplateQuestions;
    }

    /**
     * This accessor pair is named isOMRPaper and setOMRPaper for the IsOMRPaper field, in the
     * JavaBeans boolean style.
     */
    public boolean isOMRPaper() {
        return IsOMRPaper;
    }

    public void setOMRPaper(boolean OMRPaper) {
        IsOMRPaper = OMRPaper;
    }
}
