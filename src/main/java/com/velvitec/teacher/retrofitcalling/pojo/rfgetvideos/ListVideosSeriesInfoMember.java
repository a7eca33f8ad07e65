/*
 * Holds one video's entry inside a series list as Gson reads it: its chapter, position, title,
 * status, IDs, URL path, and who created and updated it. The fields are public and also exposed
 * through getters. There are no setters, so code can only change them by assigning the fields
 * directly.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListVideosSeriesInfoMember implements Serializable {

    @SerializedName("ChapterName")
    @Expose
    public String chapterName;
    /**
     * Primitive int, as is Status: an absent key leaves 0, which cannot be told apart from a 0
     * sent by the server.
     */
    @SerializedName("VideoIndex")
    @Expose
    public int videoIndex;
    @SerializedName("VideoTitle")
    @Expose
    public String videoTitle;
    @SerializedName("Status")
    @Expose
    public int status;
    @SerializedName("VideoMasterID")
    @Expose
    public String videoMasterID;
    @SerializedName("VideoGroupID")
    @Expose
    public String videoGroupID;
    @SerializedName("VideoURLPath")
    @Expose
    public String videoURLPath;
    @SerializedName("CreatedBy")
    @Expose
    public String createdBy;
    @SerializedName("UpdatedBy")
    @Expose
    public String updatedBy;

    public String getChapterName() {
        return chapterName;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoMasterID() {
        return videoMasterID;
    }

    public String getVideoGroupID() {
        return videoGroupID;
    }

    public String getVideoURLPath() {
        return videoURLPath;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }
}
