/*
 * Carries a user's detail record as Gson maps it from JSON. Each field is bound by its
 * @SerializedName key rather than its Java name. Gson fills fields by reflection, so the public
 * fields, the setters and direct assignment all change the same state. Keys missing from the JSON
 * leave object fields null and the primitive flag false. @Expose only filters fields when the Gson
 * instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfUserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfUserDetailData {


    @SerializedName("AcademicYearID")
    @Expose
    public String academicYearID;
    @SerializedName("InstituteID")
    @Expose
    public String instituteID;
    @SerializedName("InstituteUserID")
    @Expose
    public String instituteUserID;
    /**
     * Boxed, so an absent key stays null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("UserRegisteredFor")
    @Expose
    public Integer userRegisteredFor;
    @SerializedName("CurrentUser")
    @Expose
    public String currentUser;
    /**
     * Primitive, so an absent or null key reads as false and never as null; the JSON key keeps the
     * is prefix.
     */
    @SerializedName("isFirstTime")
    @Expose
    public boolean isFirstTime;
    @SerializedName("BoardID")
    @Expose
    public String boardID;
    @SerializedName("MediumID")
    @Expose
    public String mediumID;
    @SerializedName("PartnerName")
    @Expose
    public String partnerName;
    @SerializedName("ProfileImageLink")
    @Expose
    public String profileImageLink;
    @SerializedName("UserEmail")
    @Expose
    public String userEmail;
    /**
     * Private with a getter and no setter, so only Gson reflection or code in this class sets this
     * value and its partner below.
     */
    @SerializedName("ClassIdFrom")
    @Expose
    private String classIdFrom;
    @SerializedName("ClassIdTo")
    @Expose
    private String classIdTo;


    public String getClassIdFrom() {
        return classIdFrom;
    }

    public String getClassIdTo() {
        return classIdTo;
    }

    public String getAcademicYearID() {
        return academicYearID;
    }

    public void setAcademicYearID(String academicYearID) {
        this.academicYearID = academicYearID;
    }

    public String getInstituteID() {
        return instituteID;
    }

    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    public Integer getUserRegisteredFor() {
        return userRegisteredFor;
    }

    public void setUserRegisteredFor(Integer userRegisteredFor) {
        this.userRegisteredFor = userRegisteredFor;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Returns the raw primitive, so callers cannot tell a false in the JSON from a missing key.
     */
    public boolean getFirstTime() {
        return isFirstTime;
    }

    public void setFirstTime(boolean firstTime) {
        isFirstTime = firstTime;
    }

    public String getBoardID() {
        return boardID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public String getMediumID() {
        return mediumID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getProfileImageLink() {
        return profileImageLink;
    }

    public void setProfileImageLink(String profileImageLink) {
        this.profileImageLink = profileImageLink;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
