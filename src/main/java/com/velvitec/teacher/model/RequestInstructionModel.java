/*
 * Pairs a paper-template id and a homework flag with a list of RequestInstructionListModel
 * entries.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class RequestInstructionModel {
    String EAPaperTemplateID;
    /**
     * Defaults to true, so only setHomework(false) marks the request as not homework.
     */
    boolean IsHomework = true;
    /**
     * Null until setLstPaperInstructions stores the caller's list.
     */
    ArrayList<RequestInstructionListModel> lstPaperInstructions;

    public String getEAPaperTemplateID() {
        return EAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String EAPaperTemplateID) {
        this.EAPaperTemplateID = EAPaperTemplateID;
    }

    public ArrayList<RequestInstructionListModel> getLstPaperInstructions() {
        return lstPaperInstructions;
    }

    public void setLstPaperInstructions(ArrayList<RequestInstructionListModel> lstPaperInstructions) {
        this.lstPaperInstructions = lstPaperInstructions;
    }

    public boolean isHomework() {
        return IsHomework;
    }

    public void setHomework(boolean homework) {
        IsHomework = homework;
    }
}
