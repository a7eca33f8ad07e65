/*
 * Holds one question entry with its identifiers, position indexes, type, marks, answer text and
 * the chapter, textbook and classification labels attached to it. Every member is a plain getter
 * and setter pair except getQuestionDescriptionHtml, which parses the stored description into
 * styled text on each call. The Integer and Boolean fields and the two Object fields stay null
 * until set, so callers that unbox or cast them must check first.
 */
package com.velvitec.teacher.homework.model;

import android.text.Html;
import android.text.Spanned;

public class AssignmentSummeryQuestionModel {
    /**
     * Unlike every other field it has no access modifier, so it is package-private and classes in
     * this package can reach it without the accessors; as a primitive it starts at 0.
     */
    int mainPosition;
    /**
     * Typed as Object, so whatever value was set is returned unchanged and a caller must cast it
     * to the type it expects.
     */
    private Object questionHint;
    private Object listUserValidationInfoMember;
    private String eAPaperTemplateID;
    private String instructionId;
    private String questionid;
    /**
     * The boxed Integer fields are null until set; unboxing one, such as assigning getMarks() to
     * an int, throws NullPointerException in that case.
     */
    private Integer questionType;
    private Integer queIndex;
    private Integer subQuestionIndex;
    private String questionDescription;
    private String questionAnswer;
    private String paperQuestionId;
    /**
     * A Boolean rather than boolean, so it has three states; writing if (getIsOr()) throws when it
     * was never set.
     */
    private Boolean isOr;
    private Integer questionSource;
    private Integer marks;
    private String paperSetMappingId;
    private String chapterId;
    private String chapterName;

    /**
     * The question number is kept as text, separate from the numeric queIndex and
     * subQuestionIndex, and nothing here keeps them in step.
     */
    private String queNumber;
    private String bloomTaxonomyID;
    private String bloomTaxonomyName;
    private String difficultyLevelID;
    private String difficultyLevelName;
    private String questionLengthID;
    private String questionLengthName;


    private String questionNatureID;
    private String questionNatureName;
    private String textbookChapterId;
    private String textbookChapterName;
    private String textBookID;
    private String textBookName;

    public int getMainPosition() {
        return mainPosition;
    }

    public void setMainPosition(int mainPosition) {
        this.mainPosition = mainPosition;
    }

    public String getPaperQuestionId() {
        return paperQuestionId;
    }

    public void setPaperQuestionId(String paperQuestionId) {
        this.paperQuestionId = paperQuestionId;
    }

    public String getEAPaperTemplateID() {
        return eAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String eAPaperTemplateID) {
        this.eAPaperTemplateID = eAPaperTemplateID;
    }

    public String getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(String instructionId) {
        this.instructionId = instructionId;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public Boolean getIsOr() {
        return isOr;
    }

    public void setIsOr(Boolean isOr) {
        this.isOr = isOr;
    }

    public Integer getQuestionSource() {
        return questionSource;
    }

    public void setQuestionSource(Integer questionSource) {
        this.questionSource = questionSource;
    }

    public Integer getMarks() {
        return marks;
    }

    public void setMarks(Integer marks) {
        this.marks = marks;
    }

    public Integer getQueIndex() {
        return queIndex;
    }

    public void setQueIndex(Integer queIndex) {
        this.queIndex = queIndex;
    }

    public Integer getSubQuestionIndex() {
        return subQuestionIndex;
    }

    public void setSubQuestionIndex(Integer subQuestionIndex) {
        this.subQuestionIndex = subQuestionIndex;
    }

    /**
     * chapterId and chapterName are independent of textbookChapterId and textbookChapterName;
     * setting one pair does not fill the other.
     */
    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTextbookChapterId() {
        return textbookChapterId;
    }

    public void setTextbookChapterId(String textbookChapterId) {
        this.textbookChapterId = textbookChapterId;
    }

    public String getTextbookChapterName() {
        return textbookChapterName;
    }

    public void setTextbookChapterName(String textbookChapterName) {
        this.textbookChapterName = textbookChapterName;
    }

    public String getQueNumber() {
        return queNumber;
    }

    public void setQueNumber(String queNumber) {
        this.queNumber = queNumber;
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

    public String getQuestionDescription() {
        return questionDescription;
    }

    /**
     * Parses questionDescription afresh on every call with the single-argument Html.fromHtml, so
     * repeated binding repeats the parse; markup becomes spans, while getQuestionDescription still
     * returns the raw HTML.
     */
    public Spanned getQuestionDescriptionHtml() {
        return Html.fromHtml(questionDescription);
    }

    /**
     * No parsed copy is kept, so a new description here changes what the next
     * getQuestionDescriptionHtml call renders.
     */
    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getPaperSetMappingId() {
        return paperSetMappingId;
    }

    public void setPaperSetMappingId(String paperSetMappingId) {
        this.paperSetMappingId = paperSetMappingId;
    }

    public Object getListUserValidationInfoMember() {
        return listUserValidationInfoMember;
    }

    /**
     * Accepts any object, including null; nothing ties it to a particular type.
     */
    public void setListUserValidationInfoMember(Object listUserValidationInfoMember) {
        this.listUserValidationInfoMember = listUserValidationInfoMember;
    }

    public Object getQuestionHint() {
        return questionHint;
    }

    /**
     * As with the other Object field, any value is accepted and handed back as-is.
     */
    public void setQuestionHint(Object questionHint) {
        this.questionHint = questionHint;
    }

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


}
