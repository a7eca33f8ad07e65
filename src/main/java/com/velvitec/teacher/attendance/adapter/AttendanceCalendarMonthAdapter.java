/*
 * Lists month entries for a month picker and draws in blue the entry whose formatted date equals
 * the month string passed to the constructor; all other entries use a default colour. Tapping an
 * entry passes its raw date and its formatted date to the registered listener. The highlighted
 * month is fixed at construction, because the field has no setter, so choosing another month moves
 * the highlight only if a new adapter is built.
 */
package com.velvitec.teacher.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.model.CalenderMonthModel;

import java.util.ArrayList;

public class AttendanceCalendarMonthAdapter extends RecyclerView.Adapter<AttendanceCalendarMonthAdapter.AttendanceCalendarMonthAdapterVH> {
    private Context context;
    private ArrayList<CalenderMonthModel> calenderMonthModelArrayList;

    private OnAttendanceCalenderMonthItemClickListener onAttendanceCalenderMonthItemClickListener;
    /**
     * Label of the highlighted month; it is compared with equals against each entry's
     * getFormatDate, so both must be in exactly the same text form.
     */
    private String month;

    public AttendanceCalendarMonthAdapter(Context context, ArrayList<CalenderMonthModel> calenderMonthModelArrayList, String month) {
        this.context = context;
        this.calenderMonthModelArrayList = calenderMonthModelArrayList;
        this.month = month;
    }

    @NonNull
    @Override
    public AttendanceCalendarMonthAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_calender_month_popup, parent, false);
        return new AttendanceCalendarMonthAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceCalendarMonthAdapterVH holder, int position) {
        CalenderMonthModel calenderMonthModel = calenderMonthModelArrayList.get(position);
        holder.monthTxt.setText(calenderMonthModel.getFormatDate());

        // Both branches set a colour because a recycled holder may still carry the blue of an
        // entry it showed before.
        if (calenderMonthModel.getFormatDate().equals(month)) {
            holder.monthTxt.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else {
            holder.monthTxt.setTextColor(context.getResources().getColor(R.color.color_3A5077));
        }
    }

    @Override
    public int getItemCount() {
        return calenderMonthModelArrayList.size();
    }

    /**
     * date is the entry's raw date and formatDate its display label, passed in that order.
     */
    public interface OnAttendanceCalenderMonthItemClickListener {
        void onAttendanceCalenderMonthItemClickedListener(String date, String formatDate);
    }

    public void setOnMonthItemClickListener(OnAttendanceCalenderMonthItemClickListener onAttendanceCalenderMonthItemClickListener) {
        this.onAttendanceCalenderMonthItemClickListener = onAttendanceCalenderMonthItemClickListener;
    }

    class AttendanceCalendarMonthAdapterVH extends RecyclerView.ViewHolder {
        TextView monthTxt;

        AttendanceCalendarMonthAdapterVH(View itemView) {
            super(itemView);
            monthTxt = itemView.findViewById(R.id.monthTxt);

            // The listener field is read on each click, so it can be set after holders already
            // exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAttendanceCalenderMonthItemClickListener != null) {
                        // NO_POSITION is returned while the item is being removed or before
                        // layout. Clicks in that state are dropped.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            onAttendanceCalenderMonthItemClickListener.onAttendanceCalenderMonthItemClickedListener(calenderMonthModelArrayList.get(getAdapterPosition()).getDate(), calenderMonthModelArrayList.get(getAdapterPosition()).getFormatDate());
                        }
                    }
                }
            });
        }
    }

}
