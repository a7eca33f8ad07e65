/*
 * Pairs a chapter name with a nested video-list object read by Gson. The getters return the public
 * fields as stored, so the nested object is null when its key is absent.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    @SerializedName("ChapterName")
    @Expose
    public String chapterName;
    @SerializedName("objVideoListSeriesAndInstitute")
    @Expose
    public ObjVideoListSeriesAndInstitute objVideoListSeriesAndInstitute;

    public String getChapterName() {
        return chapterName;
    }

    public ObjVideoListSeriesAndInstitute getObjVideoListSeriesAndInstitute() {
        return objVideoListSeriesAndInstitute;
    }
}
