/*
 * Fills a RecyclerView with RfClassListAttendance items, one dailog_subject_row per item showing
 * the class name passed through Utility.capitalLetterFirst. A tap on a row, or on the checkbox
 * inside it, calls onRecylerViewListener with that row's adapter position on the listener set
 * through setRecyclerViewListener. No checked state is kept or bound here; any selection belongs
 * to the listener.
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
import com.velvitec.teacher.retrofitcalling.pojo.rfclassattendance.RfClassListAttendance;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class DailogClassAdapterHomworkAndAttendance extends RecyclerView.Adapter<DailogClassAdapterHomworkAndAttendance.ViewHolder> {


    private List<RfClassListAttendance> subjectDataList;
    /**
     * Also public, so it can be assigned directly as well as through the setter; a null value
     * makes every click a no-op.
     */
    public RecyclerViewListener recyclerViewListener;
    Context context;

    public void setRecyclerViewListener(RecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public DailogClassAdapterHomworkAndAttendance(Context context, List<RfClassListAttendance> subjectDataList) {
        this.subjectDataList = subjectDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public DailogClassAdapterHomworkAndAttendance.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailog_subject_row, null);
        return new DailogClassAdapterHomworkAndAttendance.ViewHolder(v);
    }

    public interface RecyclerViewListener {
        public void onRecylerViewListener(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public CheckBox chkSelected;
        public RfClassListAttendance singleFilter;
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
                        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) for a row that
                        // was just removed or while a layout is pending, so the listener should
                        // guard against it before looking the item up.
                        recyclerViewListener.onRecylerViewListener(v, getAdapterPosition());
                    }
                }
            });

            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox consumes its own touch, so the row listener would not fire
                    // without this forward; performClick makes both taps report through the one
                    // callback.
                    itemLayoutView.performClick();
                }
            });


        }

    }

    @Override
    public void onBindViewHolder(@NonNull DailogClassAdapterHomworkAndAttendance.ViewHolder holder, int position) {
        // The list is accessed by reference on each bind, so changes to it must be followed by a
        // notify call on the adapter.
        RfClassListAttendance classDataList = subjectDataList.get(position);
        holder.tvName.setText(Utility.capitalLetterFirst(classDataList.getClassName()));


    }

    @Override
    public int getItemCount() {
        return subjectDataList.size();

    }
}
