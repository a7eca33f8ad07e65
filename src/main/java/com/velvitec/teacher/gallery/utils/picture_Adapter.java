/*
 * Adapter that shows pictures in a grid and lets the user toggle a selection of up to ten of them.
 * Each bind loads the item's picture path through Glide with a center crop, shows the holder's
 * checkBox only for positions held in selectionArray, and wires a tap that adds or removes that
 * position. Callers read the chosen positions through getSelectionArray.
 */
package com.velvitec.teacher.gallery.utils;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.utility.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class picture_Adapter extends RecyclerView.Adapter<PicHolder> {
    private ArrayList<pictureFacer> pictureList;
    private Context pictureContx;
    private final itemClickListener picListerner;
    /**
     * Keyed by adapter position. Only selected positions are stored, because deselecting deletes
     * the key, so size() is the number of selected pictures.
     */
    SparseBooleanArray selectionArray = new SparseBooleanArray();

    public picture_Adapter(ArrayList<pictureFacer> pictureFacerArrayList, Context pictureContx, itemClickListener picListener) {
        this.pictureList = pictureFacerArrayList;
        this.pictureContx = pictureContx;
        this.picListerner = picListener;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pic_holder_item, parent, false);
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PicHolder holder, final int position) {
        pictureFacer lpictureFacer = pictureList.get(position);
        Glide.with(pictureContx).load(lpictureFacer.getPicturePath())
                .apply(new RequestOptions().centerCrop())
                .into(holder.picture);

        if (selectionArray.get(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        //Settings TransitionName for shared Transition
        ViewCompat.setTransitionName(holder.picture, String.valueOf(position) + "_image");

        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. Once ten positions are held, a new pick
                // is refused with a snackbar, but an already selected picture can still be
                // removed.
                if (!selectionArray.get(position)) {
                    if (selectionArray.size() < 10) {
                        selectionArray.put(position, true);
                    } else {
                        Utility.showErrorSnackBar(view, pictureContx.getResources().getString(R.string.upload_msg_start) + " 10 " + pictureContx.getResources().getString(R.string.upload_msg_end_image));
                    }
                } else {
                    selectionArray.delete(position);
                }
                // Rebinds every row so that the checkBox of the changed position shows its new
                // state.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }

    public SparseBooleanArray getSelectionArray() {
        return selectionArray;
    }
}
