/*
 * Holds one question as Gson reads it, with the same keys as RfQuestionDataAssignList except
 * QueNumber, QueIndex and myIndex. Marks and source are boxed Double and Integer, so a missing or
 * null key stays null here, where the assignment class would hold zero. The accessors only read
 * and write fields, with no checks.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfQuestionDataList {

    /**
     * Key matching is case-sensitive, so "Questionid" and "ChapterId" must keep the capitals shown
     * to line up with the JSON.
     */
    @SerializedName("Questionid")
    @Expose
    private String questionid;
    @SerializedName("BoardID")
    @Expose
    private String boardID;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
    /**
     * chapterId/chapterName and textbookChapterId/textbookChapterName further down are separate
     * pairs. The class does not link them, so each pair is set on its own.
     */
    @SerializedName("ChapterId")
    @Expose
    private String chapterId;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    /**
     * The description, answer and hint are kept as the raw strings from the JSON, and no trimming
     * or decoding happens in this class.
     */
    @SerializedName("QuestionDescription")
    @Expose
    private String questionDescription;
    @SerializedName("QuestionAnswer")
    @Expose
    private String questionAnswer;
    /**
     * Each of the remaining ID and name pairs (Bloom taxonomy, difficulty, length and nature) is
     * two independent fields, so setting the ID leaves the name as it was.
     */
    @SerializedName("BloomTaxonomyID")
    @Expose
    private String bloomTaxonomyID;
    @SerializedName("BloomTaxonomyName")
    @Expose
    private String bloomTaxonomyName;
    @SerializedName("DifficultyLevelID")
    @Expose
    private String difficultyLevelID;
    @SerializedName("DifficultyLevelName")
    @Expose
    private String difficultyLevelName;
    @SerializedName("QuestionLengthID")
    @Expose
    private String questionLengthID;
    @SerializedName("QuestionLengthName")
    @Expose
    private String questionLengthName;
    @SerializedName("QuestionNatureID")
    @Expose
    private String questionNatureID;
    @SerializedName("QuestionNatureName")
    @Expose
    private String questionNatureName;
    /**
     * This is a boxed Double, so null means the key was absent or null. Passing getMarks() where a
     * double is needed, for example to RfQuestionDataAssignList.setMarks, auto-unboxes it and
     * throws NullPointerException when the value is null.
     */
    @SerializedName("Marks")
    @Expose
    private Double marks;
    @SerializedName("TextbookChapterName")
    @Expose
    private String textbookChapterName;
    @SerializedName("TextbookChapterId")
    @Expose
    private String textbookChapterId;
    @SerializedName("QuestionHint")
    @Expose
    private String questionHint;
    /**
     * This is a boxed Integer with the same null rule: a missing source stays null, and unboxing
     * it into an int throws NullPointerException.
     */
    @SerializedName("QuestionSource")
    @Expose
    private Integer questionSource;

    /**
     * The marks and source accessors come first and take and return the boxed types, so
     * setMarks(null) is allowed and clears the value.
     */
    public Double getMarks() {
        return marks;
    }

    public void setMarks(Double marks) {
        this.marks = marks;
    }

    public Integer getQuestionSource() {
        return questionSource;
    }

    public void setQuestionSource(Integer questionSource) {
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

    /**
     * The getters return the stored reference directly, so the caller must handle null for every
     * field.
     */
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

    /**
     * As with every String field here, the hint stays null when its key is absent or null in the
     * JSON.
     */
    public String getQuestionHint() {
        return questionHint;
    }

    public void setQuestionHint(String questionHint) {
        this.questionHint = questionHint;
    }
}
