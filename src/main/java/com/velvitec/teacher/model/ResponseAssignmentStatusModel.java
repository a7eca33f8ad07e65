/*
 * Gson fills the top-level success flag, the message and a Data object. Data holds the class,
 * section and subject names and a list of StudentList entries. Each entry has the student's ID,
 * name, picture link, submission ID, status code and last update time. No field has a setter, and
 * absent keys leave reference fields null.
 */
package com.velvitec.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the assignment-status call: the class, section and subject of one homework and the
 * state of each student's submission.
 */
public class ResponseAssignmentStatusModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the "data" key is absent, so the student list can only be reached after a null
     * check.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Boxed, so it is null when "success" is absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * ClassName, SectionName and SubjectName describe the one homework the student list
         * belongs to, and are null when their keys are absent.
         */
        @SerializedName("ClassName")
        @Expose
        private String className;
        @SerializedName("SectionName")
        @Expose
        private String sectionName;
        @SerializedName("SubjectName")
        @Expose
        private String subjectName;
        /**
         * Starts null and stays null if "StudentList" is absent. An empty JSON array gives an
         * empty list instead.
         */
        @SerializedName("StudentList")
        @Expose
        private List<StudentList> studentList = null;

        public String getClassName() {
            return className;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public List<StudentList> getStudentList() {
            return studentList;
        }
    }

    /**
     * One student's submission state for the homework.
     */
    public static class StudentList {

        @SerializedName("StudentID")
        @Expose
        private String studentID;
        @SerializedName("StudentName")
        @Expose
        private String studentName;
        @SerializedName("ProfileImageLink")
        @Expose
        private String profileImageLink;
        @SerializedName("HomeworkSubmissionID")
        @Expose
        private String homeworkSubmissionID;
        /**
         * Status code, e.g. 5 approved, 6 rejected, 7 pending, 12 received, 13 submitted,
         * 14 re-submitted. Boxed, so unboxing it throws when "HomeworkStatus" is absent.
         */
        @SerializedName("HomeworkStatus")
        @Expose
        private Integer homeworkStatus;
        /**
         * Kept as the raw string from the server. No date parsing happens here, so its format
         * depends on the reply.
         */
        @SerializedName("LastUpdatedDateTime")
        @Expose
        private String lastUpdatedDateTime;

        public String getStudentID() {
            return studentID;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getProfileImageLink() {
            return profileImageLink;
        }

        public String getHomeworkSubmissionID() {
            return homeworkSubmissionID;
        }

        public Integer getHomeworkStatus() {
            return homeworkStatus;
        }

        public String getLastUpdatedDateTime() {
            return lastUpdatedDateTime;
        }
    }
}
