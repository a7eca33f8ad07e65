package com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the question-list call used when picking questions for a homework: one page of
 * questions under "data".
 */
public class RfQuestionListAssignment {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<RfQuestionDataAssignList> rfQuestionDataLists = null;

    /**
     * Boxed, so it is null when "success" is absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public List<RfQuestionDataAssignList> getRfQuestionDataLists() {
        return rfQuestionDataLists;
    }
}
