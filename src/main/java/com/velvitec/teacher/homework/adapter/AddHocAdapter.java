/*
 * Renders ad hoc homework groups, one row per class and section, each holding a nested
 * RecyclerView of subject rows drawn by AddHocSubjectAdapter. Each bind builds a new child adapter
 * from that group's subject list. It then forwards the child's three click callbacks to the single
 * OnAddGivenHomeworkClick listener, adding the outer row position so the receiver can find the
 * group and then the subject within it.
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
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfAdhocHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfhomeAssignmentListChild;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class AddHocAdapter extends RecyclerView.Adapter<AddHocAdapter.ViewHolder> {
    List<RfAdhocHomework> rfHomeAssignmentLists;
    List<RfhomeAssignmentListChild> rfhomeAssignmentListSubjectList;
    Context context;
    AddHocSubjectAdapter homeworkAssignSubjectAdapter;
    /**
     * Set through setOnAdHocGivenHomeworkClick. While it is null, nested subject clicks are
     * dropped without effect.
     */
    private OnAddGivenHomeworkClick onAdHocGivenHomeworkClick;
    int positionMainView;

    public void setOnAdHocGivenHomeworkClick(OnAddGivenHomeworkClick onAdHocGivenHomeworkClick) {
        this.onAdHocGivenHomeworkClick = onAdHocGivenHomeworkClick;
    }

    public AddHocAdapter(Context context, List<RfAdhocHomework> rfHomeAssignmentLists) {
        this.context = context;
        this.rfHomeAssignmentLists = rfHomeAssignmentLists;
    }

    @Override
    public AddHocAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homework_assignment, parent, false);
        AddHocAdapter.ViewHolder viewHolder = new AddHocAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int postionMain) {
        rfhomeAssignmentListSubjectList = new ArrayList<>();
        // The model's list replaces the empty ArrayList created just above, so the child adapter
        // receives the model's own list, which may be null.
        rfhomeAssignmentListSubjectList = rfHomeAssignmentLists.get(postionMain).getLstAdhocHomeworkSubjectData();
        homeworkAssignSubjectAdapter = new AddHocSubjectAdapter(context, rfhomeAssignmentListSubjectList);
        holder.recyclerViewAssignmentSubject.setAdapter(homeworkAssignSubjectAdapter);
        // The class-section heading shows only when the group has at least one subject. Class 6
        // section A with two subjects shows "Class-6-A", each part passed through
        // Utility.capitalLetterFirst, while an empty or null subject list hides the heading.
        if (rfhomeAssignmentListSubjectList != null && rfhomeAssignmentListSubjectList.size() > 0) {
            holder.tv_classSection.setVisibility(View.VISIBLE);
            holder.tv_classSection.setText("Class-" + Utility.capitalLetterFirst(rfHomeAssignmentLists.get(postionMain).getClassName()) + "-" + Utility.capitalLetterFirst(rfHomeAssignmentLists.get(postionMain).getSectionName()));
        } else {
            holder.tv_classSection.setVisibility(View.GONE);

        }

        // A new anonymous listener is attached on every bind and captures postionMain, so each
        // nested click is reported as a subject position plus a group position.
        homeworkAssignSubjectAdapter.setOnAddHocSubjectClick(new AddHocSubjectAdapter.OnHomeworkAssignSubjectClick() {
            @Override
            public void onItemOnAddHocSubjectClick(View view, int position) {
                if (onAdHocGivenHomeworkClick != null) {
                    onAdHocGivenHomeworkClick.onItemOnAddHocGivenHomeworkClick(view, position, postionMain);
                }
            }

            @Override
            public void onItemOnAddHocCompleteClick(View view, int position) {
                if (onAdHocGivenHomeworkClick != null) {
                    onAdHocGivenHomeworkClick.onItemAddHocOncompleteStatusClick(view, position, postionMain);
                }
            }

            @Override
            public void onItemOnAddHocDeleteClick(View view, int position) {
                if (onAdHocGivenHomeworkClick != null) {
                    onAdHocGivenHomeworkClick.onItemAddHocOnDeleteStatusClick(view, position, postionMain);
                }
            }
        });
        positionMainView = postionMain;
    }


    @Override
    public int getItemCount() {
        return rfHomeAssignmentLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerViewAssignmentSubject;
        private TextView tv_classSection;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerViewAssignmentSubject = (RecyclerView) itemView.findViewById(R.id.recyclerViewAssignmentSubject);
            tv_classSection = (TextView) itemView.findViewById(R.id.tv_classSection);
            // The layout manager and spacing decoration are set once per holder here, not in
            // onBindViewHolder, so recycled holders don't pile up extra decorations.
            recyclerViewAssignmentSubject.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewAssignmentSubject.addItemDecoration(new EqualSpacingItemDecoration(20, 1));
        }
    }

    /**
     * Callback contract: position indexes the subject list of the group found at positionMain.
     */
    public interface OnAddGivenHomeworkClick {
        void onItemOnAddHocGivenHomeworkClick(View view, int position, int positionMain);

        void onItemAddHocOncompleteStatusClick(View view, int position, int positionMain);

        void onItemAddHocOnDeleteStatusClick(View view, int position, int positionMain);
    }
}
