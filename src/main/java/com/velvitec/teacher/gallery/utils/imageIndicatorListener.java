/*
 * Callback for a tap on an image indicator, given the position of the tapped item.
 */
package com.velvitec.teacher.gallery.utils;

public interface imageIndicatorListener {
    void onImageIndicatorClicked(int position);
}
