/*
 * Holds one entry of a home-assignment list as Gson reads it from JSON. Each field is filled from
 * the key named in its @SerializedName, and the getters and setters only read and write those
 * fields, with no checks or conversion.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfhomeAssignmentListChild {

    @SerializedName("EAExamAssignID")
    @Expose
    private String eAExamAssignID;
    @SerializedName("EAPaperTemplateID")
    @Expose
    private String eAPaperTemplateID;
    @SerializedName("CreatedbyName")
    @Expose
    private String createdbyName;
    @SerializedName("SubjectID")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("SubjectTeacherUserID")
    @Expose
    private String SubjectTeacherUserID;
    /**
     * The counts and status are boxed Integer, so a missing or null key leaves them null rather
     * than 0, and unboxing one into an int then throws NullPointerException.
     */
    @SerializedName("TodaysHomeworkCount")
    @Expose
    private Integer todaysHomeworkCount;
    @SerializedName("TotalAssignStudentCount")
    @Expose
    private Integer totalAssignStudentCount;
    /**
     * The key must match the JSON exactly as spelled here; changing the spelling on one side only
     * would leave this field null.
     */
    @SerializedName("TotalAssinmentRecivedCount")
    @Expose
    private Integer totalAssinmentRecivedCount;
    /**
     * Unlike the other keys, this one is lower-case, and Gson matches it only as written.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public String geteAExamAssignID() {
        return eAExamAssignID;
    }

    public void seteAExamAssignID(String eAExamAssignID) {
        this.eAExamAssignID = eAExamAssignID;
    }

    public String geteAPaperTemplateID() {
        return eAPaperTemplateID;
    }

    public void seteAPaperTemplateID(String eAPaperTemplateID) {
        this.eAPaperTemplateID = eAPaperTemplateID;
    }

    public String getCreatedbyName() {
        return createdbyName;
    }

    public void setCreatedbyName(String createdbyName) {
        this.createdbyName = createdbyName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getTodaysHomeworkCount() {
        return todaysHomeworkCount;
    }

    public void setTodaysHomeworkCount(Integer todaysHomeworkCount) {
        this.todaysHomeworkCount = todaysHomeworkCount;
    }

    public Integer getTotalAssignStudentCount() {
        return totalAssignStudentCount;
    }

    public void setTotalAssignStudentCount(Integer totalAssignStudentCount) {
        this.totalAssignStudentCount = totalAssignStudentCount;
    }

    public Integer getTotalAssinmentRecivedCount() {
        return totalAssinmentRecivedCount;
    }

    public void setTotalAssinmentRecivedCount(Integer totalAssinmentRecivedCount) {
        this.totalAssinmentRecivedCount = totalAssinmentRecivedCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The accessors for SubjectTeacherUserID sit after the others. The setter assigns without
     * this. because its parameter differs from the upper-case field name only in case.
     */
    public String getSubjectTeacherUserID() {
        return SubjectTeacherUserID;
    }

    public void setSubjectTeacherUserID(String subjectTeacherUserID) {
        SubjectTeacherUserID = subjectTeacherUserID;
    }
}
