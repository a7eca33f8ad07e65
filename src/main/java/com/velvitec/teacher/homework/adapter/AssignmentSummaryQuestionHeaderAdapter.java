/*
 * Shows an assignment summary's questions as a numbered list, one row per QuestionList entry, each
 * with the question text and a remove icon. The number in the label comes from the row's position,
 * so numbering follows list order and not anything in the question data. Taps on the text and on
 * the remove icon go to one listener of the nested interface, set with
 * setDeleteQuestionItemClickListener. The listener receives the tapped view and the row's
 * position.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.AssignmentSummaryActivity;
import com.velvitec.teacher.model.ResponseGetAssignmentSummaryModel;

import java.util.List;

public class AssignmentSummaryQuestionHeaderAdapter extends RecyclerView.Adapter<AssignmentSummaryQuestionHeaderAdapter.FaBlogSeeAllAdapterVH> {

    Context context;
    /**
     * The list is held by reference. getItemCount and binding read it directly, so it must not be
     * null.
     */
    List<ResponseGetAssignmentSummaryModel.QuestionList> questionDataArrayList;

    public AssignmentSummaryQuestionHeaderAdapter(Context context, List<ResponseGetAssignmentSummaryModel.QuestionList> questionDataArrayList, AssignmentSummaryActivity assignmentSummaryActivity) {
        this.context = context;
        this.questionDataArrayList = questionDataArrayList;
    }

    @NonNull
    @Override
    public FaBlogSeeAllAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapater_item_assignment_summary_sub_header, parent, false);
        return new FaBlogSeeAllAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FaBlogSeeAllAdapterVH holder, final int position) {
        ResponseGetAssignmentSummaryModel.QuestionList questionListData = questionDataArrayList.get(position);

        // Numbering is one-based: position 0 gives "Q.1" and position 4 gives "Q.5".
        String sSub = "Q." + (position + 1);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sSub);

        // Joining the builder to a String uses its toString(), so the text view receives a plain
        // String, "Q.1 " followed by the description, with no spans. The description is inserted
        // exactly as getQuestionDescriptionHtml returns it, without any HTML parsing.
        holder.questionTxt.setText(ssb + " " + questionListData.getQuestionDescriptionHtml());

        // Both listeners are replaced on every bind. They pass the position the row was bound
        // with, not a position looked up at click time.
        holder.questionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteQuestionItemClickListener != null) {
                    if (onDeleteQuestionItemClickListener != null) {
                        onDeleteQuestionItemClickListener.onQuestionItemClickListener(v, position);
                    }
                }
            }
        });

        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteQuestionItemClickListener != null) {
                    if (onDeleteQuestionItemClickListener != null) {
                        onDeleteQuestionItemClickListener.onDeleteQuestionItemClickListener(v, position);
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return questionDataArrayList.size();
    }

    public class FaBlogSeeAllAdapterVH extends RecyclerView.ViewHolder {

        TextView questionTxt, bookTitleTxt;
        private ImageView removeIcon;
        RecyclerView rvQuestionList;
        LinearLayout questionListLinLay;

        FaBlogSeeAllAdapterVH(View view) {
            super(view);

            questionTxt = view.findViewById(R.id.questionTxt);
            removeIcon = view.findViewById(R.id.removeIcon);
            bookTitleTxt = view.findViewById(R.id.bookTitleTxt);
            rvQuestionList = view.findViewById(R.id.rvQuestionList);
            questionListLinLay = view.findViewById(R.id.questionListLinLay);
        }
    }

    public void setDeleteQuestionItemClickListener(onDeleteQuestionItemClickListener listener) {
        this.onDeleteQuestionItemClickListener = listener;
    }

    /**
     * This is null until setDeleteQuestionItemClickListener is called; taps then do nothing.
     */
    private onDeleteQuestionItemClickListener onDeleteQuestionItemClickListener;

    /**
     * One callback is for the remove icon and the other is for the question text. Both receive the
     * tapped view and the position from that row's last bind.
     */
    public interface onDeleteQuestionItemClickListener {
        void onDeleteQuestionItemClickListener(View view, int position);

        void onQuestionItemClickListener(View view, int position);
    }

}
