package com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the give-assignment chapter call: the textbooks (with chapters and topics) and the
 * golden-source chapters of a subject.
 */
public class RfGiveAssinmentMain {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("TextbookAndGoldenSourceList")
    @Expose
    private TextbookAndGoldenSourceList textbookAndGoldenSourceList;

    public Boolean getSuccess() {
        return success;
    }

    public TextbookAndGoldenSourceList getTextbookAndGoldenSourceList() {
        return textbookAndGoldenSourceList;
    }
}
