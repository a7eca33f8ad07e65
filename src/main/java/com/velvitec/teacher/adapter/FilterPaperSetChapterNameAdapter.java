/*
 * Shows paper sets as a checkbox list of at most two rows, writes each tick into the item's
 * show-answer flag, and keeps a caller-supplied select-all checkbox in step. The caller owns both
 * the list and the select-all box, and this adapter changes the list's items in place, so the
 * caller reads the choices back from its own list. Each bind recounts the whole list to set the
 * select-all box. Each click calls notifyDataSetChanged, which rebinds the visible rows, so the
 * select-all box follows every change.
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
import com.velvitec.teacher.model.RfPaperSetNew;
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPaperSet;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class FilterPaperSetChapterNameAdapter extends RecyclerView.Adapter<FilterPaperSetChapterNameAdapter.ViewHolder> {
    private CheckBox checkBoxSelectAll;
    private List<RfPaperSet> stList;
Context context;
    public FilterPaperSetChapterNameAdapter(Context context,List<RfPaperSet> stList, CheckBox checkBoxSelectAll) {
        this.stList = stList;
        this.context=context;
        this.checkBoxSelectAll = checkBoxSelectAll;
    }

    @NonNull
    @Override
    public FilterPaperSetChapterNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_chapter_row, null);
        FilterPaperSetChapterNameAdapter.ViewHolder viewHolder = new FilterPaperSetChapterNameAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterPaperSetChapterNameAdapter.ViewHolder viewHolder, final int pos) {
        RfPaperSet rfPaperSet = stList.get(pos);
        viewHolder.tvName.setText(Utility.capitalLetterFirst(rfPaperSet.getPaperSetName()));
        // The tick is taken from the model on every bind, so a recycled row never keeps the
        // previous item's state.
        viewHolder.chkSelected.setChecked(rfPaperSet.getIsShowAnswer());

        int checked = 0;
        int unchecked = 0;
        // The count covers the whole list, not just the rows shown, so items past the second still
        // decide the select-all state.
        for (int i = 0; i < stList.size(); i++) {
            if (stList.get(i).getIsShowAnswer()) {
                checked++;
            } else {
                unchecked++;
            }
        }

        // Together these checks leave select-all checked only when the list is non-empty and every
        // item is flagged. With an empty list both counts equal size 0, so the box is set true and
        // then back to false. With 3 items and 2 flagged, unchecked is 1, so the box ends
        // unchecked.
        if (checked == stList.size()) {
            checkBoxSelectAll.setChecked(true);
        }
        if (unchecked == stList.size()) {
            checkBoxSelectAll.setChecked(false);
        }

        if (unchecked > 0) {
            checkBoxSelectAll.setChecked(false);
        }

        // The tag carries the bound item so the click handler can reach it from the view alone.
        viewHolder.chkSelected.setTag(stList.get(pos));
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                RfPaperSet rfPaperSet = (RfPaperSet) checkBox.getTag();
                rfPaperSet.setIsShowAnswer(checkBox.isChecked());
                stList.get(pos).setIsShowAnswer(checkBox.isChecked());

                if (checkBox.isChecked()) {
                    stList.get(pos).setIsShowAnswer(true);

                } else {
                    stList.get(pos).setIsShowAnswer(false);
                }

                // Rebinding reruns the count above, which is how the select-all box catches up
                // after this click.
                notifyDataSetChanged();
            }
        });

        viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick toggles the checkbox and runs its click listener, so a tap anywhere
                // on the row acts like a tap on the box.
                viewHolder.chkSelected.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the rows at two. A list of 5 shows only positions 0 and 1, and a list of 0 to 2
        // items shows them all.
        if (stList.size() > 2) {
            return 2;
        }
        return stList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public RfPaperSetNew singleFilter;
        public CheckBox chkSelected;
        public RelativeLayout rl_row_checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkSelected);
            rl_row_checkbox = itemView.findViewById(R.id.rl_row_checkbox);

        }
    }

}
