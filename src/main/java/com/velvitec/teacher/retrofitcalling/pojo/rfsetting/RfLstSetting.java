/*
 * Holds one settings entry: a general maintenance flag and message, a flag and message for each of
 * two apps, and support contact strings, all read from JSON keys. There are getters only, so
 * values come from deserialization or from direct writes to the public fields.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfLstSetting {

    /**
     * Primitive boolean, so a missing key reads as false through getIsMaintenance.
     */
    @SerializedName("IsMaintenance")
    @Expose
    public boolean isMaintenance;
    @SerializedName("MainhenanceDescriptionTeacherApp")
    @Expose
    private String mainhenanceDescriptionTeacherApp;
    /**
     * Boxed Boolean that stays null when the key is missing. getMainhenanceTeacherApp returns it
     * as is, so test it with Boolean.TRUE.equals rather than unboxing it.
     */
    @SerializedName("IsMainhenanceTeacherApp")
    @Expose
    private Boolean isMainhenanceTeacherApp;

    @SerializedName("MaintenanceDescription")
    @Expose
    public String maintenanceDescription;
    @SerializedName("MainhenanceDescriptionSmartStudies")
    @Expose
    private String mainhenanceDescriptionSmartStudies;
    @SerializedName("IsMainhenanceSmartStudies")
    @Expose
    private Boolean isMainhenanceSmartStudies;

    @SerializedName("SupportWhatsapp")
    @Expose
    public String supportWhatsapp;
    @SerializedName("SupportEmail")
    @Expose
    public String supportEmail;

    public Boolean getMainhenanceSmartStudies() {
        return isMainhenanceSmartStudies;
    }

    public Boolean getMainhenanceTeacherApp() {
        return isMainhenanceTeacherApp;
    }

    public String getMainhenanceDescriptionSmartStudies() {
        return mainhenanceDescriptionSmartStudies;
    }

    public String getMainhenanceDescriptionTeacherApp() {
        return mainhenanceDescriptionTeacherApp;
    }

    public String getSupportWhatsapp() {
        return supportWhatsapp;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public boolean getIsMaintenance() {
        return isMaintenance;
    }


    public String getMaintenanceDescription() {
        return maintenanceDescription;
    }


}
