/*
 * Shows one PDF icon per PDF file in a student details response. One of four icon drawables is
 * chosen by row position, so neighbouring rows differ. Tapping an icon passes its adapter position
 * to the listener set with setPDFItemClickListener.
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

import java.util.ArrayList;

public class StudentDetailsPdfAdapter extends RecyclerView.Adapter<StudentDetailsPdfAdapter.StudentDetailsPdfAdapterVH> {

    private Context context;
    private ArrayList<ResponseGetStudentDetails.LstpdfFile> pdfFileListArrayList;
    private OnPDFItemClickListener onPDFItemClickListener;

    public StudentDetailsPdfAdapter(Context context, ArrayList<ResponseGetStudentDetails.LstpdfFile> pdfFileListArrayList) {
        this.context = context;
        this.pdfFileListArrayList = pdfFileListArrayList;
    }

    @NonNull
    @Override
    public StudentDetailsPdfAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_student_details_pdf, parent, false);
        return new StudentDetailsPdfAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentDetailsPdfAdapterVH holder, int position) {
        ResponseGetStudentDetails.LstpdfFile lstpdfFile = pdfFileListArrayList.get(position);

        // The icon depends only on the position, so a row gets the same icon each time it is
        // rebound.
        setIcon(position, holder.pdfIconImg);

    }

    @Override
    public int getItemCount() {
        return pdfFileListArrayList.size();
    }

    /**
     * Cycles through four icons by position modulo 4: positions 0, 4 and 8 get ic_pdf_icon, 1 and
     * 5 get ic_pdf_icon2, 2 gets ic_pdf_icon3 and 3 gets ic_pdf_icon4. Bound positions are never
     * negative, so one of the four cases always matches.
     */
    public void setIcon(int pos, ImageView pdfIconImg) {
        int modResult = pos % 4;
        // The old drawable and bitmap are cleared first, since the view may come from a reused
        // holder.
        pdfIconImg.setImageDrawable(null);
        pdfIconImg.setImageBitmap(null);
        switch (modResult) {
            case 0:
                pdfIconImg.setImageResource(R.drawable.ic_pdf_icon);
                break;
            case 1:
                pdfIconImg.setImageResource(R.drawable.ic_pdf_icon2);
                break;
            case 2:
                pdfIconImg.setImageResource(R.drawable.ic_pdf_icon3);
                break;
            case 3:
                pdfIconImg.setImageResource(R.drawable.ic_pdf_icon4);
                break;
        }
    }

    class StudentDetailsPdfAdapterVH extends RecyclerView.ViewHolder {

        ImageView removeIcon, pdfIconImg;

        StudentDetailsPdfAdapterVH(View view) {
            super(view);
            removeIcon = view.findViewById(R.id.removeIcon);
            pdfIconImg = view.findViewById(R.id.pdfIconImg);

            // Only the icon is clickable, not the whole row.
            pdfIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set or the holder has no adapter
                    // position.
                    if (onPDFItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        onPDFItemClickListener.onPDFItemClickedListener(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The listener is read at tap time, so it can be set after the rows are shown.
     */
    public void setPDFItemClickListener(OnPDFItemClickListener onPDFItemClickListener) {
        this.onPDFItemClickListener = onPDFItemClickListener;
    }

    /**
     * Gives only the position, and the caller maps it to its list entry.
     */
    public interface OnPDFItemClickListener {
        void onPDFItemClickedListener(int pos);
    }
}
