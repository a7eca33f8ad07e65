/*
 * Carries a paper template ID and a status string, both fixed by the constructor; the class has no
 * getters or setters, and toString is its only member that reads them.
 */
package com.velvitec.teacher.homework.model;

public class DeleteHomeworkPost {
    private String EAPaperTemplateID;
    private String Status;

    public DeleteHomeworkPost(String EAPaperTemplateID, String Status) {
        this.EAPaperTemplateID = EAPaperTemplateID;
        this.Status = Status;
    }

    @Override
    public String toString() {
        return "DeleteHomeworkPost{" +
                "EAPaperTemplateID='" + EAPaperTemplateID + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
