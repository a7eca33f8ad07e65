/*
 * Holds one class, section and subject row of assignment counts and derives from them a display
 * title, a progress string and a status code. The counts are set as ints, but only totalAssignment
 * has a plain getter; the submitted count is read back only through the derived getters.
 */
package com.velvitec.teacher.homework.model;

import com.velvitec.teacher.utility.Utility;

public class AssignmentClassDetailsModel {
          private int totalAssignment;
          private String sectionName;
          private String subjectId;
          private String EAExamAssignID;
          private String subjectTeacherUserID;
          private String className;
          private String subjectName;
          private int noOfAssignmentSubmitted;

    public int getTotalAssignment() {
        return totalAssignment;
    }

    public void setTotalAssignment(int totalAssignment) {
        this.totalAssignment = totalAssignment;
    }

    public void setNoOfAssignmentSubmitted(int noOfAssignmentSubmitted) {
        this.noOfAssignmentSubmitted = noOfAssignmentSubmitted;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectTeacherUserID() {
        return subjectTeacherUserID;
    }

    public void setSubjectTeacherUserID(String subjectTeacherUserID) {
        this.subjectTeacherUserID = subjectTeacherUserID;
    }

    public String getCompleteClassSectionName() {
        // Each part goes through Utility.capitalLetterFirst and is joined as
        // Class-<class>-<section> - <subject>, with no spaces around the first two hyphens.
        return "Class-" + Utility.capitalLetterFirst(className) + "-" + Utility.capitalLetterFirst(sectionName) + " - " + Utility.capitalLetterFirst(subjectName);
    }

    public String getNoOfAssignmentSubmitted() {
        // For example, 3 submitted of 5 gives the text 3/5 Completed followed by a trailing space.
        return noOfAssignmentSubmitted + "/" + totalAssignment + " Completed ";
    }

    public String getEAExamAssignID() {
        return EAExamAssignID;
    }

    public void setEAExamAssignID(String EAExamAssignID) {
        this.EAExamAssignID = EAExamAssignID;
    }

    public int getAssignmentStatus() {
        // 0 when submitted equals total, including 0 of 0; 1 when they differ and none are
        // submitted, e.g. 0 of 5; 2 when they differ and at least one is, e.g. 3 of 5. A negative
        // submitted count that differs from the total also leaves 0.
        int status=0;
        if (totalAssignment != noOfAssignmentSubmitted) {
            if (noOfAssignmentSubmitted == 0) {
                status = 1;
            } else if (noOfAssignmentSubmitted > 0) {
                status = 2;
            }
        }

        return status;
    }


}
