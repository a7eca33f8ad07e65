package com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the textbook PDF, textbook solution and question-bank saves.
 */
public class RfTextBookPdfSave {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
