/*
 * Carries the five identifiers for an attendance request; the constructor fixes them all, since
 * there are no setters or getters.
 */
package com.velvitec.teacher.attendance.model;

public class AttendencePostModel {
    private String BoardID;

    @Override
    public String toString() {
        // Prints all five fields, each value wrapped in single quotes, with null printed as null.
        return "AttendencePostModel{" +
                "BoardID='" + BoardID + '\'' +
                ", MediumID='" + MediumID + '\'' +
                ", AttandanceDate='" + AttandanceDate + '\'' +
                ", InstituteID='" + InstituteID + '\'' +
                ", AcademicYearID='" + AcademicYearID + '\'' +
                '}';
    }

    private String MediumID;
    private String AttandanceDate;
    private String InstituteID;
    private String AcademicYearID;

    /**
     * Arguments map in order to BoardID, MediumID, AttandanceDate, InstituteID and AcademicYearID,
     * and none is checked.
     */
    public AttendencePostModel(String boardID, String mediumID, String attandanceDate, String instituteID,
                               String academicYearID){
        this.BoardID = boardID;
        this.MediumID = mediumID;
        this.AttandanceDate = attandanceDate;
        this.InstituteID = instituteID;
        this.AcademicYearID = academicYearID;
    }

}
