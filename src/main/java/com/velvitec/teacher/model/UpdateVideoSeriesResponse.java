/*
 * Gson reads a video series update reply into this: a success flag, a message and a Data payload
 * echoing chapter, subject, institute, user, class, video and group IDs plus per-group status
 * entries. @SerializedName binds each field to its JSON key, so a Java field can be renamed
 * without changing the key it reads.
 */
package com.velvitec.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdateVideoSeriesResponse {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public boolean success;

    public class Data {

        @SerializedName("ChapterID")
        @Expose
        public String chapterID;
        @SerializedName("SubjectID")
        @Expose
        public String subjectID;
        @SerializedName("InstituteID")
        @Expose
        public String instituteID;
        @SerializedName("InstituteUserID")
        @Expose
        public String instituteUserID;
        @SerializedName("ClassID")
        @Expose
        public String classID;
        @SerializedName("CCS_VideoID")
        @Expose
        public String cCSVideoID;
        @SerializedName("VideoGroupID")
        @Expose
        public String videoGroupID;
        @SerializedName("ListCCS_VideoGroupInfoMember")
        @Expose
        public List<ListCCSVideoGroupInfoMember> listCCSVideoGroupInfoMember = new ArrayList<>();

    }

    public class ListCCSVideoGroupInfoMember {

        @SerializedName("VideoGroupID")
        @Expose
        public String videoGroupID;
        @SerializedName("ShowInAppStatus")
        @Expose
        public int showInAppStatus;
        /**
         * Typed as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans
         * rather than a typed class.
         */
        @SerializedName("ListCCS_VideoGroupValidationInfoMember")
        @Expose
        public List<Object> listCCSVideoGroupValidationInfoMember = new ArrayList<>();

    }

}
