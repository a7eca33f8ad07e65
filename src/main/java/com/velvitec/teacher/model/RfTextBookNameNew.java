/*
 * Groups a textbook's ID, name and visibility flag with its list of RfTextBookChapterNew chapters.
 * The list is stored exactly as given and is null until setTextBookChapters is called. Visibility
 * is read through getTextbookVisible and starts false.
 */
package com.velvitec.teacher.model;

import java.util.List;

public class RfTextBookNameNew {
    public String textBookID;
    public String textBookName;
    public boolean isTextbookVisible;

    public List<RfTextBookChapterNew> textBookChapters;

    public String getTextBookID() {
        return textBookID;
    }

    public void setTextBookID(String textBookID) {
        this.textBookID = textBookID;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }

    public boolean getTextbookVisible() {
        return isTextbookVisible;
    }

    public void setTextbookVisible(boolean textbookVisible) {
        isTextbookVisible = textbookVisible;
    }

    public List<RfTextBookChapterNew> getTextBookChapters() {
        return textBookChapters;
    }

    public void setTextBookChapters(List<RfTextBookChapterNew> textBookChapters) {
        this.textBookChapters = textBookChapters;
    }
}
