package com.velvitec.teacher.retrofitcalling.pojo.rftoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a refused token request, e.g. {"error":"invalid_grant","error_description":"..."}.
 */
public class RfLoginError {
    @SerializedName("error_description")
    @Expose
    private String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }
}
