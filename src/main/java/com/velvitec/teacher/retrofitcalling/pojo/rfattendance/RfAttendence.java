package com.velvitec.teacher.retrofitcalling.pojo.rfattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the attendance list call: the regular sessions per class-section in "data" and the ad hoc
 * sessions per class-section in "AdhocHomework". The lists are null when their key is absent.
 */
public class RfAttendence {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<AttendenceList> data = null;

    @SerializedName("AdhocHomework")
    @Expose
    private List<AdhocHomework> adhocHomework = null;

    public boolean getSuccess() {
        return success;
    }

    public List<AttendenceList> getData() {
        return data;
    }

    public List<AdhocHomework> getAdhocHomework() {
        return adhocHomework;
    }
}
