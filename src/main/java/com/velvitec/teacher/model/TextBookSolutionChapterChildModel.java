/*
 * Holds one chapter ID and an int answer-visibility value for a textbook solution setting, with
 * plain accessors and a toString. An unset IsShowAnswer reads as 0. Instances fill
 * TextBookSolutionChildModel's Chapters list.
 */
package com.velvitec.teacher.model;

public class TextBookSolutionChapterChildModel {

    private String ChapterId;
    private int IsShowAnswer;

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public int getIsShowAnswer() {
        return IsShowAnswer;
    }

    public void setIsShowAnswer(int isShowAnswer) {
        IsShowAnswer = isShowAnswer;
    }

    @Override
    public String toString() {
        return "TextBookSolutionChapterChildModel{" +
                "ChapterId='" + ChapterId + '\'' +
                ", IsShowAnswer=" + IsShowAnswer +
                '}';
    }
}
