/*
 * Lists files picked for upload, each with a thumbnail, its file name and its size followed by "
 * MB". Document entries get a fixed PDF icon. Other entries load the image from the model's path:
 * through Picasso as a local file URI when getApiList is "1", and through Glide with center
 * cropping otherwise. Tapping a row passes its adapter position to the listener set with
 * setUploadFileItemClickListener.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.model.LocalUploadFileModel;
import com.velvitec.teacher.utility.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShowUploadedFileAdapter extends RecyclerView.Adapter<ShowUploadedFileAdapter.ShowUploadedFileAdapterVH> {

    private Context context;
    private ArrayList<LocalUploadFileModel> uploadFileModelArrayList;
    private OnUploadFileItemClickListener onUploadFileItemClickListener;

    public ShowUploadedFileAdapter(Context context, ArrayList<LocalUploadFileModel> uploadFileModelArrayList) {
        this.context = context;
        this.uploadFileModelArrayList = uploadFileModelArrayList;
    }

    @NonNull
    @Override
    public ShowUploadedFileAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_show_uploaded_file, parent, false);
        return new ShowUploadedFileAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowUploadedFileAdapterVH holder, int position) {
        LocalUploadFileModel model = uploadFileModelArrayList.get(position);
        // The holder may have been bound earlier with either image library. The view is emptied
        // and any pending Picasso or Glide load into it is cancelled, so a late result from an
        // earlier row cannot appear here.
        holder.fileImg.setImageDrawable(null);
        holder.fileImg.setImageBitmap(null);
        Picasso.get().cancelRequest(holder.fileImg);
        Glide.with(context).clear(holder.fileImg);
        // Documents never go through an image loader and always show the static PDF icon.
        if (model.getType().equals(Constants.FILE_DOCUMENT)) {
            holder.fileImg.setImageResource(R.drawable.ic_pdf_icon);
        } else {
            if (model.getApiList().equals("1")) {
                Picasso.get().load(Uri.parse("file:///" + model.getPath())).into(holder.fileImg);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop();
                // Glide gets the path as given, and the image is cropped to fill the view.
                Glide.with(context)
                        .load(model.getPath())
                        .apply(options)
                        .into(holder.fileImg);
            }
        }
        holder.fileNameTxt.setText(model.getFileName());
        // The size is shown as stored with " MB" appended, e.g. a size of 2.5 shows as "2.5 MB";
        // no unit conversion happens here.
        holder.sizeTxt.setText(model.getFileSize()+" MB");

    }

    @Override
    public int getItemCount() {
        return uploadFileModelArrayList.size();
    }

    class ShowUploadedFileAdapterVH extends RecyclerView.ViewHolder {

        ImageView fileImg;
        TextView  fileNameTxt,sizeTxt;

        ShowUploadedFileAdapterVH(View view) {
            super(view);
            fileImg = view.findViewById(R.id.fileImg);
            fileNameTxt = view.findViewById(R.id.fileNameTxt);
            sizeTxt = view.findViewById(R.id.sizeTxt);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the row is being removed or before layout,
                    // and such taps are ignored. setUploadFileItemClickListener
                    // must be called before any row is tapped.
                    if(getAdapterPosition() != RecyclerView.NO_POSITION) onUploadFileItemClickListener.onShowImageAndPdfItemClickedListener(getAdapterPosition());
                }
            });
        }
    }

    public void setUploadFileItemClickListener( OnUploadFileItemClickListener onUploadFileItemClickListener){
        this.onUploadFileItemClickListener = onUploadFileItemClickListener;
    }

    /**
     * Reports only the tapped position, and the caller looks the entry up in its own list.
     */
    public interface OnUploadFileItemClickListener{
        void onShowImageAndPdfItemClickedListener(int pos);
    }
}
