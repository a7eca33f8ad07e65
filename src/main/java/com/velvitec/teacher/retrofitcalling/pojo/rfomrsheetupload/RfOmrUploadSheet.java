/*
 * Gson fills the boxed success field from the upload reply; it stays null when the reply has no
 * "success" key.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfomrsheetupload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OMR sheet upload.
 */
public class RfOmrUploadSheet {

    @SerializedName("success")
    @Expose
    public Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
