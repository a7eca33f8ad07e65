/*
 * Shows one row per ad hoc homework entry, titled "Class-<class>-<section>", with a nested
 * vertical list of that entry's subjects built by AttendenceAddHocSubjectAdapter. Each bind
 * creates a fresh subject adapter and wires its clicks back through this adapter's
 * OnAddGivenHomeworkClick. The outer row position is added, so the listener receives both the
 * subject index and the homework index. The "mark attendance for all subjects" view from the
 * shared row layout is always hidden. The listener can be set at any time, because the nested
 * callbacks read the field when clicked, not at bind time.
 */
package com.velvitec.teacher.attendance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.AdhocHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.LstAdhocAttandanceSubjectDatum_;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class AddHocAttendanceAdapter extends RecyclerView.Adapter<AddHocAttendanceAdapter.ViewHolder> {
    Activity activity;
    /**
     * Optional receiver of nested clicks; while it is null, subject and complete clicks are
     * dropped.
     */
    private OnAddGivenHomeworkClick OnAddGivenHomeworkClick;
    List<AdhocHomework> rfAttendanceList;
    /**
     * Position of the row bound most recently; bind order follows scrolling, so it does not
     * identify any one visible row.
     */
    int positionMainView;
    /**
     * Like positionMainView, this and the list below are replaced on every bind and refer to the
     * last row bound, while each row's nested RecyclerView keeps the adapter it was given.
     */
    AttendenceAddHocSubjectAdapter attendenceAddHocSubjectAdapter;
    List<LstAdhocAttandanceSubjectDatum_> lstAdhocAttandanceSubjectDatum_s;

    public void setOnAdHocGivenHomeworkClick(OnAddGivenHomeworkClick OnAddGivenHomeworkClick) {
        this.OnAddGivenHomeworkClick = OnAddGivenHomeworkClick;
    }

    public AddHocAttendanceAdapter(Activity activity, List<AdhocHomework> rfAttendanceList) {
        this.activity = activity;
        this.rfAttendanceList = rfAttendanceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homework_assignment, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int postionMain) {
        // Each part of the title is passed through Utility.capitalLetterFirst before being placed
        // into the "Class-%s-%s" pattern.
        holder.tv_classSection.setText(String.format("Class-%s-%s", Utility.capitalLetterFirst(rfAttendanceList.get(postionMain).getClassName()), Utility.capitalLetterFirst(rfAttendanceList.get(postionMain).getSectionName())));
        lstAdhocAttandanceSubjectDatum_s = new ArrayList<>();
        lstAdhocAttandanceSubjectDatum_s = rfAttendanceList.get(postionMain).getLstAdhocAttandanceSubjectData();
        // A new nested adapter per bind, so a recycled holder never keeps the subjects of the row
        // it showed before.
        attendenceAddHocSubjectAdapter = new AttendenceAddHocSubjectAdapter(activity, lstAdhocAttandanceSubjectDatum_s);
        holder.recyclerViewAssignmentSubject.setAdapter(attendenceAddHocSubjectAdapter);
        holder.markAttendanceForAllSubjects.setVisibility(View.GONE);
        // postionMain is captured here, so the outer index reported on click is the one this row
        // had when it was bound.
        attendenceAddHocSubjectAdapter.setOnHomeworkAssignSubjectClick(new AttendenceAddHocSubjectAdapter.OnHomeworkAssignSubjectClick() {
                                                                           @Override
                                                                           public void onItemOnHomeworkAssignSubjectClick(View view, int position) {
                                                                               if (OnAddGivenHomeworkClick != null) {
                                                                                   OnAddGivenHomeworkClick.onItemOnAddHocGivenHomeworkClick(view, position, postionMain);
                                                                               }
                                                                           }

                                                                           @Override
                                                                           public void onItemOnHomeworkAssignCompleteClick(View view, int position) {
                                                                               if (OnAddGivenHomeworkClick != null) {
                                                                                   OnAddGivenHomeworkClick.onItemAddHocOncompleteStatusClick(view, position, postionMain);
                                                                               }
                                                                           }

                                                                           // Delete clicks from the nested list are not
                                                                           // forwarded to the outer listener.
                                                                           @Override
                                                                           public void onItemOnDeleteHomeworkAssignClick(View view, int position) {
                                                                           }
                                                                       }
        );
        positionMainView = postionMain;
    }

    @Override
    public int getItemCount() {
        return rfAttendanceList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerViewAssignmentSubject;
        private final TextView markAttendanceForAllSubjects;
        private TextView tv_classSection;

        public ViewHolder(View view) {
            super(view);
            recyclerViewAssignmentSubject = view.findViewById(R.id.recyclerViewAssignmentSubject);
            tv_classSection = view.findViewById(R.id.tv_classSection);
            markAttendanceForAllSubjects = view.findViewById(R.id.markAttendanceForAllSubjects);
            // Layout manager and spacing decoration are set once per holder rather than in
            // onBindViewHolder, so decorations do not pile up each time the holder is rebound.
            recyclerViewAssignmentSubject.setLayoutManager(new LinearLayoutManager(activity));
            recyclerViewAssignmentSubject.addItemDecoration(new EqualSpacingItemDecoration(20, 1));
        }
    }

    /**
     * In both methods, position is the subject index within the nested list and maindPosition is
     * the homework row index.
     */
    public interface OnAddGivenHomeworkClick {
        void onItemOnAddHocGivenHomeworkClick(View view, int position, int maindPosition);

        void onItemAddHocOncompleteStatusClick(View view, int position, int maindPosition);
    }
}
