/*
 * Holds one question as a flat record with no annotations for a checklist. It combines indexes,
 * marks, chapter and classification IDs and names, description, answer and hint with board,
 * medium, class and subject IDs and two list-state fields. Every value enters through setters;
 * primitive fields start at 0 or false and String fields start null. The fields largely mirror
 * ResponseGetAssignmentSummaryModel.QuestionList, but marks is a double and questionHint is a
 * String.
 */
package com.velvitec.teacher.model;

public class RfQuestionCheckListModel {

    /**
     * A position the caller assigns, separate from QueIndex; no other field sets it, so it stays 0
     * until setMyIndex is called.
     */
    private int myIndex;
    /**
     * Backs the setCheckShow and isCheckShow pair, which gives the bean-style property name
     * checkShow; it starts false.
     */
    private boolean isCheckShow;
    /**
     * The fields are capitalised, but the accessors are still getQueIndex and getQueNumber.
     * QueIndex is a primitive int, so a null boxed index from the response must be replaced before
     * setQueIndex, or unboxing throws.
     */
    private int QueIndex;
    private String QueNumber;
    /**
     * A double, so it can hold fractional marks; an Integer 4 stored here reads back as 4.0.
     */
    private double marks;
    private int questionSource;
    private String chapterName;
    private String textbookChapterName;
    private String textbookChapterId;
    private String chapterId;
    private String questionid;
    /**
     * The response question type has no fields for board, medium, class or subject IDs, so the
     * caller must fill these four from another source.
     */
    private String boardID;
    private String mediumID;
    private String classID;
    private String subjectID;
    private String questionDescription;
    private String questionAnswer;
    private String bloomTaxonomyID;
    private String bloomTaxonomyName;
    private String difficultyLevelID;
    private String difficultyLevelName;
    private String questionLengthID;
    private String questionLengthName;
    private String questionNatureID;
    private String questionNatureName;
    /**
     * A plain String here, while the response model types QuestionHint as Object, so a map or
     * number from the reply must be turned into text first.
     */
    private String questionHint;

    public boolean isCheckShow() {
        return isCheckShow;
    }

    public void setCheckShow(boolean checkShow) {
        isCheckShow = checkShow;
    }

    public int getMyIndex() {
        return myIndex;
    }

    public void setMyIndex(int myIndex) {
        this.myIndex = myIndex;
    }

    public int getQueIndex() {
        return QueIndex;
    }

    public void setQueIndex(int queIndex) {
        QueIndex = queIndex;
    }

    public String getQueNumber() {
        return QueNumber;
    }

    public void setQueNumber(String queNumber) {
        QueNumber = queNumber;
    }

    public double getMarks() {
        return marks;
    }

    public void setMarks(double marks) {
        this.marks = marks;
    }

    public int getQuestionSource() {
        return questionSource;
    }

    public void setQuestionSource(int questionSource) {
        this.questionSource = questionSource;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getBoardID() {
        return boardID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public String getMediumID() {
        return mediumID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getBloomTaxonomyID() {
        return bloomTaxonomyID;
    }

    public void setBloomTaxonomyID(String bloomTaxonomyID) {
        this.bloomTaxonomyID = bloomTaxonomyID;
    }

    public String getBloomTaxonomyName() {
        return bloomTaxonomyName;
    }

    public void setBloomTaxonomyName(String bloomTaxonomyName) {
        this.bloomTaxonomyName = bloomTaxonomyName;
    }

    public String getDifficultyLevelID() {
        return difficultyLevelID;
    }

    public void setDifficultyLevelID(String difficultyLevelID) {
        this.difficultyLevelID = difficultyLevelID;
    }

    public String getDifficultyLevelName() {
        return difficultyLevelName;
    }

    public void setDifficultyLevelName(String difficultyLevelName) {
        this.difficultyLevelName = difficultyLevelName;
    }

    public String getQuestionLengthID() {
        return questionLengthID;
    }

    public void setQuestionLengthID(String questionLengthID) {
        this.questionLengthID = questionLengthID;
    }

    public String getQuestionLengthName() {
        return questionLengthName;
    }

    public void setQuestionLengthName(String questionLengthName) {
        this.questionLengthName = questionLengthName;
    }

    public String getQuestionNatureID() {
        return questionNatureID;
    }

    public void setQuestionNatureID(String questionNatureID) {
        this.questionNatureID = questionNatureID;
    }

    public String getQuestionNatureName() {
        return questionNatureName;
    }

    public void setQuestionNatureName(String questionNatureName) {
        this.questionNatureName = questionNatureName;
    }

    public String getTextbookChapterName() {
        return textbookChapterName;
    }

    public void setTextbookChapterName(String textbookChapterName) {
        this.textbookChapterName = textbookChapterName;
    }

    public String getTextbookChapterId() {
        return textbookChapterId;
    }

    public void setTextbookChapterId(String textbookChapterId) {
        this.textbookChapterId = textbookChapterId;
    }

    public String getQuestionHint() {
        return questionHint;
    }

    public void setQuestionHint(String questionHint) {
        this.questionHint = questionHint;
    }


}
