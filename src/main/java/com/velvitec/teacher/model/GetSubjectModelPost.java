/*
 * Holds a single class identifier with a plain getter and setter.
 */
package com.velvitec.teacher.model;

public class GetSubjectModelPost {
    private String ClassID;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }
}
