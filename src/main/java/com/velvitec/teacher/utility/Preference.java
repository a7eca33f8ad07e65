/*
 * Holds the signed-in user's session and profile values as one process-wide object that is stored
 * as a single JSON string. getInstance builds the shared instance on first use by reading key
 * "user" from a private SharedPreferences file named after this class and parsing it with Gson.
 * When nothing is stored, it falls back to a new empty object. Callers change values through the
 * setters and then call save to write the whole shared object back. clear deletes the stored data
 * and drops the cached instance, so the next getInstance starts empty.
 */
package com.velvitec.teacher.utility;

import android.content.Context;

import com.velvitec.teacher.model.InstructionList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class Preference {

    /**
     * These two fields start as empty strings, so a fresh instance returns "" from their getters,
     * while the other string fields return null until they are set or loaded.
     */
    private String ProfileImageLink = "";
    private String AcademicYearID = "";
    private String userToken;
    private String currentUser;
    private String tokenType;
    private String userId;
    private String userName;
    private String userProfile;
    private String expires;
    private String emailId;
    private String password;
    private String header;
    private String instituteID;
    private String instituteUserID;
    private String userRegisteredFor;
    private String mediumID;
    private String boardID;
    private String partnerName;
    /**
     * Saved and restored with the rest of the JSON; false on a freshly created instance until
     * setLoggedIn(true) is called and saved.
     */
    private boolean loggedIn;
    private boolean showVideoIconNavigationDrawer;
    private String syncedDate;
    private int fileCount = 0;

    private String classIdFrom;
    private String classIdTo;

    private int appVersion;
    private boolean deleteImage;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isDeleteImage() {
        return deleteImage;
    }

    public void setDeleteImage(boolean deleteImage) {
        this.deleteImage = deleteImage;
    }

    public String getSyncedDate() {
        return syncedDate;
    }

    public void setSyncedDate(String syncedDate) {
        this.syncedDate = syncedDate;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public String getClassIdFrom() {
        return classIdFrom;
    }

    public void setClassIdFrom(String classIdFrom) {
        this.classIdFrom = classIdFrom;
    }

    public String getClassIdTo() {
        return classIdTo;
    }

    public void setClassIdTo(String classIdTo) {
        this.classIdTo = classIdTo;
    }

    public String getAcademicYearID() {
        return AcademicYearID;
    }

    public void setAcademicYearID(String academicYearID) {
        AcademicYearID = academicYearID;
    }

    /**
     * Public and not transient, so Gson writes this whole map into the stored JSON with the other
     * fields, and whatever map the setter installs is what the next save persists.
     */
    public HashMap<String, ArrayList<InstructionList>> instructionHaspMap = new HashMap<String, ArrayList<InstructionList>>();

    public HashMap<String, ArrayList<InstructionList>> getInstructionHaspMap() {
        return instructionHaspMap;
    }

    public void setInstructionHaspMap(HashMap<String, ArrayList<InstructionList>> instructionHaspMap) {
        this.instructionHaspMap = instructionHaspMap;
    }

    public boolean isShowVideoIconNavigationDrawer() {
        return showVideoIconNavigationDrawer;
    }

    public void setShowVideoIconNavigationDrawer(boolean showVideoIconNavigationDrawer) {
        this.showVideoIconNavigationDrawer = showVideoIconNavigationDrawer;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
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

    public String getUserRegisteredFor() {
        return userRegisteredFor;
    }

    public void setUserRegisteredFor(String userRegisteredFor) {
        this.userRegisteredFor = userRegisteredFor;
    }

    public String getMediumID() {
        return mediumID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public String getBoardID() {
        return boardID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getProfileImageLink() {
        return ProfileImageLink;
    }

    public void setProfileImageLink(String profileImageLink) {
        ProfileImageLink = profileImageLink;
    }


    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Cached shared instance. Because it is static, Gson neither writes nor reads it as part of
     * the JSON. It is null until the first getInstance and again after clear.
     */
    private static Preference jUser = null;

    /*
     * return an instance of JUser;
     */
    public static Preference getInstance(Context context) {

        // Only the first call, or the first call after clear, touches storage. Later calls return
        // the cached object even if the stored JSON has changed since.
        if (jUser == null) {

            // getString returns null when key "user" is absent, and Gson's fromJson returns null
            // for a null string, which sends control to the fallback below.
            jUser = new Gson().fromJson(context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE).getString("user", null), Preference.class);

            if (jUser == null) {
                jUser = new Preference();
            }
        }
        return jUser;
    }

    /**
     * Serializes the static shared instance rather than this object, so calling save on a
     * Preference built with new still writes the cached one. After clear, jUser is null and Gson
     * writes the text "null", which getInstance later parses back to null and replaces with a new
     * empty object. commit writes synchronously on the calling thread.
     */
    public void save(Context context) {
        context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE).edit().putString("user", new Gson().toJson(jUser)).commit();
    }

    public void clear(Context context) {
        // Removes every key in this preference file, not only "user", then nulls the cache.
        // Objects that callers still hold keep their values but are no longer the one that save
        // writes.
        context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE).edit().clear().commit();
        jUser = null;
    }

}
