/*
 * Describes one chapter or topic of a textbook, with its textbook ID and a per-chapter
 * show-answers flag that starts false. Implementing Serializable lets instances pass through Java
 * serialization, for example as Intent extras. The fields are public and also have getters and
 * setters.
 */
package com.velvitec.teacher.model;

import java.io.Serializable;

public class RfTextBookChapterNew implements Serializable {
    public String chapterTopicID;
    public String chapterTopicName;
    public String textBookID;
    public boolean showAnswers;

    public String getChapterTopicID() {
        return chapterTopicID;
    }

    public void setChapterTopicID(String chapterTopicID) {
        this.chapterTopicID = chapterTopicID;
    }

    public String getChapterTopicName() {
        return chapterTopicName;
    }

    public void setChapterTopicName(String chapterTopicName) {
        this.chapterTopicName = chapterTopicName;
    }

    public String getTextBookID() {
        return textBookID;
    }

    public void setTextBookID(String textBookID) {
        this.textBookID = textBookID;
    }

    public boolean getShowAnswers() {
        return showAnswers;
    }

    public void setShowAnswers(boolean showAnswers) {
        this.showAnswers = showAnswers;
    }
}
