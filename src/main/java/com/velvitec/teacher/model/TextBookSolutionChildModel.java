/*
 * Describes one textbook in a solution-visibility request: its ID, a boolean textbook visibility
 * flag and a list of per-chapter TextBookSolutionChapterChildModel settings. toString nests each
 * chapter's own toString, so printing one gives the whole chapter list.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class TextBookSolutionChildModel {

    private String TextBookId;
    /**
     * This is a boolean, unlike the int flags in the chapter and PDF models, and it reads as false
     * when never set.
     */
    private boolean IsTextbookVisible;
    private ArrayList<TextBookSolutionChapterChildModel> Chapters;

    public String getTextBookId() {
        return TextBookId;
    }

    public void setTextBookId(String textBookId) {
        TextBookId = textBookId;
    }

    public boolean getIsTextbookVisible() {
        return IsTextbookVisible;
    }

    public void setIsTextbookVisible(boolean isTextbookVisible) {
        IsTextbookVisible = isTextbookVisible;
    }

    public ArrayList<TextBookSolutionChapterChildModel> getChapters() {
        return Chapters;
    }

    public void setChapters(ArrayList<TextBookSolutionChapterChildModel> chapters) {
        Chapters = chapters;
    }

    @Override
    public String toString() {
        return "TextBookSolutionChildModel{" +
                "TextBookId='" + TextBookId + '\'' +
                ", IsTextbookVisible=" + IsTextbookVisible +
                ", Chapters=" + Chapters +
                '}';
    }
}
