/*
 * Gson-mapped body of a token response, holding both the token fields and the error and
 * error_description fields, so a caller tells success from failure by which of them came back
 * non-null. Each field is public and also has a getter; only expires has a setter.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rftoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfToken {
    @SerializedName("error")
    @Expose
    public String error;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    @SerializedName("error_description")
    @Expose
    public String error_description;
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("token_type")
    @Expose
    public String tokenType;
    /**
     * An Integer, so a missing expires_in key leaves it null, and unboxing getExpiresIn() into an
     * int throws NullPointerException.
     */
    @SerializedName("expires_in")
    @Expose
    public Integer expiresIn;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("roles")
    @Expose
    public String roles;
    /**
     * Keys with a leading dot are not Java identifiers, so SerializedName carries them.
     */
    @SerializedName(".issued")
    @Expose
    public String issued;
    @SerializedName(".expires")
    @Expose
    public String expires;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoles() {
        return roles;
    }

    public String getIssued() {
        return issued;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
