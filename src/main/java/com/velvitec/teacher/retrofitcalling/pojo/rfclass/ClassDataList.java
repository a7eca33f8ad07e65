/*
 * Maps one JSON entry with an ID, display text and two visibility flags into a Serializable object
 * for Gson, and its accessors read and write the public fields unchanged.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassDataList implements Serializable {
    /**
     * Primitive booleans: an absent key leaves false, so a missing flag reads the same as an
     * explicit false.
     */
    @SerializedName("IsShowInApp")
    @Expose
    public boolean isShowInApp;
    @SerializedName("IsShowInPortal")
    @Expose
    public boolean isShowInPortal;
    @SerializedName("MasterID")
    @Expose
    public String masterID;
    @SerializedName("MasterText")
    @Expose
    public String masterText;

    public String getMasterID() {
        return masterID;
    }

    public void setMasterID(String masterID) {
        this.masterID = masterID;
    }

    public String getMasterText() {
        return masterText;
    }

    public void setMasterText(String masterText) {
        this.masterText = masterText;
    }

    /**
     * The getter drops the is prefix and returns the isShowInApp field.
     */
    public boolean getShowInApp() {
        return isShowInApp;
    }

    public void setShowInApp(boolean showInApp) {
        isShowInApp = showInApp;
    }

    public boolean getShowInPortal() {
        return isShowInPortal;
    }

    public void setShowInPortal(boolean showInPortal) {
        isShowInPortal = showInPortal;
    }
}
