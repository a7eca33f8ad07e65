/*
 * Holds a subject id, an institute id and an integer paper type, with plain accessors and a
 * readable toString.
 */
package com.velvitec.teacher.model;

public class PreviousPaperGetModel {
    private String SubjectId;
    private String InstituteId;
    /**
     * Primitive int, so it is 0 until setPaperType runs and cannot be null.
     */
    private int PaperType;

    @Override
    public String toString() {
        // Quotes the two ids but not the number, e.g. a fresh object prints PaperType=0.
        return "PreviousPaperGetModel{" +
                "SubjectId='" + SubjectId + '\'' +
                ", InstituteId='" + InstituteId + '\'' +
                ", PaperType=" + PaperType +
                '}';
    }

    public int getPaperType() {
        return PaperType;
    }

    public void setPaperType(int paperType) {
        PaperType = paperType;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getInstituteId() {
        return InstituteId;
    }

    public void setInstituteId(String instituteId) {
        InstituteId = instituteId;
    }
}
