/*
 * Bundles an institute id, an institute user id and, optionally, a list of
 * CustomContactInformation entries; values go in only through the two constructors.
 */
package com.velvitec.teacher.model;

import java.util.ArrayList;

public class MasterAndAdvanceSettingPostModel {

    private String InstituteID;
    private String InstituteUserID;
    ArrayList<CustomContactInformation> lstCCS_ContentPanelListInfomember;

    @Override
    public String toString() {
        // Labels the list customContactInformations; ArrayList.toString prints each entry, and
        // CustomContactInformation has no toString of its own, so each entry shows as class name
        // and hash code.
        return "MasterAndAdvanceSettingPostModel{" +
                "InstituteID='" + InstituteID + '\'' +
                ", InstituteUserID='" + InstituteUserID + '\'' +
                ", customContactInformations=" + lstCCS_ContentPanelListInfomember +
                '}';
    }

    public MasterAndAdvanceSettingPostModel(String instituteID, String instituteUserID, ArrayList<CustomContactInformation> lstCCS_ContentPanelListInfomember) {
        InstituteID = instituteID;
        InstituteUserID = instituteUserID;
        this.lstCCS_ContentPanelListInfomember = lstCCS_ContentPanelListInfomember;
    }

    /**
     * Leaves the list field null.
     */
    public MasterAndAdvanceSettingPostModel(String instituteID, String InstiteUserId) {
        InstituteID = instituteID;
        InstituteUserID = InstiteUserId;
    }
}
