package com.velvitec.teacher.model;

/**
 * Body of the reset-password call. There are no getters: the fields are read only by reflective
 * serialization, so their names are the keys.
 */
public class SetPassword {

    private String Email;

    private String OTP;

    private String Password;

    public SetPassword(String email, String otp, String password) {
        Email = email;
        OTP = otp;
        Password = password;
    }
}
