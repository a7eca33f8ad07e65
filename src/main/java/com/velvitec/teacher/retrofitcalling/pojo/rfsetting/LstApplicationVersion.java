/*
 * Carries one entry of application version data that Gson parses from JSON through @SerializedName
 * keys; RfGetSetting keeps a list of these. The fields mix a boxed Double, a String and primitive
 * ints. An absent key therefore leaves null in the Double and String fields and 0 in the int
 * fields.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstApplicationVersion {

    /**
     * Double rather than double, so null means the key was absent; check for null before any
     * arithmetic.
     */
    @SerializedName("IOSVersion")
    @Expose
    private Double iOSVersion;
    /**
     * A missing key leaves 0, which cannot be told apart from a real version 0. For example,
     * currentVersion < getApplicationVersionNumber() with a missing value gives false for every
     * currentVersion of 1 or more.
     */
    @SerializedName("ApplicationVersionNumber")
    @Expose
    private int applicationVersionNumber;
    @SerializedName("ApplicationName")
    @Expose
    private String applicationName;
    /**
     * AppVersion is a String, unlike the int version fields, so it must be parsed before it can be
     * compared numerically with them.
     */
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    @SerializedName("TeacherVersion")
    @Expose
    private int teacherVersion;
    @SerializedName("SmartStudiesAppVersion")
    @Expose
    private int smartStudiesAppVersion;


    public int getTeacherVersion() {
        return teacherVersion;
    }

    public void setTeacherVersion(int teacherVersion) {
        this.teacherVersion = teacherVersion;
    }

    /**
     * @return The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The applicationName
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * @param applicationName The ApplicationName
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * @return The applicationVersionNumber
     */
    public int getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

    /**
     * @param applicationVersionNumber The ApplicationVersionNumber
     */
    public void setApplicationVersionNumber(int applicationVersionNumber) {
        this.applicationVersionNumber = applicationVersionNumber;
    }

    /**
     * @return The iOSVersion
     */
    public Double getIOSVersion() {
        return iOSVersion;
    }

    /**
     * @param iOSVersion The IOSVersion
     */
    public void setIOSVersion(Double iOSVersion) {
        this.iOSVersion = iOSVersion;
    }

    /**
     * @return The smartStudiesAppVersion
     */
    public int getSmartStudiesAppVersion() {
        return smartStudiesAppVersion;
    }

    /**
     * @param smartStudiesAppVersion The SmartStudiesAppVersion
     */
    public void setSmartStudiesAppVersion(int smartStudiesAppVersion) {
        this.smartStudiesAppVersion = smartStudiesAppVersion;
    }

}
