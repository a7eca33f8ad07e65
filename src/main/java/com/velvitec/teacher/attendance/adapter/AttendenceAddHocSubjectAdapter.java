/*
 * Binds ad hoc attendance session entries into rows showing the subject or session name, a
 * present/absent count, an optional time range, and either a mark-attendance prompt or the marked
 * details. onBindViewHolder stores the current item in the shared field rfAttendenceSubjectData
 * and then calls checkAttendenceMarked, which reads that field, so the helper is only valid right
 * after that assignment. Visibility set earlier in the bind is overridden by checkAttendenceMarked
 * according to today's attendance count. Taps on parts of a row are reported to one
 * OnHomeworkAssignSubjectClick listener together with the holder's adapter position.
 */
package com.velvitec.teacher.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.LstAdhocAttandanceSubjectDatum_;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class AttendenceAddHocSubjectAdapter extends RecyclerView.Adapter<AttendenceAddHocSubjectAdapter.ViewHolder> {
    Context context;
    List<LstAdhocAttandanceSubjectDatum_> lstHomeworkSubjectData;
    /**
     * Item currently being bound; shared between onBindViewHolder and checkAttendenceMarked and
     * replaced on every bind.
     */
    LstAdhocAttandanceSubjectDatum_ rfAttendenceSubjectData;

    public void setOnHomeworkAssignSubjectClick(OnHomeworkAssignSubjectClick onHomeworkAssignSubjectClick) {
        this.onHomeworkAssignSubjectClick = onHomeworkAssignSubjectClick;
    }

    private OnHomeworkAssignSubjectClick onHomeworkAssignSubjectClick;

    public AttendenceAddHocSubjectAdapter(Context context,
                                          List<LstAdhocAttandanceSubjectDatum_> lstHomeworkSubjectData) {
        this.context = context;
        this.lstHomeworkSubjectData = lstHomeworkSubjectData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_attendence_subject, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // Must be assigned before checkAttendenceMarked runs, because that helper reads this field
        // instead of taking the item as a parameter.
        rfAttendenceSubjectData = lstHomeworkSubjectData.get(i);

        // getSubjectName must not return null, since isEmpty is called on it directly; an empty
        // subject name falls back to the session name.
        if (!rfAttendenceSubjectData.getSubjectName().isEmpty()) {
            holder.tvSubjectName.setText(Utility.capitalLetterFirst(rfAttendenceSubjectData.getSubjectName()));
        } else {
            holder.tvSubjectName.setText(Utility.capitalLetterFirst(rfAttendenceSubjectData.getSessionName()));

        }

        // Only present and absent counts appear here; for example 25 present and 3 absent gives "P
        // 25 / A 3".
        holder.tvcompleteCount.setText("P " + rfAttendenceSubjectData.getPresentCounts() +
                " / A "
                + rfAttendenceSubjectData.getAbsentCounts());

        // Null and empty creator names are both handled; whichever visibility this sets is
        // replaced in checkAttendenceMarked, which shows the creator once attendance has been
        // taken today.
        if (rfAttendenceSubjectData.getCreatedbyName() != null && !rfAttendenceSubjectData.getCreatedbyName().isEmpty()) {
            holder.tvteacherName.setText(Utility.capitalLetterFirst(rfAttendenceSubjectData.getCreatedbyName()));
            holder.tvteacherName.setVisibility(View.GONE);

        } else {
            holder.tvteacherName.setText("");
            holder.tvteacherName.setVisibility(View.GONE);

        }

        // Start and end texts must both be non-null; the range is shown only when both are
        // non-empty, for example "09:00" and "09:45" give "09:00 - 09:45". Final visibility is
        // still decided by checkAttendenceMarked, so with a non-zero count the cleared view is
        // shown with no text.
        if (!rfAttendenceSubjectData.getSessionStartTimeText().isEmpty()
                && !rfAttendenceSubjectData.getSessionEndTimeText().isEmpty()) {
            holder.tvDate.setText(rfAttendenceSubjectData.getSessionStartTimeText()
                    + " - " + rfAttendenceSubjectData.getSessionEndTimeText());

        } else {
            holder.tvDate.setText("");
            holder.tvDate.setVisibility(View.GONE);
        }

        //method for checking  attendence has marked or not .
        checkAttendenceMarked(holder);

    }

    /**
     * Chooses between two states from getTodaysAttandanceCount: zero shows the mark prompt and
     * hides the details, date and creator, while any other value hides the prompt and shows all
     * three.
     */
    private void checkAttendenceMarked(ViewHolder holder) {
        //if the attendence has been marked there is no need to show mark attendence view
        // so jut hiding it and showing the layout that contains other infos of class session
        if (rfAttendenceSubjectData.getTodaysAttandanceCount() == 0) {
            holder.tx_markAttendance.setVisibility(View.VISIBLE);
            holder.ll_MarkAttendance.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.GONE);
            holder.tvteacherName.setVisibility(View.GONE);
        } else {
            holder.ll_MarkAttendance.setVisibility(View.VISIBLE);
            holder.tx_markAttendance.setVisibility(View.GONE);
            holder.tvteacherName.setVisibility(View.VISIBLE);
            holder.tvDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return lstHomeworkSubjectData.size();
    }

    /**
     * Inner class, so its listeners read the adapter's current onHomeworkAssignSubjectClick at
     * click time; while it is null, every click is ignored.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate, tx_markAttendance, tvSubjectName, tvcompleteCount, tvcompleteCountDelete, tvteacherName;
        private RelativeLayout relativeStatus, relativeLayoutMain;
        private ImageView imDot;
        private LinearLayout ll_MarkAttendance, ll_date, ll_present;

        public ViewHolder(View itemView) {
            super(itemView);
            imDot = itemView.findViewById(R.id.imDot);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvteacherName = itemView.findViewById(R.id.tvteacherName);
            tvSubjectName = itemView.findViewById(R.id.tvSubjectName);
            tvcompleteCount = itemView.findViewById(R.id.tvcompleteCount);
            tvcompleteCountDelete = itemView.findViewById(R.id.tvcompleteCountDelete);
            tx_markAttendance = itemView.findViewById(R.id.tx_markAttendance);
            relativeStatus = itemView.findViewById(R.id.relativeStatus);
            relativeLayoutMain = itemView.findViewById(R.id.relativeLayoutMain);
            imDot = itemView.findViewById(R.id.imDot);
            ll_MarkAttendance = itemView.findViewById(R.id.ll_MarkAttendance);
            ll_date = itemView.findViewById(R.id.ll_date);
            ll_present = itemView.findViewById(R.id.ll_present);

            // The row body and the mark prompt both report the subject-click callback, so the
            // receiver sees the same event from either.
            relativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHomeworkAssignSubjectClick != null) {
                        // getAdapterPosition is read at click time and can be
                        // RecyclerView.NO_POSITION, which is -1, while the holder is being
                        // removed.
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignSubjectClick(view, getAdapterPosition());
                    }
                }
            });

            tx_markAttendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignSubjectClick(view, getAdapterPosition());
                    }
                }
            });

            // Tapping the count text reports the complete-click callback, the same one the present
            // area reports.
            tvcompleteCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignCompleteClick(view, getAdapterPosition());
                    }
                }
            });

            ll_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the tap to ll_present, so the date area fires the complete-click
                    // callback with ll_present as the reported view.
                    ll_present.performClick();
                }
            });

            ll_present.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignCompleteClick(view, getAdapterPosition());
                    }
                }
            });

        }

    }

    /**
     * Each callback receives the tapped view and the adapter position of its row.
     */
    public interface OnHomeworkAssignSubjectClick {

        void onItemOnHomeworkAssignSubjectClick(View view, int position);

        void onItemOnHomeworkAssignCompleteClick(View view, int position);

        void onItemOnDeleteHomeworkAssignClick(View view, int position);
    }
}
