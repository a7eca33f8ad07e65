/*
 * Holds one paper set read by Gson, with an ID, a name and a show-answer flag. It implements
 * Serializable so that instances can be written with Java serialization.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RfPaperSet implements Serializable {

    @SerializedName("PaperSetID")
    @Expose
    private String paperSetID;
    @SerializedName("PaperSetName")
    @Expose
    private String paperSetName;
    /**
     * This is a primitive boolean, so a missing or null key leaves it false.
     */
    @SerializedName("IsShowAnswer")
    @Expose
    private boolean isShowAnswer;

    public String getPaperSetID() {
        return paperSetID;
    }

    public void setPaperSetID(String paperSetID) {
        this.paperSetID = paperSetID;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public void setPaperSetName(String paperSetName) {
        this.paperSetName = paperSetName;
    }

    public boolean getIsShowAnswer() {
        return isShowAnswer;
    }

    public void setIsShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }
}
