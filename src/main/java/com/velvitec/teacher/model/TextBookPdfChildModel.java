/*
 * Pairs a textbook ID with an int PDF-visibility value, and unset visibility reads as 0. Instances
 * fill TextBookPdfPostModel's Textbooks list.
 */
package com.velvitec.teacher.model;

public class TextBookPdfChildModel {

    private String TextBookId;
    private int IsPDFVisible;

    public String getTextBookId() {
        return TextBookId;
    }

    public void setTextBookId(String textBookId) {
        TextBookId = textBookId;
    }

    public int getIsPDFVisible() {
        return IsPDFVisible;
    }

    public void setIsPDFVisible(int isPDFVisible) {
        IsPDFVisible = isPDFVisible;
    }
}
