package com.velvitec.teacher.retrofitcalling.pojo.rfclassattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the class drop-down call ("api/institute/ddlclass"). data is null when the key is absent.
 */
public class RfClassAttendance {

    @SerializedName("data")
    @Expose
    private List<RfClassListAttendance> data = null;

    public List<RfClassListAttendance> getData() {
        return data;
    }
}
