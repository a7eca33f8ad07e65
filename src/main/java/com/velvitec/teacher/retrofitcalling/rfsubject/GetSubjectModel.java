/*
 * Gson fills the success flag, the message and the subject list from the reply; any field whose
 * key is absent stays null.
 */
package com.velvitec.teacher.retrofitcalling.rfsubject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply wrapper of the subject list. Travels in an Intent, so it is Serializable.
 */
public class GetSubjectModel implements Serializable {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Java serialization of this object also writes the list's elements, so each element type must
     * be Serializable; SubjectDataList is, which lets the whole reply go into an Intent.
     */
    @SerializedName("data")
    @Expose
    private List<SubjectDataList> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SubjectDataList> getData() {
        return data;
    }
}
