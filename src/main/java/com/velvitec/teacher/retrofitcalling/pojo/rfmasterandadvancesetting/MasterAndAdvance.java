/*
 * Gson target shared by the fetch and the save of the master and advance settings, since both
 * calls return it.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply wrapper of the master and advance settings modules.
 */
public class MasterAndAdvance {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when "data" is absent, as there is no initializer; check it before reading the
     * settings.
     */
    @SerializedName("data")
    @Expose
    private List<MasterAndAdvanceSettingDTO> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MasterAndAdvanceSettingDTO> getData() {
        return data;
    }
}
