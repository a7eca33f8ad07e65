/*
 * Describes one paper instruction as read from or written to JSON by Gson: its ids, number, title,
 * text, marks and flags, each bound to a JSON key by @SerializedName and marked @Expose. A
 * separate editCheck flag sits beside them with no annotations and no JSON key of its own. Every
 * field has a getter and a setter with no checks.
 */
package com.velvitec.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructionList {
    @SerializedName("PaperInstructionId")
    @Expose
    private String paperInstructionId;
    /**
     * This and the other wrapper-typed fields are null when their key is absent, and unboxing such
     * a value throws NullPointerException.
     */
    @SerializedName("InstructionNumber")
    @Expose
    private Integer instructionNumber;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Instruction")
    @Expose
    private String instruction;
    @SerializedName("HaveOr")
    @Expose
    private Boolean haveOr;
    @SerializedName("TotalMarks")
    @Expose
    private Integer totalMarks;
    @SerializedName("IsHeaderInstruction")
    @Expose
    private Boolean isHeaderInstruction;
    /**
     * Typed Object, so Gson fills it with whatever generic structure the JSON holds, such as a
     * map, a list, a string, a number or null; listUserValidationInfoMember below is typed the
     * same way.
     */
    @SerializedName("Questions")
    @Expose
    private Object questions;
    @SerializedName("ListUserValidationInfoMember")
    @Expose
    private Object listUserValidationInfoMember;
    @SerializedName("PaperId")
    @Expose
    private String paperId;
    boolean editCheck = false;

    public boolean isEditCheck() {
        return editCheck;
    }

    public void setEditCheck(boolean editCheck) {
        this.editCheck = editCheck;
    }

    public String getPaperInstructionId() {
        return paperInstructionId;
    }

    public void setPaperInstructionId(String paperInstructionId) {
        this.paperInstructionId = paperInstructionId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public Integer getInstructionNumber() {
        return instructionNumber;
    }

    public void setInstructionNumber(Integer instructionNumber) {
        this.instructionNumber = instructionNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public Boolean getHaveOr() {
        return haveOr;
    }

    public void setHaveOr(Boolean haveOr) {
        this.haveOr = haveOr;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }

    public Boolean getIsHeaderInstruction() {
        return isHeaderInstruction;
    }

    public void setIsHeaderInstruction(Boolean isHeaderInstruction) {
        this.isHeaderInstruction = isHeaderInstruction;
    }

    public Object getQuestions() {
        return questions;
    }

    public void setQuestions(Object questions) {
        this.questions = questions;
    }

    public Object getListUserValidationInfoMember() {
        return listUserValidationInfoMember;
    }

    public void setListUserValidationInfoMember(Object listUserValidationInfoMember) {
        this.listUserValidationInfoMember = listUserValidationInfoMember;
    }

}
