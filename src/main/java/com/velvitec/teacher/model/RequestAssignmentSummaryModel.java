/*
 * Wraps one paper-template id; the setter needs this. because its parameter has the same name as
 * the field.
 */
package com.velvitec.teacher.model;

public class RequestAssignmentSummaryModel {
    private String EAPaperTemplateID;

    public String getEAPaperTemplateID() {
        return EAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String EAPaperTemplateID) {
        this.EAPaperTemplateID = EAPaperTemplateID;
    }
}
