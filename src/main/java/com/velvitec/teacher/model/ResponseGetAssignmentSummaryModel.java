/*
 * Models the JSON reply for an assignment summary as Gson-mapped objects: a success flag and a
 * message wrap one Data object, which carries class, section and subject names, a paper template
 * ID and four lists. Questions are nested two deep: the Data key QuestionList holds one
 * QuestionData group per textbook, and each group holds its own QuestionList of single questions.
 * No field is validated or defaulted, so any key missing from the reply leaves its field null, and
 * callers must check lists and boxed numbers before use. Data, QuestionData and QuestionList add
 * small helpers that build a class heading, a textbook title with its count, and styled question
 * text.
 */
package com.velvitec.teacher.model;

import android.text.Html;
import android.text.Spanned;

import com.velvitec.teacher.utility.Utility;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetAssignmentSummaryModel {

    /**
     * Boxed Boolean rather than boolean, so a reply without this key leaves it null, and unboxing
     * getSuccess() directly in a condition then throws NullPointerException.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    /**
     * A single nested object rather than a list; it stays null when the reply carries no data key.
     */
    @SerializedName("data")
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("SubjectName")
        @Expose
        private String subjectName;
        @SerializedName("ClassName")
        @Expose
        private String className;
        @SerializedName("SectionName")
        @Expose
        private String sectionName;

        @SerializedName("EAPaperTemplateID")
        @Expose
        private String eAPaperTemplateID;
        /**
         * Starts as null and stays null, not empty, when the key is missing, so any loop over it
         * needs a null check first.
         */
        @SerializedName("lstInstruction")
        @Expose
        private List<InstructionList> instructionList = null;
        /**
         * Outer level of the question tree, with one QuestionData per textbook even though the
         * JSON key is QuestionList. The single questions sit one level lower, in
         * QuestionData.questionList.
         */
        @SerializedName("QuestionList")
        @Expose
        private List<QuestionData> questionData = null;
        /**
         * PDF and image attachments arrive under separate keys, and their element types have the
         * same shape. Which list a file sits in, not any field on it, is what separates the two
         * kinds.
         */
        @SerializedName("pdfFileList")
        @Expose
        private List<PdfFileList> pdfFileList = null;
        @SerializedName("imgFileList")
        @Expose
        private List<ImgFileList> imgFileList = null;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getEAPaperTemplateID() {
            return eAPaperTemplateID;
        }

        public List<InstructionList> getInstructionList() {
            return instructionList;
        }

        public List<PdfFileList> getPdfFileList() {
            return pdfFileList;
        }

        public List<ImgFileList> getImgFileList() {
            return imgFileList;
        }

        public List<QuestionData> getQuestionData() {
            return questionData;
        }

        /**
         * Passes each of the three parts through Utility.capitalLetterFirst and lays them out as
         * Class-<class>-<section> - <subject>, with a plain hyphen between class and section and a
         * spaced hyphen before the subject. If the helper returns 10, B and Science, the result is
         * Class-10-B - Science.
         */
        public String getClassDetails(){
            return "Class-"+ Utility.capitalLetterFirst(className)+"-"+
                    Utility.capitalLetterFirst(sectionName)+" - "+
                    Utility.capitalLetterFirst(subjectName);
        }

    }

    /**
     * One image attachment. fileSize and fileType are boxed Integers and stay null when the reply
     * leaves them out.
     */
    public class ImgFileList {

        @SerializedName("FilePath")
        @Expose
        private String filePath;
        @SerializedName("FileSize")
        @Expose
        private Integer fileSize;
        @SerializedName("EASchoolMaterialFileId")
        @Expose
        private String eASchoolMaterialFileId;
        @SerializedName("FileType")
        @Expose
        private Integer fileType;

        public Integer getFileType() {
            return fileType;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public String getEASchoolMaterialFileId() {
            return eASchoolMaterialFileId;
        }

        public void setEASchoolMaterialFileId(String eASchoolMaterialFileId) {
            this.eASchoolMaterialFileId = eASchoolMaterialFileId;
        }

    }

    /**
     * Has the same four mapped keys and accessors as ImgFileList; it is a separate type so the PDF
     * list has its own element class.
     */
    public class PdfFileList {

        @SerializedName("FilePath")
        @Expose
        private String filePath;
        @SerializedName("FileSize")
        @Expose
        private Integer fileSize;
        @SerializedName("EASchoolMaterialFileId")
        @Expose
        private String eASchoolMaterialFileId;
        @SerializedName("FileType")
        @Expose
        private Integer fileType;

        public Integer getFileType() {
            return fileType;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public String getEASchoolMaterialFileId() {
            return eASchoolMaterialFileId;
        }

        public void setEASchoolMaterialFileId(String eASchoolMaterialFileId) {
            this.eASchoolMaterialFileId = eASchoolMaterialFileId;
        }

    }

    /**
     * Groups the questions of one textbook. questionCount is stored as the reply sends it and is
     * never recomputed from questionList, so nothing here keeps the two in step.
     */
    public class QuestionData {

        @SerializedName("TextbookName")
        @Expose
        private String textbookName;
        @SerializedName("TextbookId")
        @Expose
        private String textbookId;
        @SerializedName("QuestionCount")
        @Expose
        private Integer questionCount;
        /**
         * Inner level of the question tree, under the same JSON key name QuestionList that Data
         * uses for the outer level.
         */
        @SerializedName("QuestionList")
        @Expose
        private List<QuestionList> questionList = null;

        public String getTextbookName() {
            return textbookName;
        }

        public void setTextbookName(String textbookName) {
            this.textbookName = textbookName;
        }

        public String getTextbookId() {
            return textbookId;
        }

        public void setTextbookId(String textbookId) {
            this.textbookId = textbookId;
        }

        public Integer getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Integer questionCount) {
            this.questionCount = questionCount;
        }

        public List<QuestionList> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionList> questionList) {
            this.questionList = questionList;
        }

        /**
         * Joins the name and the count into a group heading: Algebra with 12 gives Algebra (12).
         * String concatenation turns a null part into the text null, so a missing count yields
         * Algebra (null).
         */
        public String getTextBookTitle(){
            return textbookName+" ("+questionCount+")";
        }
    }

    /**
     * One question as it comes in the reply. It holds both IDs and display names for chapter,
     * Bloom taxonomy, difficulty, length and nature, along with the description, answer, marks and
     * ordering indexes.
     */
    public class QuestionList {
        int mainPosition;
        @SerializedName("PaperQuestionId")
        @Expose
        private String paperQuestionId;
        @SerializedName("EAPaperTemplateID")
        @Expose
        private String eAPaperTemplateID;
        @SerializedName("InstructionId")
        @Expose
        private String instructionId;
        @SerializedName("Questionid")
        @Expose
        private String questionid;
        @SerializedName("QuestionType")
        @Expose
        private Integer questionType;
        /**
         * Boxed Boolean, so a missing IsOr leaves it null, and unboxing getIsOr() directly in a
         * condition then throws NullPointerException.
         */
        @SerializedName("IsOr")
        @Expose
        private Boolean isOr;
        @SerializedName("QuestionSource")
        @Expose
        private Integer questionSource;
        /**
         * Whole-number marks. RfQuestionCheckListModel keeps marks as a double, so copying a value
         * there widens it (5 becomes 5.0), and passing a null here to that setter throws on
         * unboxing.
         */
        @SerializedName("Marks")
        @Expose
        private Integer marks;
        /**
         * QueIndex and SubQuestionIndex are boxed and may be null. QueNumber below, by contrast,
         * is a String and so can hold text that is not a plain number.
         */
        @SerializedName("QueIndex")
        @Expose
        private Integer queIndex;
        @SerializedName("SubQuestionIndex")
        @Expose
        private Integer subQuestionIndex;
        @SerializedName("ChapterId")
        @Expose
        private String chapterId;
        @SerializedName("ChapterName")
        @Expose
        private String chapterName;
        @SerializedName("TextbookChapterId")
        @Expose
        private String textbookChapterId;
        @SerializedName("TextbookChapterName")
        @Expose
        private String textbookChapterName;
        @SerializedName("QueNumber")
        @Expose
        private String queNumber;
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
        @SerializedName("QuestionDescription")
        @Expose
        private String questionDescription;
        @SerializedName("QuestionAnswer")
        @Expose
        private String questionAnswer;
        @SerializedName("PaperSetMappingId")
        @Expose
        private String paperSetMappingId;
        /**
         * Declared as Object, so Gson chooses the runtime type from the JSON: an object becomes a
         * map, an array a list, a string a String and a number a Double. Callers must check the
         * type before casting.
         */
        @SerializedName("ListUserValidationInfoMember")
        @Expose
        private Object listUserValidationInfoMember;
        /**
         * Also typed Object, unlike the String questionHint in RfQuestionCheckListModel, so moving
         * it across needs an explicit conversion.
         */
        @SerializedName("QuestionHint")
        @Expose
        private Object questionHint;
        /**
         * The textbook ID and name repeat on each question. Their keys, TextBookID and
         * TextBookName, differ in case from TextbookId and TextbookName on QuestionData.
         */
        @SerializedName("TextBookID")
        @Expose
        private String textBookID;
        @SerializedName("TextBookName")
        @Expose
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
         * Parses the stored markup into a styled Spanned on every call and caches nothing, so each
         * call parses again. getQuestionDescription returns the raw markup instead.
         */
        public Spanned getQuestionDescriptionHtml() {
            return Html.fromHtml(questionDescription);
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

        public String getPaperSetMappingId() {
            return paperSetMappingId;
        }

        public void setPaperSetMappingId(String paperSetMappingId) {
            this.paperSetMappingId = paperSetMappingId;
        }

        public Object getListUserValidationInfoMember() {
            return listUserValidationInfoMember;
        }

        public void setListUserValidationInfoMember(Object listUserValidationInfoMember) {
            this.listUserValidationInfoMember = listUserValidationInfoMember;
        }

        public Object getQuestionHint() {
            return questionHint;
        }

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
}
