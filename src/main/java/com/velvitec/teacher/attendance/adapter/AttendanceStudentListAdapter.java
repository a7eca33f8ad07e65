/*
 * Lists students for attendance marking. Each row shows the student's name, a profile image loaded
 * with Glide, and a coloured status pill derived from the model's presentStatus. Tapping the pill,
 * or anywhere on the row's main layout, opens a popup menu. Choosing an option writes the new
 * status into the model list and then passes the row position to the registered listener. The
 * adapter itself never calls a notify method, so refreshing the row is left to the listener or
 * caller, and statuses outside 1 to 5 are rewritten to 1 in the model during binding.
 */
package com.velvitec.teacher.attendance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.attendance.model.AttendanceStudentListModel;
import com.velvitec.teacher.utility.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AttendanceStudentListAdapter extends RecyclerView.Adapter<AttendanceStudentListAdapter.AttendanceStudentListAdapterVH> {
    private Context context;
    /**
     * Student entries in display order; this list is written to both during bind and on menu
     * choice, and because the constructor keeps the caller's reference, the caller sees every
     * status change.
     */
    private ArrayList<AttendanceStudentListModel.Datum> calenderMonthModelArrayList;

    private OnAttendanceStudentItemClickListener onAttendanceStudentItemClickListener;

    public AttendanceStudentListAdapter(Context context, ArrayList<AttendanceStudentListModel.Datum> calenderMonthModelArrayList) {
        this.context = context;
        this.calenderMonthModelArrayList = calenderMonthModelArrayList;
    }

    @NonNull
    @Override
    public AttendanceStudentListAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_attendance_student_list, parent, false);
        return new AttendanceStudentListAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceStudentListAdapterVH holder, int position) {
        AttendanceStudentListModel.Datum attendanceStudentListModel = calenderMonthModelArrayList.get(position);
        holder.studentNameTxt.setText(Utility.capitalLetterFirst(attendanceStudentListModel.getStudentName()));

        // The same account icon is shown while the image loads and when loading fails;
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        Glide.with(context)
                .load(attendanceStudentListModel.getProfileImageLink())
                .apply(new RequestOptions().placeholder(R.drawable.ic_account_circle_black_48dp)
                        .error(R.drawable.ic_account_circle_black_48dp))//set error image
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.studentPicImg);

        // Status codes map to labels: 1 Present, 2 Absent, 3 Not Applicable, 4 Leave, 5 Holiday;
        // Holiday alone uses black text, the rest white.
        switch (attendanceStudentListModel.getPresentStatus()) {
            case 1:
                holder.absentPresentTxt.setText("Present");
                holder.absentPresentTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                Utility.setBgColor(holder.absentPresentLinLay, context.getResources().getColor(R.color.color_00B050), context.getResources().getColor(R.color.color_00B050));
                break;
            case 2:
                holder.absentPresentTxt.setText("Absent");
                holder.absentPresentTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                Utility.setBgColor(holder.absentPresentLinLay, context.getResources().getColor(R.color.color_ff0000), context.getResources().getColor(R.color.color_ff0000));
                break;
            case 3:
                holder.absentPresentTxt.setText("Not Applicable");
                holder.absentPresentTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                Utility.setBgColor(holder.absentPresentLinLay, (context.getResources().getColor(R.color.color_969696)), context.getResources().getColor(R.color.color_969696));
                break;
            case 4:
                holder.absentPresentTxt.setText("Leave");
                holder.absentPresentTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                Utility.setBgColor(holder.absentPresentLinLay, (context.getResources().getColor(R.color.color_F6884B)), context.getResources().getColor(R.color.color_F6884B));
                break;
            case 5:
                holder.absentPresentTxt.setText("Holiday");
                holder.absentPresentTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
                Utility.setBgColor(holder.absentPresentLinLay, (context.getResources().getColor(R.color.color_FFE600)), context.getResources().getColor(R.color.color_FFE600));
                break;
            default:
                // An unknown status, for example 0, is stored as 1 so the model matches the
                // Present label shown; this happens on every bind of such a row and changes the
                // caller's list.
                calenderMonthModelArrayList.get(position).setPresentStatus(1);
                holder.absentPresentTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.absentPresentTxt.setText("Present");
                Utility.setBgColor(holder.absentPresentLinLay, context.getResources().getColor(R.color.color_00B050), context.getResources().getColor(R.color.color_00B050));

        }

        // The position is stored as text on the pill and parsed back on click; each bind
        // overwrites the tag, so a recycled holder reports its current row.
        holder.absentPresentLinLay.setTag(position + "");
        holder.absentPresentLinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                // A new PopupMenu is created on each tap, anchored to the pill.
                PopupMenu popup = new PopupMenu(context, holder.absentPresentLinLay);
                showPopupForFileList(popup, pos);
            }
        });

    }

    @Override
    public int getItemCount() {
        return calenderMonthModelArrayList.size();
    }

    /**
     * Receives the row position after the popup has changed that row's status; the new value is
     * read from the shared list.
     */
    public interface OnAttendanceStudentItemClickListener {
        void onAttendanceStudentItemClickedListener(int position);
    }

    public void setAssignStudentItemClickListener(OnAttendanceStudentItemClickListener onAttendanceStudentItemClickListener) {
        this.onAttendanceStudentItemClickListener = onAttendanceStudentItemClickListener;
    }

    class AttendanceStudentListAdapterVH extends RecyclerView.ViewHolder {
        private TextView studentNameTxt;
        private LinearLayout linearLayoutMain;
        private LinearLayout absentPresentLinLay;
        private TextView absentPresentTxt;
        CircleImageView studentPicImg;

        AttendanceStudentListAdapterVH(View itemView) {
            super(itemView);
            studentNameTxt = itemView.findViewById(R.id.studentNameTxt);
            absentPresentTxt = itemView.findViewById(R.id.absentPresentTxt);
            linearLayoutMain = itemView.findViewById(R.id.linearLayoutMain);
            absentPresentLinLay = itemView.findViewById(R.id.absentPresentLinLay);
            studentPicImg = itemView.findViewById(R.id.studentPicImg);
            // Taps on the row's main layout are sent to the pill, so both open the same popup.
            linearLayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    absentPresentLinLay.performClick();
                }
            });

        }
    }

    /**
     * context must be an Activity, because the menu is inflated through its MenuInflater; any
     * other Context type throws ClassCastException here.
     */
    private void showPopupForFileList(PopupMenu popup, final int pos) {
        ((Activity) context).getMenuInflater().inflate(R.menu.options_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Each listed menu id sets its matching status code; an id not listed leaves the
                // status unchanged but still reaches the listener below.
                switch (item.getItemId()) {
                    case R.id.menu_leave:
                        calenderMonthModelArrayList.get(pos).setPresentStatus(4);
                        break;
                    case R.id.menu_absent:
                        calenderMonthModelArrayList.get(pos).setPresentStatus(2);
                        break;
                    case R.id.menu_not_applicable:
                        calenderMonthModelArrayList.get(pos).setPresentStatus(3);
                        break;
                    case R.id.menu_present:
                        calenderMonthModelArrayList.get(pos).setPresentStatus(1);
                        break;
                }
                // Only the position is reported, and the listener is told even when the chosen
                // status equals the old one.
                if (onAttendanceStudentItemClickListener != null) {
                    if (pos != -1) {
                        onAttendanceStudentItemClickListener.onAttendanceStudentItemClickedListener(pos);
                    }
                }
                return false;
            }
        });

        popup.show();
    }


}
