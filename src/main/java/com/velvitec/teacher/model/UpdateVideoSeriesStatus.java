/*
 * Builds a video series status update: chapter, subject, institute, user and class IDs plus a list
 * of Data entries, each pairing a video group ID with a show-in-app status. Fields have package
 * access and no annotations. A serializer that reads field names, as Gson does by default, writes
 * them as spelled, such as ListCCS_VideoGroupInfoMember.
 */
package com.velvitec.teacher.model;

import java.util.List;

public class UpdateVideoSeriesStatus {

    String ChapterID;
    String SubjectID;
    String InstituteID;
    String InstituteUserID;
    String ClassID;
    /**
     * The list is stored by reference and is null until set.
     */
    List<Data> ListCCS_VideoGroupInfoMember;

    /**
     * Static nested, so entries are made with new UpdateVideoSeriesStatus.Data() without an outer
     * instance. ShowInAppStatus is held as a String, so the caller supplies its text form.
     */
    public static class Data {
        String VideoGroupID;
        String ShowInAppStatus;

        public String getShowInAppStatus() {
            return ShowInAppStatus;
        }

        public void setShowInAppStatus(String showInAppStatus) {
            ShowInAppStatus = showInAppStatus;
        }

        public String getVideoGroupID() {
            return VideoGroupID;
        }

        public void setVideoGroupID(String videoGroupID) {
            VideoGroupID = videoGroupID;
        }
    }

    public String getChapterID() {
        return ChapterID;
    }

    public void setChapterID(String chapterID) {
        ChapterID = chapterID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
    }

    public String getInstituteUserID() {
        return InstituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        InstituteUserID = instituteUserID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public List<Data> getListCCS_VideoGroupInfoMember() {
        return ListCCS_VideoGroupInfoMember;
    }

    public void setListCCS_VideoGroupInfoMember(List<Data> listCCS_VideoGroupInfoMember) {
        ListCCS_VideoGroupInfoMember = listCCS_VideoGroupInfoMember;
    }
}
