/*
 * Shows an assignment summary's image attachments as a RecyclerView list, one item per entry of
 * the list passed in, and loads each entry's file path into an image view with Glide. Each item
 * has two tappable views, a remove icon and the image itself. A tap is turned into the item's
 * current adapter position and sent to the one listener registered through
 * setImageItemClickListener. The list is held by reference, so whoever changes it must also notify
 * this adapter.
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
import com.velvitec.teacher.model.ResponseGetAssignmentSummaryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AssignmentSummaryImageAdapter extends RecyclerView.Adapter<AssignmentSummaryImageAdapter.AssignmentSummaryImageAdapterVH> {

    private Context context;
    /**
     * The adapter keeps the caller's own list object and never modifies it. getItemCount reads its
     * size on every call, so it must not be null.
     */
    private ArrayList<ResponseGetAssignmentSummaryModel.ImgFileList> imgFileListArrayList;

    public AssignmentSummaryImageAdapter(Context context, ArrayList<ResponseGetAssignmentSummaryModel.ImgFileList> imgFileListArrayList) {
        this.context = context;
        this.imgFileListArrayList = imgFileListArrayList;
    }

    @NonNull
    @Override
    public AssignmentSummaryImageAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_assignment_summary_image, parent, false);
        return new AssignmentSummaryImageAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssignmentSummaryImageAdapterVH holder, int position) {
        // Calling Glide's into() on a recycled holder's view replaces any earlier request for that
        // view, so the image of a previous position does not stay on screen once this load starts.
        // The same default icon is used while loading and when loading fails.
        // DiskCacheStrategy.ALL keeps both the fetched data and the resized result on disk.
        ResponseGetAssignmentSummaryModel.ImgFileList imgFileList = imgFileListArrayList.get(position);
        Glide.with(context)
                .load(imgFileList.getFilePath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_image_default_icon)
                        .error(R.drawable.ic_image_default_icon))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageIconImg);
    }

    @Override
    public int getItemCount() {
        return imgFileListArrayList.size();
    }

    /**
     * The holder is a non-static inner class, so its click handlers read the adapter's listener
     * field when the tap happens, not when the holder is created. A listener set after the rows
     * exist still receives taps.
     */
    class AssignmentSummaryImageAdapterVH extends RecyclerView.ViewHolder {
        ImageView removeIcon, imageIconImg;

        AssignmentSummaryImageAdapterVH(View itemView) {
            super(itemView);
            removeIcon = itemView.findViewById(R.id.removeIcon);
            imageIconImg = itemView.findViewById(R.id.imageIconImg);

            // The position is read at click time, so it stays correct after items are inserted or
            // removed. NO_POSITION is skipped; RecyclerView returns it for a holder whose item was
            // removed or whose new position has not yet been laid out.
            removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSummaryImageItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onSummaryImageItemClickListener.onRemoveImageItemClickedListener(getAdapterPosition());
                    }
                }
            });

            imageIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSummaryImageItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onSummaryImageItemClickListener.onShowImageItemClickedListener(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * This is null until setImageItemClickListener is called, and taps on either view do nothing
     * until then.
     */
    private OnSummaryImageItemClickListener onSummaryImageItemClickListener;

    public interface OnSummaryImageItemClickListener {
        void onRemoveImageItemClickedListener(int position);

        void onShowImageItemClickedListener(int position);
    }

    public void setImageItemClickListener(OnSummaryImageItemClickListener listener) {
        this.onSummaryImageItemClickListener = listener;
    }
}
