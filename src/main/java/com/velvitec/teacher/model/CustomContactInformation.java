/*
 * Holds one module identifier together with an integer status, both set and read through plain
 * accessors with no checks.
 */
package com.velvitec.teacher.model;

public class CustomContactInformation {
    private String CustomContentSettingModuleID;
    /**
     * Primitive int, so it reads 0 until setShowInAppStatus is called and can never be null.
     */
    private int ShowInAppStatus;

    public String getCustomContentSettingModuleID() {
        return CustomContentSettingModuleID;
    }

    public void setCustomContentSettingModuleID(String customContentSettingModuleID) {
        CustomContentSettingModuleID = customContentSettingModuleID;
    }

    public int getShowInAppStatus() {
        return ShowInAppStatus;
    }

    public void setShowInAppStatus(int showInAppStatus) {
        ShowInAppStatus = showInAppStatus;
    }
}
