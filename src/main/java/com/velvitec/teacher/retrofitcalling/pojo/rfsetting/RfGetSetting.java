/*
 * Top-level reply to a settings request, read from JSON by Gson. It holds a success flag, a check
 * flag, a list of LstApplicationVersion entries, two boxed version numbers and a list of
 * RfLstSetting entries with maintenance and support details. Only success has setters; every other
 * field is read through getters.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RfGetSetting {


    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("isCheckCCS")
    @Expose
    private boolean isCheckCCS;
    @SerializedName("lstApplicationVersion")
    @Expose
    private List<LstApplicationVersion> lstApplicationVersion = null;
    @SerializedName("ExclusiveApplicationVersion")
    @Expose
    private Integer exclusiveApplicationVersion;
    @SerializedName("GenericApplicationVersion")
    @Expose
    private Integer genericApplicationVersion;
    @SerializedName("lstSettings")
    @Expose
    public List<RfLstSetting> lstSettings;

    /**
     * Boxes the primitive field, so unlike the Integer getters below it never returns null.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * This overload unboxes its argument, so setSuccess(null) resolves here and throws
     * NullPointerException.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<RfLstSetting> getLstSettings() {
        return lstSettings;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<LstApplicationVersion> getLstApplicationVersion() {
        return lstApplicationVersion;
    }

    public Integer getExclusiveApplicationVersion() {
        return exclusiveApplicationVersion;
    }

    public Integer getGenericApplicationVersion() {
        return genericApplicationVersion;
    }

    public boolean isCheckCCS() {
        return isCheckCCS;
    }

}
