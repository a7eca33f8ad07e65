/*
 * Groups an institute user, institute, class and subject id with a list of PaperSetChildPostModel
 * entries, each field set and read through plain accessors.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class PaperSetPostModel {
    private String InstituteUserID;
    private String InstituteID;
    private String ClassId;
    private String SubjectId;
    ArrayList<PaperSetChildPostModel> PaperSets;

    @Override
    public String toString() {
        // Builds on each entry's own toString, e.g. one child with paperID "P1" gives
        // PaperSets=[PaperSetChildPostModel{paperID='P1', isshowanswer=false}]; a null list prints
        // as PaperSets=null.
        return "PaperSetPostModel{" +
                "InstituteUserID='" + InstituteUserID + '\'' +
                ", InstituteID='" + InstituteID + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", SubjectId='" + SubjectId + '\'' +
                ", PaperSets=" + PaperSets +
                '}';
    }

    public String getInstituteUserID() {
        return InstituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        InstituteUserID = instituteUserID;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    /**
     * The list lives in the PaperSets field even though its accessors are named
     * getPaperSetChildPostModels and setPaperSetChildPostModels; it is null until set.
     */
    public ArrayList<PaperSetChildPostModel> getPaperSetChildPostModels() {
        return PaperSets;
    }

    public void setPaperSetChildPostModels(ArrayList<PaperSetChildPostModel> paperSetChildPostModels) {
        PaperSets = paperSetChildPostModels;
    }
}
