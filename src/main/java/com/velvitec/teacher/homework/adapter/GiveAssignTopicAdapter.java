/*
 * Shows one chapter's topics, each row with the topic name and a question-count label, and reports
 * row taps through OnExerciseClick with the tapped position. ExerciesGivenAssignmentAdapter
 * creates one of these per chapter row and passes the taps outward together with the chapter
 * index.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.ListEATopicInfoMember;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class GiveAssignTopicAdapter extends RecyclerView.Adapter<GiveAssignTopicAdapter.ViewHolder> {
    private OnExerciseClick mItemClickListener;
    Context context;
    /**
     * Reassigned on each bind to the item being drawn, so it only refers to the current row while
     * onBindViewHolder is running.
     */
    ListEATopicInfoMember listEATopicInfoMember;
    List<ListEATopicInfoMember> listEATopicInfoMembers;

    public void setOnClickitemListener(OnExerciseClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public GiveAssignTopicAdapter(Context context, List<ListEATopicInfoMember> listEATopicInfoMembers) {

        this.context = context;
        this.listEATopicInfoMembers = listEATopicInfoMembers;

    }


@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_exerciesassignment_chapter, null);

        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;


        }

@Override
public void onBindViewHolder(ViewHolder holder, final int position) {

        this.listEATopicInfoMember=listEATopicInfoMembers.get(position);
        holder.tvChapName.setText(Utility.capitalLetterFirst(listEATopicInfoMember.getTopicName()));
        holder.tvQuesCount.setText(Utility.capitalLetterFirst(""+listEATopicInfoMember.getQuestionCount()));
        // The text set just above is always replaced here. A count above one takes the plural, so
        // 3 gives "3 Questions", while 1 and 0 give "1 Question" and "0 Question".
        if (listEATopicInfoMember.getQuestionCount()>1){
            holder.tvQuesCount.setText(Utility.capitalLetterFirst(listEATopicInfoMember.getQuestionCount()+" "+"Questions"));
        }else{
            holder.tvQuesCount.setText(Utility.capitalLetterFirst(listEATopicInfoMember.getQuestionCount()+" "+"Question"));

        }

        }

@Override
public int getItemCount() {
        return listEATopicInfoMembers.size();
        }

public class ViewHolder extends RecyclerView.ViewHolder {

    private TextView tvChapName;
    private TextView tvQuesCount;

    public ViewHolder(View itemView) {
        super(itemView);
        tvChapName = (TextView) itemView.findViewById(R.id.tvChapName);
        tvQuesCount = (TextView) itemView.findViewById(R.id.tvQuesCount);
        // The listener is looked up when the tap happens, so setting it after holders exist still
        // takes effect. getAdapterPosition reads the holder's current position at that moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mItemClickListener != null) {

                    mItemClickListener.onItemExerciseClick(v, getAdapterPosition());
                }

            }
        });

    }
}

    public interface OnExerciseClick {

        void onItemExerciseClick(View view, int position);

    }
}
