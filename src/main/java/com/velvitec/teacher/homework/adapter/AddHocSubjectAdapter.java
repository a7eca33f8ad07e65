/*
 * Draws the subject rows inside one ad hoc homework group, showing each subject's name, completed
 * count and creator. It chooses which status controls are visible from the received count and
 * today's homework count. Clicks on the subject name, the give-assignment label, the count and the
 * delete label all go to the single OnHomeworkAssignSubjectClick listener set by the parent
 * adapter. Each click is mapped to the add, complete or delete callback.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfhomeAssignmentListChild;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class AddHocSubjectAdapter extends RecyclerView.Adapter<AddHocSubjectAdapter.ViewHolder> {
    List<RfhomeAssignmentListChild> lstHomeworkSubjectData;
    Context context;
    /**
     * Holds only the item from the most recent bind. The name click listener reads from the list
     * by position instead of from this field.
     */
    RfhomeAssignmentListChild rfhomeAssignmentListChild;
    private OnHomeworkAssignSubjectClick onHomeworkAssignSubjectClick;
    private OnHomeworkAssignSubjectClick onHomeworkCompleteStatusClick;

    public void setOnAddHocSubjectClick(OnHomeworkAssignSubjectClick onHomeworkAssignSubjectClick) {
        this.onHomeworkAssignSubjectClick = onHomeworkAssignSubjectClick;
    }

    public AddHocSubjectAdapter(Context context, List<RfhomeAssignmentListChild> lstHomeworkSubjectData) {
        this.context = context;
        this.lstHomeworkSubjectData = lstHomeworkSubjectData;
    }

    @Override
    public AddHocSubjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply layout parameters from the
        // row's root element.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homework_assignment_subject, null);
        AddHocSubjectAdapter.ViewHolder viewHolder = new AddHocSubjectAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        rfhomeAssignmentListChild = lstHomeworkSubjectData.get(position);
        holder.tvSubjectName.setText(Utility.capitalLetterFirst(rfhomeAssignmentListChild.getSubjectName()));
        // Shows received over assigned, so 4 received out of 30 assigned reads "4/30 Completed".
        holder.tvcompleteCount.setText(rfhomeAssignmentListChild.getTotalAssinmentRecivedCount() + "/" + rfhomeAssignmentListChild.getTotalAssignStudentCount() + " Completed");
        if (rfhomeAssignmentListChild.getCreatedbyName() != null && !rfhomeAssignmentListChild.getCreatedbyName().isEmpty()) {
            holder.tvteacherName.setText(Utility.capitalLetterFirst(rfhomeAssignmentListChild.getCreatedbyName()));
            holder.tvteacherName.setVisibility(View.VISIBLE);
        } else {
            holder.tvteacherName.setVisibility(View.GONE);
        }

        // The three visibility blocks run in order, and later ones override earlier ones. With no
        // submissions received, the delete label and the dot show; with some received, both are
        // hidden. Then today's count decides: 0 hides the status area and shows the
        // give-assignment label. Any other value keeps the label hidden and leaves the status area
        // as set above.
        if (rfhomeAssignmentListChild.getTotalAssinmentRecivedCount() == 0) {
            holder.tvcompleteCountDelete.setVisibility(View.VISIBLE);
            holder.tx_giveAssignment.setVisibility(View.GONE);
            holder.relativeStatus.setVisibility(View.VISIBLE);
            holder.imDot.setVisibility(View.VISIBLE);
        }

        if (rfhomeAssignmentListChild.getTotalAssinmentRecivedCount() > 0) {
            holder.tvcompleteCountDelete.setVisibility(View.GONE);
            holder.tx_giveAssignment.setVisibility(View.GONE);
            holder.relativeStatus.setVisibility(View.VISIBLE);
            holder.imDot.setVisibility(View.GONE);
        }

        if (rfhomeAssignmentListChild.getTodaysHomeworkCount() == 0) {
            holder.relativeStatus.setVisibility(View.GONE);
            holder.tx_giveAssignment.setVisibility(View.VISIBLE);
        } else {
            holder.tx_giveAssignment.setVisibility(View.GONE);

        }

        // A tap on the subject name acts as add when there is no homework today and as complete
        // otherwise, using the position captured at bind time.
        holder.tvSubjectName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lstHomeworkSubjectData.get(position).getTodaysHomeworkCount() == 0) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnAddHocSubjectClick(v, position);
                    }
                } else {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnAddHocCompleteClick(v, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lstHomeworkSubjectData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSubjectName;
        private TextView tvcompleteCount, tvcompleteCountDelete, tx_giveAssignment, tvteacherName;
        private RelativeLayout relativeStatus;
        private ImageView imDot;

        public ViewHolder(View itemView) {
            super(itemView);
            imDot = (ImageView) itemView.findViewById(R.id.imDot);
            tvteacherName = (TextView) itemView.findViewById(R.id.tvteacherName);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tvSubjectName);
            tvcompleteCount = (TextView) itemView.findViewById(R.id.tvcompleteCount);
            tvcompleteCountDelete = (TextView) itemView.findViewById(R.id.tvcompleteCountDelete);
            tx_giveAssignment = (TextView) itemView.findViewById(R.id.tx_giveAssignment);
            relativeStatus = (RelativeLayout) itemView.findViewById(R.id.relativeStatus);

            // These listeners are attached once per holder and call getAdapterPosition at click
            // time, so they report the holder's current row even after recycling.
            tx_giveAssignment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnAddHocSubjectClick(v, getAdapterPosition());
                    }
                }
            });


            tvcompleteCountDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnAddHocDeleteClick(v, getAdapterPosition());
                    }
                }
            });

            tvcompleteCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnAddHocCompleteClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Implemented in AddHocAdapter, which adds the group position before passing each call on.
     */
    public interface OnHomeworkAssignSubjectClick {
        void onItemOnAddHocSubjectClick(View view, int position);

        void onItemOnAddHocCompleteClick(View view, int position);
        void onItemOnAddHocDeleteClick(View view, int position);
    }
}
