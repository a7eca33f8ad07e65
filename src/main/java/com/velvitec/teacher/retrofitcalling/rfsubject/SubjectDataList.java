package com.velvitec.teacher.retrofitcalling.rfsubject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subject of a class, as listed in the subject pick list.
 */
public class SubjectDataList implements Serializable {
    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
