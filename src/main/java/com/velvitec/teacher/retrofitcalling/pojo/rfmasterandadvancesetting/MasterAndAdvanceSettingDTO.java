/*
 * Holds one module setting read by Gson: an ID and a name, an int show-in-app status and a boolean
 * detailed-control flag, each reached through plain accessors.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterAndAdvanceSettingDTO {

    @SerializedName("CustomContentSettingModuleID")
    @Expose
    private String customContentSettingModuleID;
    /**
     * This is a primitive int, so a missing or null key leaves 0, which callers cannot tell apart
     * from an explicit 0 sent by the server.
     */
    @SerializedName("ShowInAppStatus")
    @Expose
    private int showInAppStatus;
    @SerializedName("CustomContentSettingModuleName")
    @Expose
    private String customContentSettingModuleName;
    /**
     * This is a primitive boolean, so an absent or null key reads as false. The JSON value must be
     * true or false, because a number here makes Gson's parse fail.
     */
    @SerializedName("CustomContentSettingModuleDetailedControl")
    @Expose
    private boolean customContentSettingModuleDetailedControl;

    public String getCustomContentSettingModuleID() {
        return customContentSettingModuleID;
    }

    public void setCustomContentSettingModuleID(String customContentSettingModuleID) {
        this.customContentSettingModuleID = customContentSettingModuleID;
    }

    public int getShowInAppStatus() {
        return showInAppStatus;
    }

    public void setShowInAppStatus(int showInAppStatus) {
        this.showInAppStatus = showInAppStatus;
    }

    public String getCustomContentSettingModuleName() {
        return customContentSettingModuleName;
    }

    public void setCustomContentSettingModuleName(String customContentSettingModuleName) {
        this.customContentSettingModuleName = customContentSettingModuleName;
    }

    public boolean getCustomContentSettingModuleDetailedControl() {
        return customContentSettingModuleDetailedControl;
    }

    public void setCustomContentSettingModuleDetailedControl(boolean customContentSettingModuleDetailedControl) {
        this.customContentSettingModuleDetailedControl = customContentSettingModuleDetailedControl;
    }
}
