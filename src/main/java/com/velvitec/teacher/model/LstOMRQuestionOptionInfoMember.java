/*
 * Stores one question's id, question index and option index, plus an org.json JSONArray, each
 * through a getter and setter.
 */
package com.velvitec.teacher.model;

import java.util.List;

import org.json.JSONArray;

public class LstOMRQuestionOptionInfoMember {


    private String questionID;
    private Integer questionIndex;
    private Integer optionIndex;
    private List<String> selectedAnswer = null;
    /**
     * Reached through getJsonArray and setJsonArray, whose names differ from the field; the setter
     * keeps the caller's array object, so later changes to it show here.
     */
    private JSONArray jsonArrayValue;


    public JSONArray getJsonArray() {
        return jsonArrayValue;
    }

    public void setJsonArray(JSONArray jsonArrayValue) {
        this.jsonArrayValue = jsonArrayValue;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(Integer questionIndex) {
        this.questionIndex = questionIndex;
    }

    public Integer getOptionIndex() {
        return optionIndex;
    }

    public void setOptionIndex(Integer optionIndex) {
        this.optionIndex = optionIndex;
    }

}
