/*
 * Shows the image files from a student details response as thumbnails, each loaded by Glide from
 * the entry's file path. A default image icon is shown while a load is pending and also when it
 * fails. Tapping a thumbnail passes its adapter position to the listener set with
 * setImageItemClickListener.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.model.ResponseGetStudentDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class StudentDetailsImageAdapter extends RecyclerView.Adapter<StudentDetailsImageAdapter.StudentDetailsImageAdapterVH> {

    private Context context;
    /**
     * The adapter reads this list as given. The caller owns it, and changes to it show only after
     * a notify call on the adapter.
     */
    private ArrayList<ResponseGetStudentDetails.LstimgFile> imgFileListArrayList;
    private OnImageItemClickListener onImageItemClickListener;

    public StudentDetailsImageAdapter(Context context, ArrayList<ResponseGetStudentDetails.LstimgFile> imgFileListArrayList) {
        this.context = context;
        this.imgFileListArrayList = imgFileListArrayList;
    }

    @NonNull
    @Override
    public StudentDetailsImageAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_student_details_image, parent, false);
        return new StudentDetailsImageAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentDetailsImageAdapterVH holder, int position) {
        ResponseGetStudentDetails.LstimgFile lstimgFile = imgFileListArrayList.get(position);

        // Each bind starts a new load into the same view. For a reused holder, Glide replaces the
        // earlier request on that view, and the placeholder covers the view until the new image
        // arrives. DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so
        // scrolling back reloads from cache.
        Glide.with(context)
                .load(lstimgFile.getFilePath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_image_default_icon)
                        .error(R.drawable.ic_image_default_icon)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageIconImg);
    }

    @Override
    public int getItemCount() {
        return imgFileListArrayList.size();
    }

    class StudentDetailsImageAdapterVH extends RecyclerView.ViewHolder {

        ImageView removeIcon, imageIconImg;

        StudentDetailsImageAdapterVH(View view) {
            super(view);

            removeIcon = view.findViewById(R.id.removeIcon);
            imageIconImg = view.findViewById(R.id.imageIconImg);

            // Only the image is clickable, not the whole row. Taps are dropped while no listener
            // is set or the position is NO_POSITION, as during removal.
            imageIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        onImageItemClickListener.onImageItemClickedListener(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The listener is read at tap time, so setting or replacing it later also applies to rows
     * already shown.
     */
    public void setImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    /**
     * Gives the position only, and the caller maps it back to its list entry.
     */
    public interface OnImageItemClickListener {
        void onImageItemClickedListener(int pos);
    }
}
