/*
 * Gson maps a reply of a success flag, a message and a list of chapter entries into these fields,
 * and each one stays null when its key is missing.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfquestionbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the question-bank chapter list.
 */
public class RfQuestionBankModule {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Starts as null and keeps that value when the reply carries no "data", so a caller must check
     * it before looping over chapters.
     */
    @SerializedName("data")
    @Expose
    public List<RfQuestionModelList> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<RfQuestionModelList> getData() {
        return data;
    }
}
