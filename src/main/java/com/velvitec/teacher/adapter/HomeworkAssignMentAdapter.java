/*
 * Lists homework assignments grouped by class and section, where each outer row holds its own
 * nested list of subject rows. Each bind builds a fresh HomeworkAssignSubjectAdapter for that
 * group's subject list and installs a listener on it. That listener adds the outer row's position
 * to each subject click and passes it to the single OnHomeworkAssignGivenHomeworkClick registered
 * here. The listener field is read when a click happens, so it can be set before or after rows are
 * bound. While it is null, every click is dropped.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfHomeAssignmentList;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfhomeAssignmentListChild;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAssignMentAdapter extends RecyclerView.Adapter<HomeworkAssignMentAdapter.ViewHolder> {
    Context context;
    /**
     * These fields hold only the most recently bound group and its subject adapter; each bind
     * overwrites them, so they describe one row, not the whole list.
     */
    RfHomeAssignmentList rfHomeAssignmentListmodel;
    List<RfHomeAssignmentList> rfHomeAssignmentLists;
    List<RfhomeAssignmentListChild> rfhomeAssignmentListSubjectList;
    HomeworkAssignSubjectAdapter homeworkAssignSubjectAdapter;
    private OnHomeworkAssignGivenHomeworkClick onHomeworkAssignGivenHomeworkClick,onDeleteHomeworkAssignGivenHomeworkClick,onHomeworkCompleteStatusClick;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerViewAssignmentSubject;
        private TextView tv_classSection;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerViewAssignmentSubject = (RecyclerView) itemView.findViewById(R.id.recyclerViewAssignmentSubject);
            tv_classSection = (TextView) itemView.findViewById(R.id.tv_classSection);
            // The layout manager and spacing decoration are added once per holder. Adding a
            // decoration again on every rebind would stack extra spacing on recycled rows.
            recyclerViewAssignmentSubject.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewAssignmentSubject.addItemDecoration(new EqualSpacingItemDecoration(20, 1));


        }
    }

    public HomeworkAssignMentAdapter(Context ctxt, List<RfHomeAssignmentList> rfHomeAssignmentLists) {
        this.context = ctxt;
        this.rfHomeAssignmentLists = rfHomeAssignmentLists;
    }

    /**
     * This is the only listener with a setter, and all three forwarded callbacks go through it.
     */
    public void setOnHomeworkAssignGivenHomeworkClick(OnHomeworkAssignGivenHomeworkClick onHomeworkAssignGivenHomeworkClick) {
        this.onHomeworkAssignGivenHomeworkClick = onHomeworkAssignGivenHomeworkClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        View holder;
        holder = mInflater.inflate(R.layout.row_homework_assignment, viewGroup, false);
        ViewHolder vHolder = new ViewHolder(holder);

        return vHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int postionMain) {
        // The nested adapter is replaced on every bind, so a recycled holder never keeps the
        // previous group's subjects.
        rfHomeAssignmentListmodel = rfHomeAssignmentLists.get(postionMain);
        rfhomeAssignmentListSubjectList = new ArrayList<>();
        rfhomeAssignmentListSubjectList = rfHomeAssignmentLists.get(postionMain).getLstHomeworkSubjectData();
        homeworkAssignSubjectAdapter = new HomeworkAssignSubjectAdapter(context, rfhomeAssignmentListSubjectList);
        viewHolder.recyclerViewAssignmentSubject.setAdapter(homeworkAssignSubjectAdapter);
        // The class header appears only when the group has at least one subject; a null or empty
        // list hides it. The text has the form "Class-<class>-<section>", with both names passed
        // through Utility.capitalLetterFirst.
        if (rfhomeAssignmentListSubjectList!=null && rfhomeAssignmentListSubjectList.size()>0){
            viewHolder.tv_classSection.setVisibility(View.VISIBLE);
            viewHolder.tv_classSection.setText("Class-" + Utility.capitalLetterFirst(rfHomeAssignmentListmodel.getClassName()) + "-" + Utility.capitalLetterFirst(rfHomeAssignmentListmodel.getSectionName()));
        }else {
            viewHolder.tv_classSection.setVisibility(View.GONE);
        }

        // postionMain is the outer position captured at bind time; each forwarded call pairs it
        // with the subject position reported by the nested adapter.
        homeworkAssignSubjectAdapter.setOnHomeworkAssignSubjectClick(new HomeworkAssignSubjectAdapter.OnHomeworkAssignSubjectClick() {
            @Override
            public void onItemOnHomeworkAssignSubjectClick(View view, int position) {
                if (onHomeworkAssignGivenHomeworkClick != null) {
                    onHomeworkAssignGivenHomeworkClick.onItemOnHomeworkAssignGivenHomeworkClick(view, position, postionMain);
                }
            }

            // The nested "complete" click is mapped to onItemOncompleteStatusClick.
            @Override
            public void onItemOnHomeworkAssignCompleteClick(View view, int position) {
                if (onHomeworkAssignGivenHomeworkClick != null) {
                    onHomeworkAssignGivenHomeworkClick.onItemOncompleteStatusClick(view, position, postionMain);
                }
            }

            // The nested delete click is mapped to onItemOnDeleteHomeworkAssignGiven.
            @Override
            public void onItemOnDeleteHomeworkAssignClick(View view, int position) {
                if (onHomeworkAssignGivenHomeworkClick != null) {
                    onHomeworkAssignGivenHomeworkClick.onItemOnDeleteHomeworkAssignGiven(view, position, postionMain);
                }
            }


        });

    }

    /**
     * In every method, position is the index inside the subject list and parentPosition is the
     * index of the class group in this adapter.
     */
    public interface OnHomeworkAssignGivenHomeworkClick {
        public void onItemOnHomeworkAssignGivenHomeworkClick(View view, int position,int parentPosition);
        public void onItemOncompleteStatusClick(View view, int position,int parentPosition);
        public void onItemOnDeleteHomeworkAssignGiven(View view, int position,int parentPositio);
    }

    @Override
    public int getItemCount() {
        // There is one outer row per class group in the list passed to the constructor.
        return rfHomeAssignmentLists.size();
    }

}
