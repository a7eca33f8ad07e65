/*
 * Bundles paper-level settings with the list of SaveQuestionListPostChildModel questions that make
 * up the paper. The only constructor takes all nine values, so there is no no-argument constructor
 * and every instance starts from explicit values. Accessors read and write fields directly without
 * validation, and toString renders all of them for logging.
 */
package com.velvitec.teacher.model;

import java.util.List;

public class SaveQuestionListPostMainModel {

    private String EAPaperTemplateID;
    private int TotalMarks;
    private int PaperType;
    /**
     * Duration is kept as a String, and nothing here parses or checks its format.
     */
    private String Duration;
    private int NegativeMarks;
    /**
     * This count is stored as given and never compared with the size of lstTemplateQuestions, so
     * the caller must keep the two in step.
     */
    private int TotalQuestionCount;
    private int changeStatus;
    private int PaperGenerationMethod;

    /**
     * The list reference is stored and returned as passed, not copied, so changes made through the
     * caller's list show up here and the reverse.
     */
    private List<SaveQuestionListPostChildModel> lstTemplateQuestions;

    public List<SaveQuestionListPostChildModel> getLstTemplateQuestions() {
        return lstTemplateQuestions;
    }

    public void setLstTemplateQuestions(List<SaveQuestionListPostChildModel> lstTemplateQuestions) {
        this.lstTemplateQuestions = lstTemplateQuestions;
    }

    @Override
    public String toString() {
        // The list is rendered by List.toString, which calls each child's toString.
        // SaveQuestionListPostChildModel does not override it, so each question prints as class
        // name and hash code, and a null list prints as null.
        return "SaveQuestionListPostMainModel{" +
                "EAPaperTemplateID='" + EAPaperTemplateID + '\'' +
                ", TotalMarks=" + TotalMarks +
                ", PaperType=" + PaperType +
                ", Duration='" + Duration + '\'' +
                ", NegativeMarks=" + NegativeMarks +
                ", TotalQuestionCount=" + TotalQuestionCount +
                ", changeStatus=" + changeStatus +
                ", PaperGenerationMethod=" + PaperGenerationMethod +
                ", lstTemplateQuestions=" + lstTemplateQuestions +
                '}';
    }

    public String getEAPaperTemplateID() {
        return EAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String ePaperTemplateID) {
        EAPaperTemplateID = ePaperTemplateID;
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

    public SaveQuestionListPostMainModel(String ePaperTemplateID, int totalMarks, int paperType, String duration, int negativeMarks, int totalQuestionCount, int changeStatus, int paperGenerationMethod, List<SaveQuestionListPostChildModel> lstTemplateQuestions) {
        EAPaperTemplateID = ePaperTemplateID;
        TotalMarks = totalMarks;
        PaperType = paperType;
        Duration = duration;
        NegativeMarks = negativeMarks;
        TotalQuestionCount = totalQuestionCount;
        this.changeStatus = changeStatus;
        PaperGenerationMethod = paperGenerationMethod;
        this.lstTemplateQuestions = lstTemplateQuestions;
    }
}
