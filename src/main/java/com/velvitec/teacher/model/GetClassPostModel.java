/*
 * Carries a board and a medium identifier, set only by the constructor, with no accessors.
 */
package com.velvitec.teacher.model;

public class GetClassPostModel {

    private String BoardID;

    private String MediumID;

    public GetClassPostModel(String boardID, String mediumID) {
        BoardID = boardID;
        MediumID = mediumID;
    }
}
