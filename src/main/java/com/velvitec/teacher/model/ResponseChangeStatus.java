package com.velvitec.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain status reply ({"success", "message"}) of the calls that change something on the server:
 * question or file deletes, approve/reject of a submission, file uploads, attendance marks.
 */
public class ResponseChangeStatus {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Boxed, so it is null when "success" is absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
