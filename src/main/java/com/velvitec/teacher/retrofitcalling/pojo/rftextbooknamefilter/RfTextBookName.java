/*
 * Describes one textbook: its id, its name, a visibility flag and its chapters as
 * RfTextBookChapter objects, exposed through fields and plain accessors.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter;

import java.util.List;

public class RfTextBookName {


    public String TextBookID;
    public String TextBookName;
    public boolean IsTextbookVisible;
    /**
     * Starts null and stays null unless it is set or filled from data, so check for null before
     * iterating. The getter hands back this same list rather than a copy.
     */
    public List<RfTextBookChapter> TextBookChapters = null;

    public String getTextBookID() {
        return TextBookID;
    }

    public void setTextBookID(String textBookID) {
        this.TextBookID = textBookID;
    }

    public String getTextBookName() {
        return TextBookName;
    }

    public void setTextBookName(String textBookName) {
        this.TextBookName = textBookName;
    }

    public boolean getTextbookVisible() {
        return IsTextbookVisible;
    }

    public void setTextbookVisible(boolean textbookVisible) {
        this.IsTextbookVisible = textbookVisible;
    }

    public List<RfTextBookChapter> getTextBookChapters() {
        return TextBookChapters;
    }

    public void setTextBookChapters(List<RfTextBookChapter> textBookChapters) {
        this.TextBookChapters = textBookChapters;
    }


}
