/*
 * Shows SubjectDataList items as dailog_subject_row rows in a RecyclerView, each labelled with its
 * subject name after Utility.capitalLetterFirst. Tapping a row, or the checkbox inside it, calls
 * onRecylerViewSubjectListener with that row's adapter position on the listener passed to
 * setRecyclerViewListener. The adapter neither reads nor sets the checkbox's checked state, so
 * choosing subjects is up to that listener.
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
import com.velvitec.teacher.retrofitcalling.rfsubject.SubjectDataList;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class DailogSubjectListAdapter extends RecyclerView.Adapter<DailogSubjectListAdapter.ViewHolder> {


    private List<SubjectDataList> subjectDataList;
    /**
     * Public as well as set through setRecyclerViewListener; clicks are ignored while it is null.
     */
    public RecyclerViewSubjectListener recyclerViewListener;
    Context context;

    public void setRecyclerViewListener(RecyclerViewSubjectListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public DailogSubjectListAdapter(Context context, List<SubjectDataList> subjectDataList) {
        this.subjectDataList = subjectDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public DailogSubjectListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailog_subject_row, null);
        return new DailogSubjectListAdapter.ViewHolder(v);
    }

    public interface RecyclerViewSubjectListener {
        public void onRecylerViewSubjectListener(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public CheckBox chkSelected;
        public SubjectDataList singleFilter;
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
                        // When the row has been removed or a layout is pending, the position is
                        // RecyclerView.NO_POSITION (-1), which the listener must check before
                        // indexing.
                        recyclerViewListener.onRecylerViewSubjectListener(v, getAdapterPosition());
                    }
                }
            });

            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox would consume its tap, so performClick hands it to the row
                    // listener, and both taps then give one callback with the same position.
                    itemLayoutView.performClick();
                }
            });


        }

    }

    @Override
    public void onBindViewHolder(@NonNull DailogSubjectListAdapter.ViewHolder holder, int position) {
        // The local name shadows the field, so the list is reached through this.subjectDataList;
        // the item at this position must exist when binding.
        SubjectDataList subjectDataList = this.subjectDataList.get(position);
        holder.tvName.setText(Utility.capitalLetterFirst(subjectDataList.getSubjectName()));


    }

    @Override
    public int getItemCount() {
        return subjectDataList.size();

    }
}
