/*
 * Shows ClassDataList items as dailog_subject_row rows in a RecyclerView, each labelled with its
 * master text after Utility.capitalLetterFirst. Tapping either the row or its checkbox calls
 * onRecylerViewListener with the row's adapter position on the listener given to
 * setRecyclerViewListener. The checkbox's checked state is never set here, so tracking what is
 * chosen belongs to that listener.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.ClassDataList;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class DailogClassAdapter extends RecyclerView.Adapter<DailogClassAdapter.ViewHolder> {


    /**
     * Despite its name, this holds class items; it is kept by reference, so later edits to it show
     * only after the adapter is notified.
     */
    private List<ClassDataList> subjectDataList;
    public RecyclerViewListener recyclerViewListener;
    Context context;

    public void setRecyclerViewListener(RecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public DailogClassAdapter(Context context, List<ClassDataList> subjectDataList) {
        this.subjectDataList = subjectDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public DailogClassAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailog_subject_row, null);
        return new DailogClassAdapter.ViewHolder(v);
    }

    public interface RecyclerViewListener {
        public void onRecylerViewListener(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public CheckBox chkSelected;
        public ClassDataList singleFilter;
        public RelativeLayout rl_row_checkbox;


        public ViewHolder(final View itemLayoutView) {
            super(itemLayoutView);

            tvName = itemLayoutView.findViewById(R.id.tvName);
            chkSelected = itemLayoutView.findViewById(R.id.chkSelected);
            rl_row_checkbox = itemLayoutView.findViewById(R.id.rl_row_checkbox);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewListener != null) {
                        // The position reported is RecyclerView.NO_POSITION (-1) if the row left
                        // the adapter or a layout is still pending, so the receiver should check
                        // for it.
                        recyclerViewListener.onRecylerViewListener(v, getAdapterPosition());
                    }
                }
            });

            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sending the checkbox tap through performClick means the row's own listener
                    // handles it, so both kinds of tap give one identical callback.
                    itemLayoutView.performClick();
                }
            });


        }

    }

    @Override
    public void onBindViewHolder(@NonNull DailogClassAdapter.ViewHolder holder, int position) {
        // Each bind takes the item at this position, so the list must hold at least getItemCount()
        // entries at the time of binding.
        ClassDataList classDataList = subjectDataList.get(position);
        holder.tvName.setText(Utility.capitalLetterFirst(classDataList.getMasterText()));


    }

    @Override
    public int getItemCount() {
        return subjectDataList.size();

    }
}
