/*
 * Gson maps the reply's "data" object into the nested Data holder, whose public fields take the
 * video's index, title, description, URL path and keywords. The getters return these fields
 * unchanged.
 */
package com.velvitec.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/ccs_videomaster/edit: the stored details of one video.
 */
public class GetEditVideo {

    /**
     * Null when the reply has no "data" key, so callers must check it before reading the fields.
     */
    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * A primitive int, so it stays 0 when VideoIndex is absent.
         */
        @SerializedName("VideoIndex")
        @Expose
        public int videoIndex;
        @SerializedName("VideoTitle")
        @Expose
        public String videoTitle;
        @SerializedName("Description")
        @Expose
        public String description;
        @SerializedName("VideoURLPath")
        @Expose
        public String videoURLPath;
        /**
         * Comma-separated tags.
         */
        @SerializedName("Keywords")
        @Expose
        public String keywords;

        public int getVideoIndex() {
            return videoIndex;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getVideoURLPath() {
            return videoURLPath;
        }

        public String getKeywords() {
            return keywords;
        }
    }
}
