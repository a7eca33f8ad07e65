/*
 * Binds the subject rows of one class group: the subject name, a "received/assigned Completed"
 * counter, and which action views are visible. Clicks on the give-assignment text, the delete text
 * and the counter are sent to one OnHomeworkAssignSubjectClick, together with the row position.
 * Tapping the subject name itself calls either the "give" callback or the "complete" callback,
 * depending on today's homework count. The listener is read when a click happens, so it can be
 * installed after the adapter is created. While it is null, clicks are ignored.
 */
package com.velvitec.teacher.adapter;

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
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfhomeAssignmentListChild;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class HomeworkAssignSubjectAdapter extends RecyclerView.Adapter<HomeworkAssignSubjectAdapter.ViewHolder> {
    Context context;
    /**
     * This field is overwritten on every bind and holds only the last bound subject.
     */
    RfhomeAssignmentListChild rfhomeAssignmentListChild;
    List<RfhomeAssignmentListChild> lstHomeworkSubjectData;
    private OnHomeworkAssignSubjectClick onHomeworkAssignSubjectClick;

    public interface OnHomeworkAssignSubjectClick {
        public void onItemOnHomeworkAssignSubjectClick(View view, int position);

        public void onItemOnHomeworkAssignCompleteClick(View view, int position);

        public void onItemOnDeleteHomeworkAssignClick(View view, int position);
    }

    public HomeworkAssignSubjectAdapter(Context ctxt, List<RfhomeAssignmentListChild> lstHomeworkSubjectData) {
        this.context = ctxt;
        this.lstHomeworkSubjectData = lstHomeworkSubjectData;
    }

    public void setOnHomeworkAssignSubjectClick(OnHomeworkAssignSubjectClick onHomeworkAssignSubjectClick) {
        this.onHomeworkAssignSubjectClick = onHomeworkAssignSubjectClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        View holder;
        holder = mInflater.inflate(R.layout.row_homework_assignment_subject, null);
        ViewHolder vHolder = new ViewHolder(holder);
        return vHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvteacherName, tvSubjectName, tvcompleteCount, tx_giveAssignment, tvcompleteCountDelete;
        private RelativeLayout relativeStatus;
        private LinearLayout ll_first;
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
            ll_first = (LinearLayout) itemView.findViewById(R.id.ll_first);
            imDot = (ImageView) itemView.findViewById(R.id.imDot);
            // These listeners are attached once per holder and read getAdapterPosition when
            // clicked, so they report the row's current position. That is NO_POSITION (-1) if the
            // row has been removed.
            tx_giveAssignment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignSubjectClick(v, getAdapterPosition());
                    }
                }
            });
            tvcompleteCountDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnDeleteHomeworkAssignClick(v, getAdapterPosition());
                    }
                }
            });
            tvcompleteCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignCompleteClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        rfhomeAssignmentListChild = lstHomeworkSubjectData.get(position);
        viewHolder.tvSubjectName.setText(Utility.capitalLetterFirst(rfhomeAssignmentListChild.getSubjectName()));
        // The counter reads received over assigned; for example, 3 received of 10 assigned gives
        // "3/10 Completed".
        viewHolder.tvcompleteCount.setText(rfhomeAssignmentListChild.getTotalAssinmentRecivedCount() + "/" + rfhomeAssignmentListChild.getTotalAssignStudentCount() + " Completed");


        // The teacher name is hidden in every row, whatever the data.
        viewHolder.tvteacherName.setVisibility(View.GONE);
        // With zero received, the delete text and dot are shown, because nothing has been
        // submitted yet. With more than zero, both are hidden. A negative count matches neither
        // branch, so those views keep whatever state the recycled holder last had.
        if (rfhomeAssignmentListChild.getTotalAssinmentRecivedCount() == 0) {
            viewHolder.tvcompleteCountDelete.setVisibility(View.VISIBLE);
            viewHolder.tx_giveAssignment.setVisibility(View.GONE);
            viewHolder.relativeStatus.setVisibility(View.VISIBLE);
            viewHolder.imDot.setVisibility(View.VISIBLE);
        }
        if (rfhomeAssignmentListChild.getTotalAssinmentRecivedCount() > 0) {
            viewHolder.tvcompleteCountDelete.setVisibility(View.GONE);
            viewHolder.tx_giveAssignment.setVisibility(View.GONE);
            viewHolder.relativeStatus.setVisibility(View.VISIBLE);
            viewHolder.imDot.setVisibility(View.GONE);
        }

        // Today's count is applied last and overrides the status row set above. With zero, the
        // status row is hidden and the give button shown. Otherwise the give button stays hidden.
        // For example, received 2 and today 1 ends with the status shown, and the delete text, dot
        // and give button hidden.
        if (rfhomeAssignmentListChild.getTodaysHomeworkCount() == 0) {
            viewHolder.relativeStatus.setVisibility(View.GONE);
            viewHolder.tx_giveAssignment.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tx_giveAssignment.setVisibility(View.GONE);
        }

        // This listener is attached on every bind, so it uses the position from that bind and
        // rereads the item at click time to choose the callback.
        viewHolder.tvSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lstHomeworkSubjectData.get(position).getTodaysHomeworkCount() == 0) {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignSubjectClick(v, position);
                    }
                } else {
                    if (onHomeworkAssignSubjectClick != null) {
                        onHomeworkAssignSubjectClick.onItemOnHomeworkAssignCompleteClick(v, position);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per subject in the list passed to the constructor.
        return lstHomeworkSubjectData.size();
    }
}
