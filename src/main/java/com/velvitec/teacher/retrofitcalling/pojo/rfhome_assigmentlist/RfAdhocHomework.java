/*
 * Gson target for each element of the "AdhocHomework" array in RfHomeAssignMentMain; it mirrors
 * RfHomeAssignmentList field for field, so both lists can be shown with the same
 * RfhomeAssignmentListChild rows.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RfAdhocHomework {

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
    @SerializedName("ClassTeacherUserID")
    @Expose
    private String classTeacherUserID;
    @SerializedName("ClassTeacherName")
    @Expose
    private String classTeacherName;
    /**
     * Reads the "_adhoc" key, not the regular list's "lstHomeworkSubjectData"; it stays null when
     * that key is missing, so callers must check before iterating.
     */
    @SerializedName("lstHomeworkSubjectData_adhoc")
    @Expose
    private List<RfhomeAssignmentListChild> lstAdhocHomeworkSubjectData = null;

    public String getClassName() {
        return className;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getClassID() {
        return classID;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getClassTeacherUserID() {
        return classTeacherUserID;
    }

    public String getClassTeacherName() {
        return classTeacherName;
    }

    public List<RfhomeAssignmentListChild> getLstAdhocHomeworkSubjectData() {
        return lstAdhocHomeworkSubjectData;
    }
}
