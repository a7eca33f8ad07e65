/*
 * Groups the paper sets of one year, as Gson reads them from a "Year" string and a "papersets"
 * array of RfPaperSet objects.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RfPapersetsChild {

    @SerializedName("Year")
    @Expose
    private String year;
    /**
     * This stays null, not empty, when the key is missing, so callers must check it before
     * iterating.
     */
    @SerializedName("papersets")
    @Expose
    private List<RfPaperSet> papersets = null;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<RfPaperSet> getPapersets() {
        return papersets;
    }

    public void setPapersets(List<RfPaperSet> papersets) {
        this.papersets = papersets;
    }
}
