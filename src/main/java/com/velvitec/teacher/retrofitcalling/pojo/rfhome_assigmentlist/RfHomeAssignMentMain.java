package com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the homework list call for one day: the class homework in data and the ad-hoc homework
 * in AdhocHomework.
 */
public class RfHomeAssignMentMain {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<RfHomeAssignmentList> data = null;
    @SerializedName("AdhocHomework")
    @Expose
    private List<RfAdhocHomework> adhocHomework = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<RfHomeAssignmentList> getData() {
        return data;
    }

    public List<RfAdhocHomework> getAdhocHomework() {
        return adhocHomework;
    }
}
