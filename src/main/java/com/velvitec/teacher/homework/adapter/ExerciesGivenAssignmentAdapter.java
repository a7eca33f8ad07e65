/*
 * Lists chapters, and each row shows the chapter name with its question count above a nested
 * vertical list of that chapter's topics, drawn by GiveAssignTopicAdapter. Every bind builds a
 * fresh topic adapter for the row and wires its click to this adapter's listener. That listener
 * then receives the topic view, the topic position and the chapter position together.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.ListEAChapterInfoMember;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.ListEATopicInfoMember;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class ExerciesGivenAssignmentAdapter extends RecyclerView.Adapter<ExerciesGivenAssignmentAdapter.ViewHolder> {

    Context context;
    /**
     * listEAChapterInfoMember, listEATopicInfoMembers and giveAssignTopicAdapter are overwritten
     * on every bind, so they hold whichever row was bound last rather than any particular visible
     * row.
     */
    ListEAChapterInfoMember listEAChapterInfoMember;
    List<ListEAChapterInfoMember> listEAChapterInfoMembers;
    List<ListEATopicInfoMember> listEATopicInfoMembers;
    GiveAssignTopicAdapter giveAssignTopicAdapter;
    private OnExerciseMainClickListener mItemClickListener;

    public void setmItemClickListener(OnExerciseMainClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public ExerciesGivenAssignmentAdapter(Context context, List<ListEAChapterInfoMember> listEAChapterInfoMembers) {

        this.context = context;
        this.listEAChapterInfoMembers = listEAChapterInfoMembers;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            //Infalte the layout, initialize the View Holder
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_exercise_assignment, null);

            ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;

    }

@Override
public void onBindViewHolder(ViewHolder holder, final int postionMain) {


        listEAChapterInfoMember = listEAChapterInfoMembers.get(postionMain);


    // The chapter name goes through Utility.capitalLetterFirst and is followed by the count. For
    // example, a question count of 5 gives the suffix " (5 Q)".
    holder.tv_classSection.setText(Utility.capitalLetterFirst(listEAChapterInfoMembers.get(postionMain).getChapterName()) + " (" + listEAChapterInfoMembers.get(postionMain).getQuestionCount() + " Q)");
    listEATopicInfoMembers=new ArrayList<>();
    listEATopicInfoMembers=listEAChapterInfoMembers.get(postionMain).getListEATopicInfoMember();
    // Creating a new inner adapter on each bind means a recycled row drops its old topic list and
    // click wiring entirely.
    giveAssignTopicAdapter = new GiveAssignTopicAdapter(context, listEATopicInfoMembers);
    holder.recyclerViewAssignmentSubject.setAdapter(giveAssignTopicAdapter);
    giveAssignTopicAdapter.setOnClickitemListener(new GiveAssignTopicAdapter.OnExerciseClick() {
        @Override
        public void onItemExerciseClick(View view, int position) {

            if (mItemClickListener != null) {

                // postionMain is captured as final at bind time, so it is the chapter index this
                // row had when it was bound.
                mItemClickListener.onItemClick(view, position,postionMain);
            }

        }
    });


}

    @Override
    public int getItemCount() {
        return listEAChapterInfoMembers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_classSection;
        private RecyclerView recyclerViewAssignmentSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerViewAssignmentSubject = (RecyclerView) itemView.findViewById(R.id.recyclerViewAssignmentSubject);
            tv_classSection = (TextView) itemView.findViewById(R.id.tv_classSection);
            // The layout manager and spacing decoration are set once per holder here. Adding the
            // decoration in onBindViewHolder would stack another one on every rebind.
            recyclerViewAssignmentSubject.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewAssignmentSubject.addItemDecoration(new EqualSpacingItemDecoration(20, 1));

        }


    }


    public interface OnExerciseMainClickListener {

        /**
         * position indexes the chapter's topic list, and mainPostion indexes the chapter list.
         */
        void onItemClick(View view , int position,int mainPostion);

    }
}
