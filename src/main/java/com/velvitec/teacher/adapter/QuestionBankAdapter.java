/*
 * Shows one checkable row per question-bank chapter and keeps an external "select all" checkbox in
 * step with the rows. Each bind sets the row checkbox from the model's show-in-app flag and
 * recounts the whole list to decide the select-all state. A click writes the new flag back to the
 * model, rebinds every row through notifyDataSetChanged, then tells the optional listener. A tap
 * anywhere on the row layout goes through the checkbox, so both paths run the same code.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionbank.RfQuestionModelList;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class QuestionBankAdapter extends RecyclerView.Adapter<QuestionBankAdapter.ViewHolder> {


    Context context;
    public OnCheckBoxClcikListener OnCheckBoxClcikListener;
    private List<RfQuestionModelList> stList;
    /**
     * Host-owned checkbox; this adapter only sets its checked state and never reads it.
     */
    private CheckBox checkBoxSelectAll;

    public QuestionBankAdapter(Context context, List<RfQuestionModelList> stList, CheckBox checkBoxSelectAll) {
        this.stList = stList;
        this.context = context;
        this.checkBoxSelectAll = checkBoxSelectAll;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_chapter_row, null);
        // create ViewHolder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {


        RfQuestionModelList chapter = stList.get(pos);
        viewHolder.tvName.setText(Utility.capitalLetterFirst(chapter.getChapterName()));
        // The row's checked state comes only from the model flag, so a recycled checkbox never
        // keeps another row's state.
        viewHolder.chkSelected.setChecked(chapter.getShowInAppStatus());


        // Every bind recounts the whole list.
        int checkedCount = 0;
        int uncheckedCount = 0;
        for (int i = 0; i < stList.size(); i++) {
            if (stList.get(i).getShowInAppStatus()) {
                checkedCount = checkedCount + 1;
            } else {
                uncheckedCount = uncheckedCount + 1;
            }
        }


        // Taken together the three checks give: checked only when every item is flagged, unchecked
        // as soon as any item is not. For 3 items with 2 flagged, uncheckedCount is 1 and the box
        // ends false; with all 3 flagged it ends true.
        if (checkedCount == stList.size()) {
            checkBoxSelectAll.setChecked(true);
        }
        if (uncheckedCount == stList.size()) {
            checkBoxSelectAll.setChecked(false);
        }

        if (uncheckedCount > 0)

        {
            checkBoxSelectAll.setChecked(false);
        }


        // The tag carries this row's model so the click listener can reach it from the view.
        viewHolder.chkSelected.setTag(stList.get(pos));
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                RfQuestionModelList rfQuestionModelList = (RfQuestionModelList) cb.getTag();
                // The flag is written through the position captured when this row was bound.
                stList.get(pos).setShowInAppStatus(cb.isChecked());

                if (cb.isChecked()) {
                    stList.get(pos).setShowInAppStatus(true);
                } else {
                    stList.get(pos).setShowInAppStatus(false);
                }
                // Rebinding all rows reruns the recount above, which refreshes the select-all
                // checkbox after every toggle.
                notifyDataSetChanged();

                // Called after the model is updated, so the listener sees the new flag.
                if (OnCheckBoxClcikListener != null) {
                    OnCheckBoxClcikListener.onClickCheckBox(v, pos);
                }
            }
        });

        viewHolder.rl_row_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox and fires its listener, so a row tap and a
                // checkbox tap follow the same path.
                viewHolder.chkSelected.performClick();
            }
        });


    }


    @Override

    public int getItemCount() {


        return stList.size();

    }


/**
 * Static, so it cannot reach adapter fields; that is why listeners are attached in
 * onBindViewHolder rather than here.
 */
public static class ViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName;
    public TextView tvEmailId;
    public RelativeLayout rl_row_checkbox;
    public RfQuestionModelList singleFilter;
    public CheckBox chkSelected;


    public ViewHolder(View view) {
        super(view);

        tvName = (TextView) view.findViewById(R.id.tvName);
        chkSelected = (CheckBox) view.findViewById(R.id.chkSelected);
        rl_row_checkbox = (RelativeLayout) view.findViewById(R.id.rl_row_checkbox);
    }

}

    public void setOnCheckBoxClcikListener(QuestionBankAdapter.OnCheckBoxClcikListener onCheckBoxClcikListener) {
        OnCheckBoxClcikListener = onCheckBoxClcikListener;
    }

    public interface OnCheckBoxClcikListener {
        void onClickCheckBox(View view, int pos);
    }
}
