/*
 * Plain holder for one paper set's ID, name and show-answer flag, with no JSON annotations;
 * isShowAnswer is a boxed Boolean, so it is null until set, and unboxing it then throws
 * NullPointerException.
 */
package com.velvitec.teacher.model;

public class RfPaperSetNew {
    private String paperSetID;
    private String paperSetName;
    private Boolean isShowAnswer;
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

    public Boolean getIsShowAnswer() {
        return isShowAnswer;
    }

    public void setIsShowAnswer(Boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }
}
