/*
 * Lists an assignment summary's PDF attachments, one row per PdfFileList entry, and gives each row
 * a remove icon and a PDF icon. The row shows no data from its entry: setIcon picks the icon from
 * the row's position, cycling through four drawables. A tap on either icon sends the current
 * adapter position to one OnSummaryPDFItemClickListener. That position is an index into the list
 * passed to the constructor.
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

import java.util.ArrayList;

public class AssignmentSummaryPDFAdapter extends RecyclerView.Adapter<AssignmentSummaryPDFAdapter.AssignmentSummaryPDFAdapterVH> {

    private Context context;
    private ArrayList<ResponseGetAssignmentSummaryModel.PdfFileList> pdfFileListArrayList;

    public AssignmentSummaryPDFAdapter(Context context, ArrayList<ResponseGetAssignmentSummaryModel.PdfFileList> pdfFileListArrayList) {
        this.context = context;
        this.pdfFileListArrayList = pdfFileListArrayList;
    }

    @NonNull
    @Override
    public AssignmentSummaryPDFAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_assignment_summary_pdf, parent, false);
        return new AssignmentSummaryPDFAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssignmentSummaryPDFAdapterVH holder, int position) {
        ResponseGetAssignmentSummaryModel.PdfFileList pdfFileList = pdfFileListArrayList.get(position);
        // The icon depends only on the position. A row that moves to a new position gets a
        // different icon on its next bind, even though its file is the same.
        setIcon(position, holder.pdfIconImg);
    }

    @Override
    public int getItemCount() {
        return pdfFileListArrayList.size();
    }

    class AssignmentSummaryPDFAdapterVH extends RecyclerView.ViewHolder {
        ImageView removeIcon, pdfIconImg;

        AssignmentSummaryPDFAdapterVH(View itemView) {
            super(itemView);
            removeIcon = itemView.findViewById(R.id.removeIcon);
            pdfIconImg = itemView.findViewById(R.id.pdfIconImg);

            // Both icons read getAdapterPosition() when tapped, not at bind time, and ignore
            // NO_POSITION, which RecyclerView reports for a removed item or one whose new position
            // is not yet laid out.
            removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSummaryPDFItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onSummaryPDFItemClickListener.onRemovePDFItemClickedListener(getAdapterPosition());
                    }
                }
            });

            pdfIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSummaryPDFItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onSummaryPDFItemClickListener.onShowPDFItemClickedListener(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * This is null until setPDFItemClickListener is called, and taps on either icon are ignored
     * until then.
     */
    private OnSummaryPDFItemClickListener onSummaryPDFItemClickListener;

    public interface OnSummaryPDFItemClickListener {
        void onRemovePDFItemClickedListener(int position);

        void onShowPDFItemClickedListener(int position);
    }

    public void setPDFItemClickListener(OnSummaryPDFItemClickListener listener) {
        this.onSummaryPDFItemClickListener = listener;
    }

    /**
     * Clears the view first, so a reused row drops its old image, then sets one of four drawables
     * by position modulo 4. Positions 0, 4 and 8 get ic_pdf_icon, and position 5 (5 % 4 = 1) gets
     * ic_pdf_icon2. Positions from onBindViewHolder are non-negative, so one case always runs. A
     * negative argument would give a negative remainder, match no case and leave the view empty.
     */
    public void setIcon(int position, ImageView imageView) {
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
        switch (position % 4) {
            case 0:
                imageView.setImageResource(R.drawable.ic_pdf_icon);
                break;

            case 1:
                imageView.setImageResource(R.drawable.ic_pdf_icon2);
                break;

            case 2:
                imageView.setImageResource(R.drawable.ic_pdf_icon3);
                break;

            case 3:
                imageView.setImageResource(R.drawable.ic_pdf_icon4);
                break;
        }

    }

}
