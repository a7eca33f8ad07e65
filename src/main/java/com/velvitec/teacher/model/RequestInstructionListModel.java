/*
 * Describes one instruction to send: title, text, number, marks and two flags, each with a getter
 * and setter.
 */
package com.velvitec.teacher.model;

public class RequestInstructionListModel {
    private String title;
    String Instruction;
    /**
     * Defaults here mean a new object has no OR option, zero marks and counts as a header
     * instruction until setHeaderInstruction(false) is called.
     */
    boolean HaveOr = false;
    int TotalMarks = 0;
    boolean IsHeaderInstruction = true;
    /**
     * Primitive int, so it is 0 until setInstructionNumber runs.
     */
    int InstructionNumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    public boolean isHaveOr() {
        return HaveOr;
    }

    public void setHaveOr(boolean haveOr) {
        HaveOr = haveOr;
    }

    public int getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        TotalMarks = totalMarks;
    }

    /**
     * The accessor names drop the Is prefix of the IsHeaderInstruction field.
     */
    public boolean isHeaderInstruction() {
        return IsHeaderInstruction;
    }

    public void setHeaderInstruction(boolean headerInstruction) {
        IsHeaderInstruction = headerInstruction;
    }

    public int getInstructionNumber() {
        return InstructionNumber;
    }

    public void setInstructionNumber(int instructionNumber) {
        InstructionNumber = instructionNumber;
    }
}
