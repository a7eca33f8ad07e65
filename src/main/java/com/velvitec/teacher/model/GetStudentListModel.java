/*
 * Maps a JSON response into a success flag, a message and a list of sections, each section holding
 * its students, with Gson's @SerializedName naming the JSON key of every field. Getters expose the
 * parsed values. Only a student's selection flag can be changed afterwards, and the image link
 * getter turns a missing value into an empty string.
 */
package com.velvitec.teacher.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStudentListModel {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the response has no data key, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<Datum> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing GetStudentListModel;
     * StudentList below is built the same way.
     */
    public class Datum {

        @SerializedName("SectionID")
        private String sectionID;
        @SerializedName("SectionName")
        private String sectionName;
        @SerializedName("LstStudentData")
        private List<StudentList> studentsList = null;

        public String getSectionID() {
            return sectionID;
        }

        public String getSectionName() {
            return sectionName;
        }

        public List<StudentList> getStudentsList() {
            return studentsList;
        }
    }

    public class StudentList {

        @SerializedName("ProfileImageLink")
        private String ProfileImageLink;
        @SerializedName("EAStudentAcademicMappingID")
        private String eAStudentAcademicMappingID;
        @SerializedName("StudentID")
        private String studentID;
        @SerializedName("StudentName")
        private String studentName;
        @SerializedName("IsSelected")
        private Boolean isSelected;

        public String getStudentID() {
            return studentID;
        }

        public String getStudentName() {
            return studentName;
        }

        /**
         * Boolean wrapper: null when IsSelected is absent from the JSON, and unboxing that null
         * throws NullPointerException.
         */
        public Boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(Boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getEAStudentAcademicMappingID() {
            return eAStudentAcademicMappingID;
        }

        public String getProfileImageLink() {
            // TextUtils.isEmpty is true for both null and "", so a missing ProfileImageLink gives
            // "", while "a.png" comes back unchanged.
            return TextUtils.isEmpty(ProfileImageLink) ? "" : ProfileImageLink;
        }
    }
}
