/*
 * Describes one class section, with its class, section name, institute and class teacher, as
 * parsed from JSON. Keys bind to private fields through @SerializedName, and the fields are read
 * or changed only through the accessors. The class implements Serializable, so whole instances can
 * go through Java serialization, which needs every field value to be serializable as well. With no
 * explicit serialVersionUID, Java derives one from the class shape, so adding, removing or
 * retyping a field stops older serialized copies from being read back.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ****************************************************************
 * View section data.
 * *****************************************************************
 */

public class DataSection implements Serializable {

    @SerializedName("InstituteUserID")
    @Expose
    private String instituteUserID;

    @SerializedName("ClassID")
    @Expose
    private String classID;

    @SerializedName("SectionName")
    @Expose
    private String sectionName;

    @SerializedName("ClassName")
    @Expose
    private String className;

    /**
     * The field is spelled aESectionID and the accessors getAESectionID and setAESectionID, but
     * the annotation fixes the JSON key AESectionID. Renaming the field therefore does not change
     * which key fills it, while editing the key string does.
     */
    @SerializedName("AESectionID")
    @Expose
    private String aESectionID;

    @SerializedName("InstituteID")
    @Expose
    private String instituteID;

    /**
     * Integer rather than int, so a missing key leaves these null, and assigning them to an int
     * throws NullPointerException.
     */
    @SerializedName("SectionStatus")
    @Expose
    private Integer sectionStatus;

    @SerializedName("NoOfSection")
    @Expose
    private Integer noOfSection;

    /**
     * Declared Object, so Gson stores whatever JSON type arrives: a string as String, a number as
     * Double, an object as a map, or null. Cast only after an instanceof check. Java serialization
     * of the whole instance also depends on this value being serializable.
     */
    @SerializedName("ClassTeacherName")
    @Expose
    private Object classTeacherName;
    @SerializedName("ClassTeacherUserID")
    @Expose
    private String classTeacherUserID;

    public String getAESectionID() {
        return aESectionID;
    }

    public void setAESectionID(String aESectionID) {
        this.aESectionID = aESectionID;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    public String getInstituteID() {
        return instituteID;
    }

    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getSectionStatus() {
        return sectionStatus;
    }

    public void setSectionStatus(Integer sectionStatus) {
        this.sectionStatus = sectionStatus;
    }

    public Integer getNoOfSection() {
        return noOfSection;
    }

    public void setNoOfSection(Integer noOfSection) {
        this.noOfSection = noOfSection;
    }

    public String getClassTeacherUserID() {
        return classTeacherUserID;
    }

    public void setClassTeacherUserID(String classTeacherUserID) {
        this.classTeacherUserID = classTeacherUserID;
    }

    public Object getClassTeacherName() {
        return classTeacherName;
    }

    public void setClassTeacherName(Object classTeacherName) {
        this.classTeacherName = classTeacherName;
    }
}
