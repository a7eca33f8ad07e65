/*
 * Holds academic year, institute and class ids and a list of section ids for one request, all with
 * plain accessors.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class RFStudentRequestModel {
    private String AcademicYearID;
    private String InstituteID;
    private String ClassID;
    /**
     * Starts as an empty list, so getSectionID returns a list that can be added to, unless
     * setSectionID replaces it, possibly with null.
     */
    private ArrayList<String> SectionID = new ArrayList<>();

    public String getAcademicYearID() {
        return AcademicYearID;
    }

    public void setAcademicYearID(String academicYearID) {
        AcademicYearID = academicYearID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
    }

    public ArrayList<String> getSectionID() {
        return SectionID;
    }

    public void setSectionID(ArrayList<String> sectionID) {
        SectionID = sectionID;
    }
}
