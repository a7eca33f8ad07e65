/*
 * Lists chapter topics in a dialog as checkbox rows, one per item. Each tick writes the item's
 * show-answers flag into the caller's list. A caller-supplied select-all box is resynced from the
 * whole list on every bind. After a click, the adapter rebinds all rows and then tells an optional
 * listener which box and position changed. getFilterist hands back the same list, carrying every
 * flag the clicks have set.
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

public class FilterTextbookChapterTopicDailogNameAdapter extends RecyclerView.Adapter<FilterTextbookChapterTopicDailogNameAdapter.ViewHolder> {
    private CheckBox checkBoxSelectAll;
    private List<RfTextBookChapterNew> stList;
    private List<RfTextBookChapterNew> stTempory;

    List<RfTextBookChapterNew> chapterList;
    Context context;

    /**
     * May stay null; the click handler checks it at click time, so the setter can be called before
     * or after the adapter is attached.
     */
    public onCheckBoxClickListener onCheckBoxClickListener;

    public void setOnCheckBoxClickListener(FilterTextbookChapterTopicDailogNameAdapter.onCheckBoxClickListener onCheckBoxClickListener) {
        this.onCheckBoxClickListener = onCheckBoxClickListener;

    }

    public FilterTextbookChapterTopicDailogNameAdapter(Context context, List<RfTextBookChapterNew> stList, CheckBox checkBoxSelectAll) {
        this.stList = stList;
        this.context = context;
        this.checkBoxSelectAll = checkBoxSelectAll;
        this.chapterList = chapterList;
        this.stTempory = stTempory;


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_chapter_dailog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterTextbookChapterTopicDailogNameAdapter.ViewHolder viewHolder, final int pos) {
        RfTextBookChapterNew rtbcn = stList.get(pos);
        viewHolder.tvName.setText(Utility.capitalLetterFirst(rtbcn.getChapterTopicName()));
        // The box is refreshed from the model on each bind, so recycled holders show the right
        // tick.
        viewHolder.chkSelected.setChecked(rtbcn.getShowAnswers());

        int checked = 0;
        int unchecked = 0;
        // Counts over every item, not just the bound row, to decide the select-all state.
        for (int i = 0; i < stList.size(); i++) {
            if (stList.get(i).getShowAnswers()) {
                checked++;
            } else {
                unchecked++;
            }
        }

        // Select-all ends checked only when the list is non-empty and all items are flagged. An
        // empty list passes the first check (0 == 0) and then the second sets it back to false.
        // Any unflagged item leaves it unchecked.
        if (checked == stList.size()) {
            checkBoxSelectAll.setChecked(true);
        }
        if (unchecked == stList.size()) {
            checkBoxSelectAll.setChecked(false);
        }
        if (unchecked > 0) {
            checkBoxSelectAll.setChecked(false);
        }

        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CheckBox cbox = (CheckBox) view;
                // The flag is written before the rebind and the listener call, so both see the new
                // value.
                stList.get(pos).setShowAnswers(cbox.isChecked());
                notifyDataSetChanged();
                if (onCheckBoxClickListener != null) {
                    // The listener receives the position captured at bind time.
                    // notifyDataSetChanged rebinds the visible rows, which recaptures the
                    // positions for later clicks.
                    onCheckBoxClickListener.onCheckBoxClcikList(cbox, pos);
                }

            }
        });

        viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick toggles the box and runs its listener, so a tap on the row counts
                // as a tap on the checkbox.
                viewHolder.chkSelected.performClick();
            }
        });

        viewHolder.chkSelected.setTag(stList.get(pos));
    }

    @Override
    public int getItemCount() {
        return stList.size();
    }

    /**
     * Returns the list instance passed to the constructor, not a copy, so the caller sees the
     * flags changed by clicks.
     */
    public List<RfTextBookChapterNew> getFilterist() {
        return stList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public RfTextBookChapterNew singleFilter;
        public CheckBox chkSelected;
        public RelativeLayout rl_row_checkbox;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkChildSelct);
            rl_row_checkbox = itemView.findViewById(R.id.rl_row_checkbox);
        }
    }

    /**
     * Called after each checkbox click, once the flag is stored and the rows have been told to
     * rebind.
     */
    public interface onCheckBoxClickListener {
        void onCheckBoxClcikList(CheckBox cbox, int pos);
    }
}
