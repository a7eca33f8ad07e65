package com.velvitec.teacher.gallery.utils;

/**
 * One picture of the device gallery, as shown by picture_Adapter.
 */
public class pictureFacer {

    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }
}
