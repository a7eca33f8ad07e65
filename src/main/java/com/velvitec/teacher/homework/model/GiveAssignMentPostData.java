/*
 * Bundles the institute, subject, board, medium, class and paper template IDs plus an OMR flag;
 * all of them are set once through the constructor, and the class has no setters to change them.
 */
package com.velvitec.teacher.homework.model;

public class GiveAssignMentPostData {

    private String InstituteID;
    private String SubjectID;
    private String BoardID;
    private String MediumID;
    private String ClassID;
    private String EAPaperTemplateID;
    private boolean IsOMRPaper;


    @Override
    public String toString() {
        return "GiveAssignMentPostData{" +
                "InstituteID='" + InstituteID + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", BoardID='" + BoardID + '\'' +
                ", MediumID='" + MediumID + '\'' +
                ", ClassID='" + ClassID + '\'' +
                ", EAPaperTemplateID='" + EAPaperTemplateID + '\'' +
                ", IsOMRPaper=" + IsOMRPaper +
                '}';
    }

    /**
     * Arguments are stored in the order the fields are declared; a null ID is kept as null and
     * shows as 'null' inside quotes in toString.
     */
    public GiveAssignMentPostData(String InstituteID, String SubjectID, String BoardID, String MediumID, String ClassID, String EAPaperTemplateID, boolean IsOMRPaper) {
        this.InstituteID = InstituteID;
        this.SubjectID = SubjectID;
        this.BoardID = BoardID;
        this.MediumID = MediumID;
        this.ClassID = ClassID;
        this.EAPaperTemplateID = EAPaperTemplateID;
        this.IsOMRPaper = IsOMRPaper;
    }
}
