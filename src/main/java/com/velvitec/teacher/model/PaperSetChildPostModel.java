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
     * The serialized key is the field name, paperID. isshowanswer is a primitive, so it is sent as
     * false when never set.
     */
    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    @Override
    public String toString() {
        return "PaperSetChildPostModel{" +
                "paperID='" + paperID + '\'' +
                ", isshowanswer=" + isshowanswer +
                '}';
    }
}
