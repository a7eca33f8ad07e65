/*
 * Carries four identifiers and an exam date-time string, all given to the constructor; only
 * toString reads them back.
 */
package com.velvitec.teacher.model;

public class HomeWorkAssignmentPost {
    private String BoardID;
    private String MediumID;
    private String InstituteID;
    private String ExamDateTime;
    private String AcademicYearID;

    @Override
    public String toString() {
        // Wraps each value in single quotes, so null prints as 'null'; e.g. BoardID "B1" with the
        // rest null gives HomeWorkAssignmentPost{BoardID='B1', MediumID='null', ...}.
        return "HomeWorkAssignmentPost{" +
                "BoardID='" + BoardID + '\'' +
                ", MediumID='" + MediumID + '\'' +
                ", InstituteID='" + InstituteID + '\'' +
                ", ExamDateTime='" + ExamDateTime + '\'' +
                ", AcademicYearID='" + AcademicYearID + '\'' +
                '}';
    }

    public HomeWorkAssignmentPost(String boardID, String mediumID, String instituteID, String examDateTime, String academicYearID) {
        BoardID = boardID;
        MediumID = mediumID;
        InstituteID = instituteID;
        ExamDateTime = examDateTime;
        AcademicYearID = academicYearID;
    }
}
