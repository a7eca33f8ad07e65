package com.velvitec.teacher.model;

public class PaperSetChildPostModel {
    private String paperID;
    private boolean isshowanswer;

    public boolean getIsshowanswer() {
        return isshowanswer;
    }

    public void setIsshowanswer(boolean isshowanswer) {
        this.isshowanswer = isshowanswer;
    }

    /**
     * The accessor name differs from the field, and the serialized key is paperID. isshowanswer is
     * a primitive, so it is sent as false when never set.
     */
    public String getPapereetid() {
        return paperID;
    }

    public void setPapereetid(String papereetid) {
        paperID = papereetid;
    }

    @Override
    public String toString() {
        return "PaperSetChildPostModel{" +
                "paperID='" + paperID + '\'' +
                ", isshowanswer=" + isshowanswer +
                '}';
    }
}
