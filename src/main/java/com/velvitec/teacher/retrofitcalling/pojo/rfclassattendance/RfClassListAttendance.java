/*
 * Describes one class entry for attendance as Gson reads it, with an ID, a name and three
 * visibility flags held as plain fields behind getters and setters.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfclassattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfClassListAttendance {

    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("ClassName")
    @Expose
    private String className;
    /**
     * Boxed Boolean flags: an absent key leaves null rather than false. Unboxing in a condition
     * such as if (getIsClassShowInApp()) then throws when the key was missing.
     */
    @SerializedName("IsClassShowInApp")
    @Expose
    private Boolean isClassShowInApp;
    @SerializedName("IsClassShowInPortal")
    @Expose
    private Boolean isClassShowInPortal;
    @SerializedName("IsClassShowInTeacherApp")
    @Expose
    private Boolean isClassShowInTeacherApp;


    /**
     * No setter exists for this flag, so it changes only when Gson fills the field.
     */
    public Boolean getClassShowInTeacherApp() {
        return isClassShowInTeacherApp;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Boolean getIsClassShowInApp() {
        return isClassShowInApp;
    }

    public void setIsClassShowInApp(Boolean isClassShowInApp) {
        this.isClassShowInApp = isClassShowInApp;
    }

    public Boolean getIsClassShowInPortal() {
        return isClassShowInPortal;
    }

    public void setIsClassShowInPortal(Boolean isClassShowInPortal) {
        this.isClassShowInPortal = isClassShowInPortal;
    }
}
