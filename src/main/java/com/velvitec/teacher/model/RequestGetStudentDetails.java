/*
 * Wraps a single homework submission id, set and read through a plain getter and setter without
 * checks.
 */
package com.velvitec.teacher.model;

public class RequestGetStudentDetails {
    private String homeworkSubmissionID;

    public String getHomeworkSubmissionID() {
        return homeworkSubmissionID;
    }

    public void setHomeworkSubmissionID(String homeworkSubmissionID) {
        this.homeworkSubmissionID = homeworkSubmissionID;
    }
}
