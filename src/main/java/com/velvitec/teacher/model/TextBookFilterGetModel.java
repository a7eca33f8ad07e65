/*
 * Carries a subject ID and an institute ID, set only through the constructor.
 */
package com.velvitec.teacher.model;

public class TextBookFilterGetModel {

    private String SubjectId, InstituteId;

    public TextBookFilterGetModel(String subjectId, String instituteId) {
        SubjectId = subjectId;
        InstituteId = instituteId;
    }
}
