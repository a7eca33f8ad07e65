/*
 * Groups a video series with its member videos, filled by Gson from JSON, plus one local flag that
 * is not read from the response.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LstVideosListByInstituteSeries implements Serializable {
    /**
     * Carries no Gson annotations or key name. It starts false and changes through setAddVideo.
     */
    boolean isAddVideo;
    @SerializedName("VideoGroupID")
    @Expose
    public String videoGroupID;
    @SerializedName("VideoSeriesName")
    @Expose
    public String videoSeriesName;
    @SerializedName("ShowInAppStatus")
    @Expose
    public int showInAppStatus;
    /**
     * Either JSON key fills this list. Because of the initializer, an absent key leaves an empty
     * list. The getter returns the live list, so changes made through it alter this object.
     */
    @SerializedName(value = "ListVideosSeriesInfoMember", alternate = "ListVideosTitleInfoMember")
    @Expose
    public List<ListVideosSeriesInfoMember> listVideosSeriesInfoMember = new ArrayList<>();

    public String getVideoGroupID() {
        return videoGroupID;
    }

    public String getVideoSeriesName() {
        return videoSeriesName;
    }

    public int getShowInAppStatus() {
        return showInAppStatus;
    }

    public void setShowInAppStatus(int showInAppStatus) {
        this.showInAppStatus = showInAppStatus;
    }

    public List<ListVideosSeriesInfoMember> getListVideosSeriesInfoMember() {
        return listVideosSeriesInfoMember;
    }

    public boolean isAddVideo() {
        return isAddVideo;
    }

    public void setAddVideo(boolean addVideo) {
        isAddVideo = addVideo;
    }
}
