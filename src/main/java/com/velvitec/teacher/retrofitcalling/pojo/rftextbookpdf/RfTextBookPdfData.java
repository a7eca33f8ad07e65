/*
 * Holds a textbook's id and name, plus a flag for whether its PDF is shown, each mapped from a
 * JSON key by @SerializedName.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfTextBookPdfData {

    @SerializedName("TextBookID")
    @Expose
    public String textBookID;
    @SerializedName("TextBookName")
    @Expose
    public String textBookName;
    /**
     * Primitive boolean, so a missing IsPDFVisible key leaves false, and getPDFVisible cannot tell
     * that apart from an explicit false.
     */
    @SerializedName("IsPDFVisible")
    @Expose
    public boolean isPDFVisible;

    public String getTextBookID() {
        return textBookID;
    }

    public void setTextBookID(String textBookID) {
        this.textBookID = textBookID;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }

    public boolean getPDFVisible() {
        return isPDFVisible;
    }

    public void setPDFVisible(boolean isPDFVisible) {
        this.isPDFVisible = isPDFVisible;
    }


}
