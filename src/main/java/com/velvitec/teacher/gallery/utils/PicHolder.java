package com.velvitec.teacher.gallery.utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;

/**
 * Holds the views of one pic_holder_item cell: the picture and the check mark shown while it is
 * selected.
 */
public class PicHolder extends RecyclerView.ViewHolder {

    public ImageView picture;
    public CheckBox checkBox;

    PicHolder(@NonNull View itemView) {
        super(itemView);
        picture = itemView.findViewById(R.id.picture);
        checkBox = itemView.findViewById(R.id.checkBox);
    }
}
