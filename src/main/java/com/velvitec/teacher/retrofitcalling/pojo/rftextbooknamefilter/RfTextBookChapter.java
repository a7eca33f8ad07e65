/*
 * Holds one chapter or topic of a textbook, with the id of its textbook and a show-answers flag;
 * RfTextBookName keeps a list of these.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter;

public class RfTextBookChapter {

    public String ChapterTopicID;
    public String ChapterTopicName;
    public String TextBookID;
    public boolean ShowAnswers;

    public String getChapterTopicID() {
        return ChapterTopicID;
    }

    public void setChapterTopicID(String chapterTopicID) {
        this.ChapterTopicID = chapterTopicID;
    }

    public String getChapterTopicName() {
        return ChapterTopicName;
    }

    public void setChapterTopicName(String chapterTopicName) {
        this.ChapterTopicName = chapterTopicName;
    }

    public String getTextBookID() {
        return TextBookID;
    }

    public void setTextBookID(String textBookID) {
        this.TextBookID = textBookID;
    }

    public boolean getShowAnswers() {
        return ShowAnswers;
    }

    public void setShowAnswers(boolean showAnswers) {
        this.ShowAnswers = showAnswers;
    }

}
