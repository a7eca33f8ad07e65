/*
 * Click callback with two forms: one takes a folder name and path, the other a picture holder, its
 * position and the list of pictures.
 */
package com.velvitec.teacher.gallery.utils;

import java.util.ArrayList;

public interface itemClickListener {
    void onPicClicked(String folderame, String folderPath);

    void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> imageList);

}
