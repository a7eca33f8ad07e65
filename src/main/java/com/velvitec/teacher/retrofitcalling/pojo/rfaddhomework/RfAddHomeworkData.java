/*
 * Holds one record of paper, exam, class and subject identifiers plus marks, counts and flags, as
 * read from or written to JSON. Each private field is bound to a JSON key by @SerializedName and
 * is reachable only through its getter and setter pair. Gson reads or writes the fields directly
 * by reflection, and the accessors carry no checks and add no logic. Every field is a reference
 * type, so any key the JSON omits becomes null rather than zero or false, and callers must
 * null-check before unboxing. Fields typed Object take whatever shape the JSON holds, which the
 * caller has to inspect at runtime.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfaddhomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfAddHomeworkData {


    /**
     * The field name starts with a lowercase e before the capital A, while the accessors are named
     * getEAPaperTemplateID; Gson binds the key through the annotation, not the field name.
     */
    @SerializedName("EAPaperTemplateID")
    @Expose
    private String eAPaperTemplateID;
    /**
     * Kept as the raw JSON string; nothing here parses or validates the date format, so callers
     * must parse it themselves.
     */
    @SerializedName("ExamDateTime")
    @Expose
    private String examDateTime;
    /**
     * Boxed code with no mapping in this class; an absent key leaves null, and a JSON number with
     * a fractional part fails Gson parsing.
     */
    @SerializedName("PaperType")
    @Expose
    private Integer paperType;
    @SerializedName("ExamGroupID")
    @Expose
    private String examGroupID;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Typed Object, so Gson stores a JSON string as String, a number as Double, an object as a map
     * and an array as a list; a cast to String throws if the JSON holds anything else.
     */
    @SerializedName("ExamGroupName")
    @Expose
    private Object examGroupName;
    @SerializedName("PaperGenerationMethod")
    @Expose
    private Integer paperGenerationMethod;
    /**
     * Double lets fractional marks through, such as 12.5; null when the key is absent.
     */
    @SerializedName("TotalMarks")
    @Expose
    private Double totalMarks;
    /**
     * Boxed integer with no unit stated in this class; null when absent, so unboxing needs a
     * check.
     */
    @SerializedName("Duration")
    @Expose
    private Integer duration;
    @SerializedName("TotalQuestionCount")
    @Expose
    private Integer totalQuestionCount;
    @SerializedName("InstituteID")
    @Expose
    private String instituteID;
    @SerializedName("InstituteUserID")
    @Expose
    private String instituteUserID;
    /**
     * Numeric status code paired with an Object text field below; the two are filled
     * independently, so one can be null while the other is set.
     */
    @SerializedName("PaperTemplateStatus")
    @Expose
    private Integer paperTemplateStatus;
    @SerializedName("PaperTemplateStatusText")
    @Expose
    private Object paperTemplateStatusText;
    @SerializedName("ExamStatus")
    @Expose
    private Integer examStatus;
    @SerializedName("ExamStatusText")
    @Expose
    private Object examStatusText;
    @SerializedName("BoardID")
    @Expose
    private String boardID;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("ClassName")
    @Expose
    private Object className;
    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
    @SerializedName("SubjectName")
    @Expose
    private Object subjectName;
    @SerializedName("SubjectCode")
    @Expose
    private Object subjectCode;
    @SerializedName("CreatedByName")
    @Expose
    private Object createdByName;
    @SerializedName("UpdatedByName")
    @Expose
    private Object updatedByName;
    @SerializedName("CreatedDateTime")
    @Expose
    private Object createdDateTime;
    @SerializedName("UpdatedDateTime")
    @Expose
    private Object updatedDateTime;
    /**
     * The key is spelled TotalSelectedChepter, and changing the annotation value would stop Gson
     * from matching the JSON key.
     */
    @SerializedName("TotalSelectedChepter")
    @Expose
    private Integer totalSelectedChepter;
    @SerializedName("TotalSelectedBooks")
    @Expose
    private Integer totalSelectedBooks;
    /**
     * Object like the other text-like fields, so its runtime type follows the JSON value.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Boxed Boolean gives three states: true, false, or null when the key is absent; an if test on
     * it unboxes and throws on null.
     */
    @SerializedName("IsSchoolMaterial")
    @Expose
    private Boolean isSchoolMaterial;
    @SerializedName("IsSolved")
    @Expose
    private Boolean isSolved;
    @SerializedName("IsOMRPaper")
    @Expose
    private Boolean isOMRPaper;
    @SerializedName("IsTemplate")
    @Expose
    private Boolean isTemplate;
    /**
     * Kept apart from eAPaperTemplateID; nothing in this class links the two values or copies one
     * into the other.
     */
    @SerializedName("SelectedEAPaperTemplateID")
    @Expose
    private String selectedEAPaperTemplateID;
    /**
     * Double, so values such as 0.25 survive; the class does not enforce a sign or range.
     */
    @SerializedName("NegativeMarks")
    @Expose
    private Double negativeMarks;
    /**
     * Raw string paired with the Object text form below, neither of them parsed here.
     */
    @SerializedName("SystemDateTime")
    @Expose
    private String systemDateTime;
    @SerializedName("SystemDateTimeText")
    @Expose
    private Object systemDateTimeText;
    @SerializedName("AcademicYearID")
    @Expose
    private String academicYearID;
    /**
     * Another lowercase-e field whose accessors use the EA prefix; the key comes from the
     * annotation.
     */
    @SerializedName("EAExamAssignID")
    @Expose
    private String eAExamAssignID;
    @SerializedName("SectionID")
    @Expose
    private String sectionID;


    public String getEAPaperTemplateID() {
        return eAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String eAPaperTemplateID) {
        this.eAPaperTemplateID = eAPaperTemplateID;
    }

    /**
     * Returns the wrapper, possibly null; callers comparing with Boolean.TRUE.equals avoid an
     * unboxing failure.
     */
    public Boolean getIsTemplate() {
        return isTemplate;
    }

    /**
     * Accepts null, which Gson then leaves out of JSON output unless the Gson instance is built
     * with serializeNulls.
     */
    public void setIsTemplate(Boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    public String getExamDateTime() {
        return examDateTime;
    }

    public void setExamDateTime(String examDateTime) {
        this.examDateTime = examDateTime;
    }

    public Integer getPaperType() {
        return paperType;
    }

    public void setPaperType(Integer paperType) {
        this.paperType = paperType;
    }

    public String getExamGroupID() {
        return examGroupID;
    }

    public void setExamGroupID(String examGroupID) {
        this.examGroupID = examGroupID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the value as Gson built it, so callers must check its type before casting.
     */
    public Object getExamGroupName() {
        return examGroupName;
    }

    public void setExamGroupName(Object examGroupName) {
        this.examGroupName = examGroupName;
    }

    public Integer getPaperGenerationMethod() {
        return paperGenerationMethod;
    }

    public void setPaperGenerationMethod(Integer paperGenerationMethod) {
        this.paperGenerationMethod = paperGenerationMethod;
    }

    /**
     * May return null when the key was absent; adding it to a double unboxes and throws.
     */
    public Double getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(Double totalMarks) {
        this.totalMarks = totalMarks;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(Integer totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public String getInstituteID() {
        return instituteID;
    }

    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    public Integer getPaperTemplateStatus() {
        return paperTemplateStatus;
    }

    public void setPaperTemplateStatus(Integer paperTemplateStatus) {
        this.paperTemplateStatus = paperTemplateStatus;
    }

    public Object getPaperTemplateStatusText() {
        return paperTemplateStatusText;
    }

    public void setPaperTemplateStatusText(Object paperTemplateStatusText) {
        this.paperTemplateStatusText = paperTemplateStatusText;
    }

    public Integer getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(Integer examStatus) {
        this.examStatus = examStatus;
    }

    public Object getExamStatusText() {
        return examStatusText;
    }

    public void setExamStatusText(Object examStatusText) {
        this.examStatusText = examStatusText;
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

    public Object getClassName() {
        return className;
    }

    public void setClassName(Object className) {
        this.className = className;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public Object getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(Object subjectName) {
        this.subjectName = subjectName;
    }

    public Object getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(Object subjectCode) {
        this.subjectCode = subjectCode;
    }

    public Object getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(Object createdByName) {
        this.createdByName = createdByName;
    }

    public Object getUpdatedByName() {
        return updatedByName;
    }

    public void setUpdatedByName(Object updatedByName) {
        this.updatedByName = updatedByName;
    }

    public Object getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(Object createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public Object getUpdatedDateTime() {
        return updatedDateTime;
    }

    public void setUpdatedDateTime(Object updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

    public Integer getTotalSelectedChepter() {
        return totalSelectedChepter;
    }

    public void setTotalSelectedChepter(Integer totalSelectedChepter) {
        this.totalSelectedChepter = totalSelectedChepter;
    }

    public Integer getTotalSelectedBooks() {
        return totalSelectedBooks;
    }

    public void setTotalSelectedBooks(Integer totalSelectedBooks) {
        this.totalSelectedBooks = totalSelectedBooks;
    }

    /**
     * Same Object rules as the other text-like getters; String.valueOf on a null result gives the
     * four-letter text null.
     */
    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Boolean getIsSchoolMaterial() {
        return isSchoolMaterial;
    }

    public void setIsSchoolMaterial(Boolean isSchoolMaterial) {
        this.isSchoolMaterial = isSchoolMaterial;
    }

    public Boolean getIsSolved() {
        return isSolved;
    }

    public void setIsSolved(Boolean isSolved) {
        this.isSolved = isSolved;
    }

    public Boolean getIsOMRPaper() {
        return isOMRPaper;
    }

    public void setIsOMRPaper(Boolean isOMRPaper) {
        this.isOMRPaper = isOMRPaper;
    }

    public String getSelectedEAPaperTemplateID() {
        return selectedEAPaperTemplateID;
    }

    public void setSelectedEAPaperTemplateID(String selectedEAPaperTemplateID) {
        this.selectedEAPaperTemplateID = selectedEAPaperTemplateID;
    }

    public Double getNegativeMarks() {
        return negativeMarks;
    }

    /**
     * Stores without a range check, so a caller can set any Double, including null.
     */
    public void setNegativeMarks(Double negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public String getSystemDateTime() {
        return systemDateTime;
    }

    public void setSystemDateTime(String systemDateTime) {
        this.systemDateTime = systemDateTime;
    }

    public Object getSystemDateTimeText() {
        return systemDateTimeText;
    }

    public void setSystemDateTimeText(Object systemDateTimeText) {
        this.systemDateTimeText = systemDateTimeText;
    }

    public String getAcademicYearID() {
        return academicYearID;
    }

    public void setAcademicYearID(String academicYearID) {
        this.academicYearID = academicYearID;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    /**
     * Returns eAExamAssignID, which only Gson or setEAExamAssignID below sets; nothing else in the
     * class touches it.
     */
    public String getEAExamAssignID() {
        return eAExamAssignID;
    }

    public void setEAExamAssignID(String eAExamAssignID) {
        this.eAExamAssignID = eAExamAssignID;
    }
}
