/*
 * Shows one row per class and section from a list of AttendenceList entries, each row holding a
 * nested vertical list of that class's subject sessions drawn by AttendenceSubjectAdapter. Every
 * bind builds a fresh child adapter for the row and relays its three click callbacks to the single
 * OnHomeworkAssignGivenHomeworkClick listener, adding the parent row index as postionMain. The
 * row's mark-for-all button reports through the same first callback with -1 as the child position.
 * The listener is read only when a click happens, so it can be set before or after the list is
 * shown, and with none set clicks do nothing.
 */
package com.velvitec.teacher.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.AttendenceList;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class AttendenceAdapter extends RecyclerView.Adapter<AttendenceAdapter.ViewHolder> {
    Context context;
    AttendenceSubjectAdapter attendenceSubjectAdapter;
    /**
     * Holds whichever item was bound last; it is overwritten on every bind and only meaningful
     * inside onBindViewHolder.
     */
    AttendenceList attendenceList;
    /**
     * Backing list, kept by reference, that onBindViewHolder reads by index and getItemCount
     * sizes.
     */
    List<AttendenceList> rfAttendenceLists;

    public void setOnHomeworkAssignGivenHomeworkClick(OnHomeworkAssignGivenHomeworkClick onHomeworkAssignGivenHomeworkClick) {
        this.onHomeworkAssignGivenHomeworkClick = onHomeworkAssignGivenHomeworkClick;
    }

    private OnHomeworkAssignGivenHomeworkClick onHomeworkAssignGivenHomeworkClick;

    public AttendenceAdapter(Context context, List<AttendenceList> rfAttendenceLists) {
        this.context = context;
        this.rfAttendenceLists = rfAttendenceLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_homework_assignment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int postionMain) {

        attendenceList = rfAttendenceLists.get(postionMain);

        // Title has the form Class-<class>-<section>, with each part passed through
        // Utility.capitalLetterFirst.
        holder.tv_classSection.setText(String.format("Class-%s-%s",
                Utility.capitalLetterFirst(attendenceList.getClassName()),
                Utility.capitalLetterFirst(attendenceList.getSectionName())));
        // A new child adapter is built on each bind and replaces whatever the recycled holder
        // showed before, so the nested list always matches this row's subjects.
        attendenceSubjectAdapter =
                new AttendenceSubjectAdapter(context,
                        rfAttendenceLists.get(postionMain).getLstAttandanceSubjectData());
        holder.recyclerViewAssignmentSubject.setAdapter(attendenceSubjectAdapter);
        // Each child callback is forwarded with postionMain, the row index captured at bind time,
        // so the receiver gets both the subject index and the class index.
        attendenceSubjectAdapter.setOnHomeworkAssignSubjectClick(new AttendenceSubjectAdapter.OnHomeworkAssignSubjectClick() {
            @Override
            public void onItemOnHomeworkAssignSubjectClick(View view, int position) {
                if (onHomeworkAssignGivenHomeworkClick != null) {
                    onHomeworkAssignGivenHomeworkClick.onItemOnHomeworkAssignGivenHomeworkClick(view,
                            position, postionMain);
                }
            }

            @Override
            public void onItemOnHomeworkAssignCompleteClick(View view, int position) {
                if (onHomeworkAssignGivenHomeworkClick != null) {
                    onHomeworkAssignGivenHomeworkClick.onItemOncompleteStatusClick(view, position, postionMain);
                }
            }

            @Override
            public void onItemOnDeleteHomeworkAssignClick(View view, int position) {
                if (onHomeworkAssignGivenHomeworkClick != null) {
                    onHomeworkAssignGivenHomeworkClick.onItemOnDeleteHomeworkAssignGiven(view, position, postionMain);
                }
            }
        });


        //mark attendence for all sessions of a class
        holder.markAttendanceForAllSubjects.setOnClickListener(view -> {
            // Passing -1 as the child position marks a request for all sessions of the class,
            // since real subject indices start at 0.
            if (onHomeworkAssignGivenHomeworkClick != null) {
                onHomeworkAssignGivenHomeworkClick.onItemOnHomeworkAssignGivenHomeworkClick(view, -1, postionMain);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rfAttendenceLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerViewAssignmentSubject;
        private final TextView tv_classSection, markAttendanceForAllSubjects;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerViewAssignmentSubject = itemView.findViewById(R.id.recyclerViewAssignmentSubject);
            tv_classSection = itemView.findViewById(R.id.tv_classSection);
            markAttendanceForAllSubjects = itemView.findViewById(R.id.markAttendanceForAllSubjects);

            // Layout manager and spacing decoration are set once per holder here rather than on
            // every bind, so recycling a holder does not stack extra decorations.
            recyclerViewAssignmentSubject.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewAssignmentSubject.addItemDecoration(new EqualSpacingItemDecoration(20, 1));
        }

    }

    /**
     * Receiver for row clicks; each method gets the child position, or -1 for mark-all, followed
     * by the parent row index.
     */
    public interface OnHomeworkAssignGivenHomeworkClick {

        void onItemOnHomeworkAssignGivenHomeworkClick(View view, int position, int postionMain);

        void onItemOncompleteStatusClick(View view, int position, int postionMain);

        void onItemOnDeleteHomeworkAssignGiven(View view, int position, int postionMain);

    }
}
