/*
 * Holds one question's text, answer and hint, its classification as ID and name pairs, board,
 * medium, class, subject and chapter IDs, marks, source and position values. Each getter and
 * setter reads or writes one field directly, with no checks, copies or derived values. String
 * fields stay null and int fields stay 0 until set, so a reader sees those defaults for anything a
 * caller skipped. SaveQuestionListPostMainModel keeps a list of these as a paper's questions.
 */
package com.velvitec.teacher.model;

public class SaveQuestionListPostChildModel {

    /**
     * Most classification values come as ID and name pairs. Each half has its own setter, so
     * nothing here keeps an ID and its name in agreement, and a caller changing one must set the
     * other too.
     */
    private String QuestionDescription, QuestionAnswer, QuestionHint, QuestionLengthID, QuestionLengthName, QuestionNatureID,
            QuestionNatureName,TextbookChapterName,TextbookChapterId;
    /**
     * Board, medium, class and subject are held only as IDs, while chapter has both ChapterId and
     * ChapterName. ChapterId/ChapterName and TextbookChapterId/TextbookChapterName are separate
     * pairs with separate setters, so setting one pair leaves the other untouched.
     */
    private String BloomTaxonomyID, BloomTaxonomyName, DifficultyLevelID, DifficultyLevelName, BoardID, MediumID, ClassID,
            SubjectID, ChapterId, ChapterName, Questionid;
    /**
     * These are ints, so an unset value reads back as 0 rather than null, and a reader cannot tell
     * a skipped value from an explicit zero.
     */
    private int Marks, QuestionSource;
    /**
     * QueIndex is an int position while QueNumber is a String, and the two are independent, so
     * updating one never updates the other.
     */
    private int QueIndex;
    private String QueNumber;
    /**
     * myIndex is a further int position, separate from QueIndex. It is the only field starting in
     * lower case, which shows wherever field names are used as keys.
     */
    private int myIndex;

    public int getMarks() {
        return Marks;
    }

    public void setMarks(int marks) {
        Marks = marks;
    }

    public int getQuestionSource() {
        return QuestionSource;
    }

    public void setQuestionSource(int questionSource) {
        QuestionSource = questionSource;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getQuestionid() {
        return Questionid;
    }

    public void setQuestionid(String questionid) {
        Questionid = questionid;
    }

    public String getBoardID() {
        return BoardID;
    }

    public void setBoardID(String boardID) {
        BoardID = boardID;
    }

    public String getMediumID() {
        return MediumID;
    }

    public void setMediumID(String mediumID) {
        MediumID = mediumID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getQuestionDescription() {
        return QuestionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        QuestionDescription = questionDescription;
    }

    public String getQuestionAnswer() {
        return QuestionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        QuestionAnswer = questionAnswer;
    }

    public String getBloomTaxonomyID() {
        return BloomTaxonomyID;
    }

    public void setBloomTaxonomyID(String bloomTaxonomyID) {
        BloomTaxonomyID = bloomTaxonomyID;
    }

    public String getBloomTaxonomyName() {
        return BloomTaxonomyName;
    }

    public void setBloomTaxonomyName(String bloomTaxonomyName) {
        BloomTaxonomyName = bloomTaxonomyName;
    }

    public String getDifficultyLevelID() {
        return DifficultyLevelID;
    }

    public void setDifficultyLevelID(String difficultyLevelID) {
        DifficultyLevelID = difficultyLevelID;
    }

    public String getDifficultyLevelName() {
        return DifficultyLevelName;
    }

    public void setDifficultyLevelName(String difficultyLevelName) {
        DifficultyLevelName = difficultyLevelName;
    }

    public String getQuestionLengthID() {
        return QuestionLengthID;
    }

    public void setQuestionLengthID(String questionLengthID) {
        QuestionLengthID = questionLengthID;
    }

    public String getQuestionLengthName() {
        return QuestionLengthName;
    }

    public void setQuestionLengthName(String questionLengthName) {
        QuestionLengthName = questionLengthName;
    }

    public String getQuestionNatureID() {
        return QuestionNatureID;
    }

    public void setQuestionNatureID(String questionNatureID) {
        QuestionNatureID = questionNatureID;
    }

    public String getQuestionNatureName() {
        return QuestionNatureName;
    }

    public void setQuestionNatureName(String questionNatureName) {
        QuestionNatureName = questionNatureName;
    }

    public String getTextbookChapterName() {
        return TextbookChapterName;
    }

    public void setTextbookChapterName(String textbookChapterName) {
        TextbookChapterName = textbookChapterName;
    }

    public String getTextbookChapterId() {
        return TextbookChapterId;
    }

    public void setTextbookChapterId(String textbookChapterId) {
        TextbookChapterId = textbookChapterId;
    }

    public String getQuestionHint() {
        return QuestionHint;
    }

    public void setQuestionHint(String questionHint) {
        QuestionHint = questionHint;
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
}
