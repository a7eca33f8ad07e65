/*
 * Shows chapter topics as a checkbox list capped at two rows, storing each tick in the item's
 * show-answers flag. A caller-supplied select-all box is recomputed from the full list on every
 * bind. A click writes the flag and then calls notifyDataSetChanged, so the visible rows and the
 * select-all box are rebound from the updated list. The caller's list is changed in place, and
 * that is where the selections are read back.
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
import com.velvitec.teacher.model.RfTextBookChapterNew;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class FilterTextbookChapterTopicNameAdapter extends RecyclerView.Adapter<FilterTextbookChapterTopicNameAdapter.ViewHolder> {
    private CheckBox checkBoxSelectAll;
    private List<RfTextBookChapterNew> stList;
    Context context;

    public FilterTextbookChapterTopicNameAdapter(Context context, List<RfTextBookChapterNew> stList, CheckBox checkBoxSelectAll) {
        this.stList = stList;
        this.context = context;
        this.checkBoxSelectAll = checkBoxSelectAll;
    }

    @NonNull
    @Override
    public FilterTextbookChapterTopicNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_chapter_row, null);
        FilterTextbookChapterTopicNameAdapter.ViewHolder viewHolder = new FilterTextbookChapterTopicNameAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterTextbookChapterTopicNameAdapter.ViewHolder viewHolder, final int pos) {
        RfTextBookChapterNew rtbcn = stList.get(pos);
        viewHolder.tvName.setText(Utility.capitalLetterFirst(rtbcn.getChapterTopicName()));
        // Each bind sets the box from the model, so a recycled row never shows the previous item's
        // state.
        viewHolder.chkSelected.setChecked(rtbcn.getShowAnswers());
        int checked = 0;
        int unchecked = 0;
        // Counts across the entire list, including items beyond the two rows shown.
        for (int i = 0; i < stList.size(); i++) {
            if (stList.get(i).getShowAnswers()) {
                checked++;
            } else {
                unchecked++;
            }
        }
        // The select-all box is left checked only when every item is flagged and the list is not
        // empty. With zero items both counts equal size 0, so it is set true and then reset to
        // false. With 2 of 3 flagged, unchecked is 1 and it ends unchecked.
        if (checked == stList.size()) {
            checkBoxSelectAll.setChecked(true);
        }

        if (unchecked == stList.size()) {
            checkBoxSelectAll.setChecked(false);
        }

        if (unchecked > 0) {
            checkBoxSelectAll.setChecked(false);
        }

        // The tag lets the click handler reach the bound item from the clicked view.
        viewHolder.chkSelected.setTag(stList.get(pos));
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                RfTextBookChapterNew rfTextBookChapterNew = (RfTextBookChapterNew) checkBox.getTag();
                rfTextBookChapterNew.setShowAnswers(checkBox.isChecked());

                stList.get(pos).setShowAnswers(checkBox.isChecked());

                if (checkBox.isChecked()) {
                    stList.get(pos).setShowAnswers(true);

                } else {
                    stList.get(pos).setShowAnswers(false);
                }
                // Rebinding reruns the count above, so the select-all box tracks this change.
                notifyDataSetChanged();
            }
        });

        viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick toggles the checkbox and fires its click listener, so the whole row
                // acts as the box.
                viewHolder.chkSelected.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Limits the list to two rows. Five topics show positions 0 and 1 only, while one or two
        // show in full.
        if (stList.size() > 2) {
            return 2;
        }
        return stList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public RfTextBookChapterNew singleFilter;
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
