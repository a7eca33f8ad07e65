/*
 * Top-level holder for two chapter sources from one JSON response, textbook chapter lists and
 * paper-set chapter lists, each read by Gson into its own typed list. Unlike its element types, it
 * is not Serializable.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextbookAndGoldenSourceList {


    /**
     * Both lists start null and stay null when their key is absent, so each needs a null check
     * before use.
     */
    @SerializedName("TextBookChapterList")
    @Expose
    private List<TextBookChapterList> textBookChapterList = null;
    @SerializedName("PaperSetChapterList")
    @Expose
    private List<PaperSetChapterList> paperSetChapterList = null;

    public List<TextBookChapterList> getTextBookChapterList() {
        return textBookChapterList;
    }

    public void setTextBookChapterList(List<TextBookChapterList> textBookChapterList) {
        this.textBookChapterList = textBookChapterList;
    }

    public List<PaperSetChapterList> getPaperSetChapterList() {
        return paperSetChapterList;
    }

    public void setPaperSetChapterList(List<PaperSetChapterList> paperSetChapterList) {
        this.paperSetChapterList = paperSetChapterList;
    }


}
