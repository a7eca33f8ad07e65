/*
 * Shows gallery images that Glide loads from file paths, and lets the user tick up to selectCount
 * of them. A tap toggles an entry in selectionArray keyed by adapter position, notifies the
 * listener, and rebinds every row so the checkbox overlay follows the selection. The caller reads
 * the chosen positions through getSelectionArray, which returns the same array this adapter keeps
 * updating.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.model.PDFGalleryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.DataObjectHolder> {

    private String TAG = "dContactAdapter";
    Context context;
    private List<PDFGalleryModel> mDataArray;

    private onRecyclerViewItemClickListener mItemClickListener;

    /**
     * Holds only the selected positions, each mapped to true. Deselecting deletes the key, so
     * size() equals the number selected. Keys are positions, so each one refers to whatever item
     * sits at that index.
     */
    SparseBooleanArray selectionArray = new SparseBooleanArray();
    /**
     * Upper bound on selections. With 0, every tap on an unselected item shows the limit toast.
     */
    int selectCount;

    public ImageGalleryAdapter(Context context, List<PDFGalleryModel> mDataArray, int selectCount) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.selectCount = selectCount;
    }


    public void setOnItemClickListener(onRecyclerViewItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_image_gallery, parent, false);


        return new DataObjectHolder(view);
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout fileParentLinLay;
        ImageView fileImg;
        View viewFrame;
        TextView fileNameTxt;
        CheckBox checkBox;
        ImageView galleryImg;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            viewFrame = itemView.findViewById(R.id.parentLinLay);
            fileImg = itemView.findViewById(R.id.fileImg);
            checkBox = itemView.findViewById(R.id.checkBox);
            fileNameTxt = itemView.findViewById(R.id.fileNameTxt);
            galleryImg = itemView.findViewById(R.id.galleryImg);

            fileParentLinLay = itemView.findViewById(R.id.fileParentLinLay);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without a listener the tap changes nothing, not even the selection.
                    if (mItemClickListener != null) {
                        int position = getAdapterPosition();

                        if (!selectionArray.get(position)) {

                            // selection is capped at selectCount items
                            if (selectionArray.size() < selectCount) {
                                // For example, with selectCount 3 and three items already ticked,
                                // a fourth tap shows the toast and skips the listener. Unticking
                                // one first lets the next tap through.
                                selectionArray.put(position, true);
                                mItemClickListener.onItemClickListener(v, position);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.upload_msg_start) + " " + selectCount + " " + context.getResources().getString(R.string.upload_msg_end_image), Toast.LENGTH_LONG).show();
                            }

                        } else {

                            selectionArray.delete(position);
                            // The listener fires on both select and deselect. It can tell them
                            // apart only by checking getSelectionArray, which has already been
                            // updated by this point.
                            mItemClickListener.onItemClickListener(v, position);
                        }

                        // Rebinds all rows, not just this one, so every checkbox matches
                        // selectionArray.
                        notifyDataSetChanged();

                    }


                }
            });
        }
    }

    public SparseBooleanArray getSelectionArray() {
        return selectionArray;

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        PDFGalleryModel pdfGalleryModel = mDataArray.get(position);

        Glide.with(context).load(Uri.parse("file:///" + pdfGalleryModel.getPath())).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.galleryImg);

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // a previous row's checkbox state.
        if (selectionArray.get(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {

        return mDataArray.size();
    }


    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
