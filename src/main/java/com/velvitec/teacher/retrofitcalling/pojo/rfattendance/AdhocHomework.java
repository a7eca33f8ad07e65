/*
 * Holds one class-and-section record that Gson builds from a JSON response. It carries the class,
 * section and class-teacher identifiers and names, a section status code, and two lists of
 * per-subject entries, stored under the keys lstAttandanceSubjectData and
 * lstAttandanceSubjectData_adhoc. Each field is bound to its JSON key by @SerializedName, so the
 * Java names can change freely but the annotation strings must match the server keys exactly.
 * AttendenceList uses the same key set; this type differs in using the underscore-suffixed element
 * classes and in not implementing Serializable.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdhocHomework {

    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("SectionName")
    @Expose
    private String sectionName;
    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("SectionID")
    @Expose
    private String sectionID;
    /**
     * This is a boxed Integer, so it stays null when the key is absent or null in the JSON, and
     * unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("SectionStatus")
    @Expose
    private Integer sectionStatus;
    @SerializedName("ClassTeacherUserID")
    @Expose
    private String classTeacherUserID;
    @SerializedName("ClassTeacherName")
    @Expose
    private String classTeacherName;
    /**
     * The list starts as null and stays null if the response omits the key, so callers get null
     * rather than an empty list. When the key is present, Gson replaces the reference with a new
     * list whose order follows the JSON array.
     */
    @SerializedName("lstAttandanceSubjectData")
    @Expose
    private List<LstAttandanceSubjectDatum_> lstAttandanceSubjectData = null;
    /**
     * The Java name leaves out the _adhoc suffix that the JSON key carries, so this binding rests
     * only on the annotation string.
     */
    @SerializedName("lstAttandanceSubjectData_adhoc")
    @Expose
    private List<LstAdhocAttandanceSubjectDatum_> lstAdhocAttandanceSubjectData = null;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public Integer getSectionStatus() {
        return sectionStatus;
    }

    public void setSectionStatus(Integer sectionStatus) {
        this.sectionStatus = sectionStatus;
    }

    public String getClassTeacherUserID() {
        return classTeacherUserID;
    }

    public void setClassTeacherUserID(String classTeacherUserID) {
        this.classTeacherUserID = classTeacherUserID;
    }

    public String getClassTeacherName() {
        return classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * every holder of this object.
     */
    public List<LstAttandanceSubjectDatum_> getLstAttandanceSubjectData() {
        return lstAttandanceSubjectData;
    }

    public void setLstAttandanceSubjectData(List<LstAttandanceSubjectDatum_> lstAttandanceSubjectData) {
        this.lstAttandanceSubjectData = lstAttandanceSubjectData;
    }

    public List<LstAdhocAttandanceSubjectDatum_> getLstAdhocAttandanceSubjectData() {
        return lstAdhocAttandanceSubjectData;
    }

    public void setLstAdhocAttandanceSubjectData(List<LstAdhocAttandanceSubjectDatum_> lstAdhocAttandanceSubjectData) {
        this.lstAdhocAttandanceSubjectData = lstAdhocAttandanceSubjectData;
    }
}
