/*
 * View holder for an indicator item. It looks up the indicator image, its card and the
 * active-image view once, when the holder is created, so binding code can reuse them without
 * searching the view tree again.
 */
package com.velvitec.teacher.gallery.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;

public class indicatorHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    private CardView card;
    View positionController;

    /**
     * The constructor is package-private, so only code in this package can create holders.
     */
    indicatorHolder(@NonNull View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.imageIndicator);
        card = itemView.findViewById(R.id.indicatorCard);
        positionController = itemView.findViewById(R.id.activeImage);
    }
}
