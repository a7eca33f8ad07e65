/*
 * Serializable record for one class and section, with the same JSON keys as AdhocHomework but with
 * its subject lists typed as LstAttandanceSubjectDatum and LstAdhocAttandanceSubjectDatum. Gson
 * fills it through the @SerializedName bindings. The Serializable marker lets instances be passed
 * wherever java.io.Serializable is required. Accessors are plain get/set pairs: setters store the
 * given reference as is, with no validation and no copying.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AttendenceList implements Serializable {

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
     * This is a boxed Integer, so it reads as null when the key is missing; check for null before
     * comparing it with an int or unboxing it.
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
     * This list defaults to null, not to an empty list, when the key is absent, so iterate over it
     * only after a null check.
     */
    @SerializedName("lstAttandanceSubjectData")
    @Expose
    private List<LstAttandanceSubjectDatum> lstAttandanceSubjectData = null;

    /**
     * Gson fills this from the key lstAttandanceSubjectData_adhoc even though the Java field name
     * places Adhoc elsewhere; only the annotation string decides the mapping.
     */
    @SerializedName("lstAttandanceSubjectData_adhoc")
    @Expose
    private List<LstAdhocAttandanceSubjectDatum> lstAdhocAttandanceSubjectData = null;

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
     * Hands back the live list rather than a copy, so a caller that adds or removes entries
     * changes this object.
     */
    public List<LstAttandanceSubjectDatum> getLstAttandanceSubjectData() {
        return lstAttandanceSubjectData;
    }

    public void setLstAttandanceSubjectData(List<LstAttandanceSubjectDatum> lstAttandanceSubjectData) {
        this.lstAttandanceSubjectData = lstAttandanceSubjectData;
    }

    public List<LstAdhocAttandanceSubjectDatum> getLstAdhocAttandanceSubjectData() {
        return lstAdhocAttandanceSubjectData;
    }

    public void setLstAdhocAttandanceSubjectData(List<LstAdhocAttandanceSubjectDatum> lstAdhocAttandanceSubjectData) {
        this.lstAdhocAttandanceSubjectData = lstAdhocAttandanceSubjectData;
    }
}
