/*
 * Holds one chapter entry read by Gson. The fields are public and also have getters and setters,
 * so both paths read and write the same values.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfquestionbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfQuestionModelList {
    @SerializedName("ChapterID")
    @Expose
    public String chapterID;
    @SerializedName("ChapterName")
    @Expose
    public String chapterName;
    /**
     * This key is read as a JSON boolean here, while MasterAndAdvanceSettingDTO maps the same key
     * name to an int. An absent key leaves false.
     */
    @SerializedName("ShowInAppStatus")
    @Expose
    public boolean showInAppStatus;
    /**
     * The value is mapped to a String, so the JSON value under this key must not be an array or an
     * object, because either makes Gson's parse fail.
     */
    @SerializedName("lstCCS_QuestionBankValidationInfoMember")
    @Expose
    public String lstCCSQuestionBankValidationInfoMember;

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public boolean getShowInAppStatus() {
        return showInAppStatus;
    }

    public void setShowInAppStatus(boolean showInAppStatus) {
        this.showInAppStatus = showInAppStatus;
    }

    public String getLstCCSQuestionBankValidationInfoMember() {
        return lstCCSQuestionBankValidationInfoMember;
    }

    public void setLstCCSQuestionBankValidationInfoMember(String lstCCSQuestionBankValidationInfoMember) {
        this.lstCCSQuestionBankValidationInfoMember = lstCCSQuestionBankValidationInfoMember;
    }
}
