/*
 * Wraps a single paper-template id, read and written through one getter and setter without checks.
 */
package com.velvitec.teacher.model;

public class RequestDeleteQuestionModel {
    private String EAPaperTemplateID;

    public String getEAPaperTemplateID() {
        return EAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String EAPaperTemplateID) {
        this.EAPaperTemplateID = EAPaperTemplateID;
    }
}
