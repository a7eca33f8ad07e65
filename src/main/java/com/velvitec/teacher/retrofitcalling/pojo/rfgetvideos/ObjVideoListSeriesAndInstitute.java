/*
 * Holds two lists of video series read from separate JSON keys. Both have the same element type,
 * so code choosing between them must know which key the server filled.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjVideoListSeriesAndInstitute implements Serializable {
    /**
     * Both lists start empty, so an absent key gives an empty list rather than null.
     */
    @SerializedName("lstVideosListByInstitute")
    @Expose
    public List<LstVideosListByInstituteSeries> lstVideosListByInstitute = new ArrayList<>();

    @SerializedName("lstVideosListByInstituteSeries")
    @Expose
    public List<LstVideosListByInstituteSeries> lstVideosListByInstituteSeries = new ArrayList<>();

    public List<LstVideosListByInstituteSeries> getLstVideosListByInstitute() {
        return lstVideosListByInstitute;
    }

    public List<LstVideosListByInstituteSeries> getLstVideosListByInstituteSeries() {
        return lstVideosListByInstituteSeries;
    }
}
