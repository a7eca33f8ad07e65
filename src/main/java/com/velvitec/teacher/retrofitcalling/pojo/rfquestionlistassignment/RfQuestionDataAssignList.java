/*
 * Holds one question of an assignment list as Gson reads it. It carries IDs for board, medium,
 * class and subject, ID and name pairs for chapter, textbook chapter, Bloom taxonomy, difficulty,
 * length and nature, and the question's text, answer, hint, marks and numbering. It has the same
 * keys as RfQuestionDataList plus QueNumber, QueIndex and myIndex. Marks, source and the indexes
 * are stored as primitives, so missing keys read as zero instead of null.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfQuestionDataAssignList {
    /**
     * The key "Questionid" has a lower-case i and must match the JSON exactly.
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
    @SerializedName("ChapterId")
    @Expose
    private String chapterId;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    @SerializedName("QuestionDescription")
    @Expose
    private String questionDescription;
    @SerializedName("QuestionAnswer")
    @Expose
    private String questionAnswer;
    /**
     * Each ID and its name are separate fields, and setting one never updates the other. Changing
     * a question's Bloom level, difficulty, length or nature therefore means setting both.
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
     * This is a primitive double, so a missing or null key leaves 0.0, and fractional marks such
     * as 2.5 are kept as they are.
     */
    @SerializedName("Marks")
    @Expose
    private double marks;
    /**
     * The textbook chapter pair is held apart from chapterId and chapterName above, and nothing in
     * the class keeps the two pairs in step.
     */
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
     * This is a primitive int, so an absent source reads as 0, the same as a source sent as 0.
     */
    @SerializedName("QuestionSource")
    @Expose
    private int questionSource;
    /**
     * QueNumber is a String and QueIndex is an int. A label such as "1a" fits the first, while the
     * second holds a plain number that defaults to 0.
     */
    @SerializedName("QueNumber")
    @Expose
    private String QueNumber;
    @SerializedName("QueIndex")
    @Expose
    private int QueIndex;

    /**
     * This is the only camelCase key. Because it is annotated, Gson also writes it out as
     * "myIndex" whenever this object is serialized to JSON.
     */
    @SerializedName("myIndex")
    @Expose
    private int myIndex;

    public int getMyIndex() {
        return myIndex;
    }

    public void setMyIndex(int myIndex) {
        this.myIndex = myIndex;
    }

    public int getQueIndex() {
        return QueIndex;
    }

    /**
     * The setter assigns without this. because its parameter differs from the upper-case field
     * only in case. setQueNumber below does the same.
     */
    public void setQueIndex(int queIndex) {
        QueIndex = queIndex;
    }

    public String getQueNumber() {
        return QueNumber;
    }

    public void setQueNumber(String queNumber) {
        QueNumber = queNumber;
    }

    /**
     * The getter returns the primitive, so there is no null case to check, unlike
     * RfQuestionDataList.getMarks.
     */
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

    /**
     * The hint, like every String field here, stays null when its key is missing or null in the
     * JSON.
     */
    public void setQuestionHint(String questionHint) {
        this.questionHint = questionHint;
    }
}
