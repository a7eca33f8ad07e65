/*
 * Carries the filters and paging values for requesting a page of questions: template ID, marks,
 * class, subject, chapter and topic ID lists, OMR flag, page index, page size and paper type, all
 * fixed by the single constructor.
 */
package com.velvitec.teacher.homework.model;

import java.util.List;

public class QuestionListAssignmentPost {
    private String EAPaperTemplateID;
    private Integer Marks;
    private String ClassID;
    private String SubjectID;
    /**
     * The constructor overwrites these null initializers, so both lists end up exactly as passed,
     * null included, and are held by reference rather than copied.
     */
    private List<String> ChapterIDs = null;
    private List<String> TopicIDs = null;
    private Boolean IsOMRPaper;
    private Integer PageIndex;
    private Integer PageSize;
    private Integer PaperType;


    public QuestionListAssignmentPost(String EAPaperTemplateID, Integer marks, String classId, String subjectID, List<String> chapterIds, List<String> topicIds, Boolean isOMRPaper, Integer pageIndex, Integer pageSize, Integer paperType) {
        this.EAPaperTemplateID = EAPaperTemplateID;
        Marks = marks;
        ClassID = classId;
        SubjectID = subjectID;
        ChapterIDs = chapterIds;
        TopicIDs = topicIds;
        IsOMRPaper = isOMRPaper;
        PageIndex = pageIndex;
        PageSize = pageSize;
        PaperType = paperType;
    }


    /**
     * The lists print through their own toString, e.g. [a, b], and null values print as null.
     */
    @Override
    public String toString() {
        return "QuestionListAssignmentPost{" +
                "EAPaperTemplateID='" + EAPaperTemplateID + '\'' +
                ", Marks=" + Marks +
                ", ClassID='" + ClassID + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", ChapterIDs=" + ChapterIDs +
                ", TopicIDs=" + TopicIDs +
                ", IsOMRPaper=" + IsOMRPaper +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", PaperType=" + PaperType +
                '}';
    }
}
