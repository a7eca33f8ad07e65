/*
 * Carries a homework submission id, a student id and an integer homework status, each with a plain
 * getter and setter.
 */
package com.velvitec.teacher.model;

public class RequestChangeStatus {
    private String HomeworkSubmissionID;

    /**
     * Primitive int, so it reads 0 until setHomeworkStatus runs and can never be null.
     */
    private int HomeworkStatus;
    private String StudentID;

    public String getHomeworkSubmissionID() {
        return HomeworkSubmissionID;
    }

    public void setHomeworkSubmissionID(String homeworkSubmissionID) {
        HomeworkSubmissionID = homeworkSubmissionID;
    }

    public int getHomeworkStatus() {
        return HomeworkStatus;
    }

    public void setHomeworkStatus(int homeworkStatus) {
        HomeworkStatus = homeworkStatus;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }
}
