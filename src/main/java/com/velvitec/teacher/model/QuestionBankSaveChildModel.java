/*
 * Describes one chapter entry by name and id, with a String kept under the
 * lstCCS_QuestionBankValidationInfoMember name and an integer show-in-app status.
 */
package com.velvitec.teacher.model;

public class QuestionBankSaveChildModel {
    private String ChapterName;
    /**
     * A single String value, passed through its getter and setter unchanged.
     */
    private String lstCCS_QuestionBankValidationInfoMember;
    private String ChapterID;
    /**
     * Primitive int, so it reads 0 until setShowInAppStatus is called.
     */
    private int ShowInAppStatus;

    public String getChapterID() {
        return ChapterID;
    }

    public void setChapterID(String chapterID) {
        ChapterID = chapterID;
    }



    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getLstCCS_QuestionBankValidationInfoMember() {
        return lstCCS_QuestionBankValidationInfoMember;
    }

    public void setLstCCS_QuestionBankValidationInfoMember(String lstCCS_QuestionBankValidationInfoMember) {
        this.lstCCS_QuestionBankValidationInfoMember = lstCCS_QuestionBankValidationInfoMember;
    }

    public int getShowInAppStatus() {
        return ShowInAppStatus;
    }

    public void setShowInAppStatus(int showInAppStatus) {
        ShowInAppStatus = showInAppStatus;
    }
}
