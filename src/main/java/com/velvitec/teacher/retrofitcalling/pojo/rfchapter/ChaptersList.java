/*
 * Carries a chapter's ID and name read from JSON by Gson. The public fields are also exposed
 * through getters, and Serializable lets instances pass through Java serialization.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfchapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChaptersList implements Serializable {
    @SerializedName("ChapterID")
    @Expose
    public String chapterID;

    @SerializedName("ChapterName")
    @Expose
    public String chapterName;


    public String getChapterID() {
        return chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }
}
