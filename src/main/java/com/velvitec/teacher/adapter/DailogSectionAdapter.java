/*
 * Renders DataSection items as dailog_subject_row rows in a RecyclerView, each showing its section
 * name after Utility.capitalLetterFirst. A click on a row or its checkbox reaches
 * onRecylerViewSectionListener with the row's adapter position, through the listener given to
 * setRecyclerViewSectionListener. The checked state of the checkbox is not bound from any item, so
 * selection handling lies with that listener.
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
import com.velvitec.teacher.retrofitcalling.pojo.rfsection.DataSection;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class DailogSectionAdapter extends RecyclerView.Adapter<DailogSectionAdapter.ViewHolder> {


    private List<DataSection> dataSectionList;
    /**
     * Settable through setRecyclerViewSectionListener or directly, as it is public; when null, row
     * clicks have no effect.
     */
    public RecyclerViewListener recyclerViewSectionListener;
    Context context;

    public void setRecyclerViewSectionListener(RecyclerViewListener recyclerViewSectionListener) {
        this.recyclerViewSectionListener = recyclerViewSectionListener;
    }

    public DailogSectionAdapter(Context context, List<DataSection> dataSectionList) {
        this.dataSectionList = dataSectionList;
        this.context = context;
    }

    @NonNull
    @Override
    public DailogSectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailog_subject_row, null);
        return new DailogSectionAdapter.ViewHolder(v);
    }

    public interface RecyclerViewListener {
        public void onRecylerViewSectionListener(View v, int position);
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
                    if (recyclerViewSectionListener != null) {
                        // The position may be RecyclerView.NO_POSITION (-1) when the row has been
                        // removed or a layout is pending, so the listener should check it before
                        // indexing.
                        recyclerViewSectionListener.onRecylerViewSectionListener(v, getAdapterPosition());
                    }
                }
            });

            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing the checkbox click into performClick on the row means one listener
                    // serves both, so a tap on either reports the same position once.
                    itemLayoutView.performClick();
                }
            });


        }

    }

    @Override
    public void onBindViewHolder(@NonNull DailogSectionAdapter.ViewHolder holder, int position) {
        // Read by position on each bind, so the list must not shrink without a notify call, or the
        // position may go past its end.
        DataSection classDataList = dataSectionList.get(position);
        holder.tvName.setText(Utility.capitalLetterFirst(classDataList.getSectionName()));


    }

    @Override
    public int getItemCount() {
        return dataSectionList.size();

    }
}
