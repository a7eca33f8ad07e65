package com.velvitec.teacher.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the student list call for one attendance session: a flat list of students with their
 * current mark. data is null when the key is absent.
 */
public class AttendanceStudentListModel {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One student. IsPresent: 1 Present, 2 Absent, 3 Not applicable, 4 Leave, 5 Holiday, 0 not marked.
     */
    public static class Datum {

        @SerializedName("StudentName")
        @Expose
        private String studentName;

        @SerializedName("ProfileImageLink")
        @Expose
        private String profileImageLink;

        @SerializedName("EAStudentAcademicMappingID")
        @Expose
        private String eAStudentAcademicMappingID;

        @SerializedName("IsPresent")
        @Expose
        private int presentStatus;

        public String getStudentName() {
            return studentName;
        }

        public String getProfileImageLink() {
            return profileImageLink;
        }

        public String getEAStudentAcademicMappingID() {
            return eAStudentAcademicMappingID;
        }

        public int getPresentStatus() {
            return presentStatus;
        }

        public void setPresentStatus(int presentStatus) {
            this.presentStatus = presentStatus;
        }
    }
}
