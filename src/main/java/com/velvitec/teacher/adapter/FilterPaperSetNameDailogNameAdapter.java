/*
 * Lists every paper set in a dialog as a checkbox row with no cap on the row count. Ticking a row
 * writes the item's show-answer flag into the caller's list in place. A caller-supplied select-all
 * checkbox is recomputed from the whole list on each bind. Each click calls notifyDataSetChanged,
 * so all rows and the select-all box are rebound from the updated flags. A tap anywhere on a row
 * is passed on to its checkbox.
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
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPaperSet;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class FilterPaperSetNameDailogNameAdapter extends RecyclerView.Adapter<FilterPaperSetNameDailogNameAdapter.ViewHolder> {
    private CheckBox checkBoxSelectAll;
    private List<RfPaperSet> stList;
    Context context;

    public FilterPaperSetNameDailogNameAdapter(Context context, List<RfPaperSet> stList, CheckBox checkBoxSelectAll) {
        this.stList = stList;
        this.context = context;
        this.checkBoxSelectAll = checkBoxSelectAll;
    }

    @NonNull
    @Override
    public FilterPaperSetNameDailogNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_chapter_dailog, parent, false);
        FilterPaperSetNameDailogNameAdapter.ViewHolder viewHolder = new FilterPaperSetNameDailogNameAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterPaperSetNameDailogNameAdapter.ViewHolder viewHolder, final int pos) {
        RfPaperSet rfPaperSet = stList.get(pos);
        viewHolder.tvName.setText(Utility.capitalLetterFirst(rfPaperSet.getPaperSetName()));
        // The checkbox is set from the model on each bind, so a reused holder shows the new item's
        // state.
        viewHolder.chkSelected.setChecked(rfPaperSet.getIsShowAnswer());

        int checked = 0;
        int unchecked = 0;
        // Scans the full list, so the select-all state reflects every item, not just the ones
        // bound so far.
        for (int i = 0; i < stList.size(); i++) {
            if (stList.get(i).getIsShowAnswer()) {
                checked++;
            } else {
                unchecked++;
            }
        }

        // Select-all ends checked only when every item is flagged and the list is non-empty. An
        // empty list gives checked = unchecked = 0 = size, so the box is set true and then false.
        // One unflagged item out of four leaves it unchecked.
        if (checked == stList.size()) {
            checkBoxSelectAll.setChecked(true);
        }
        if (unchecked == stList.size()) {
            checkBoxSelectAll.setChecked(false);
        }

        if (unchecked > 0) {
            checkBoxSelectAll.setChecked(false);
        }

        // The tag gives the click handler the item bound to this row.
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

                // Rebinding all rows reruns the count, so the select-all box reflects this click.
                notifyDataSetChanged();
            }
        });

        viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick flips the checkbox and fires its listener, so the row's container
                // behaves like the box.
                viewHolder.chkSelected.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // All items are shown; an empty list gives no rows.
        return stList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public RfPaperSet singleFilter;
        public RelativeLayout rl_row_checkbox;
        public CheckBox chkSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            // This dialog layout uses the chkChildSelct id for the checkbox, unlike the row layout
            // used by the non-dialog adapters.
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkChildSelct);
            rl_row_checkbox = itemView.findViewById(R.id.rl_row_checkbox);

        }
    }
}
