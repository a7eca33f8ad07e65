/*
 * Renders a calendar grid in which the first seven positions are header cells showing each model's
 * calenderMonth text, and every later position is a day cell. Day cells are coloured by the
 * model's type. They are then overridden with a blue circle and white text when the day's date is
 * a key in the selectedDate map supplied by the caller. Taps on a day are checked against today's
 * date: today or any earlier day goes to the listener, while a later day shows a toast and is not
 * passed on. The caller owns the map, and changes to it appear only when cells are rebound.
 */
package com.velvitec.teacher.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.model.CalenderModel;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class AttendanceCalenderAdapter extends RecyclerView.Adapter<AttendanceCalenderAdapter.AttendanceCalenderAdapterVH> {
    private Context context;
    private ArrayList<CalenderModel> calenderModelArrayList;

    private OnAttendanceCalenderItemClickListener onAttendanceCalenderItemClickListener;
    /**
     * Keys are dates in the same text form as CalenderModel.getDate; only a non-null value marks a
     * day as selected. The empty map created here is replaced by the constructor argument.
     */
    HashMap<String, String> selectedDate = new HashMap<>();

    public AttendanceCalenderAdapter(Context context, ArrayList<CalenderModel> calenderModelArrayList, HashMap<String, String> selectedDate) {
        this.context = context;
        this.calenderModelArrayList = calenderModelArrayList;
        this.selectedDate = selectedDate;
    }

    @NonNull
    @Override
    public AttendanceCalenderAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_calender, parent, false);
        return new AttendanceCalenderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceCalenderAdapterVH holder, int position) {
        CalenderModel calenderModel = calenderModelArrayList.get(position);
        // Positions 0 to 6 always render as headers whatever their model holds, so the list must
        // begin with seven header models before the first day.
        if (position < 7) {
            // Each branch sets the visibility of both containers, since one holder can be recycled
            // between header and day positions.
            holder.monthRelLay.setVisibility(View.VISIBLE);
            holder.parenLinLay.setVisibility(View.GONE);
            holder.monthTxt.setText(calenderModel.getCalenderMonth());
        } else {
            holder.parenLinLay.setVisibility(View.VISIBLE);
            holder.monthRelLay.setVisibility(View.GONE);
            holder.dayTxt.setText(calenderModel.getDays());
            // Types 1 to 3 choose the day colours. Types 1 and 3 set the white circle background,
            // while type 2 (today's day number) clears it, as the layout has none. Any other type
            // changes none of the styling.
            switch (calenderModel.getType()) {
                case 1:
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.grey_color_calendar));
                    holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_white);
                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, (context.getResources().getColor(R.color.white)));
                    break;
                case 2:
                    holder.parenLinLay.setBackground(null);
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.gray_solid));
                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, (context.getResources().getColor(R.color.white)));
                    break;
                case 3:
                    holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_white);
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.gray_solid));
                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, (context.getResources().getColor(R.color.white)));
                    break;
            }

            // Applied after the type styling, so a selected day shows the blue circle and white
            // text whatever its type.
            if (selectedDate.get(calenderModel.getDate()) != null) {
                holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_blue);
                Utility.setBgWithOutStrokeColor(holder.dotLinLay, (context.getResources().getColor(R.color.white)));
                holder.dayTxt.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Formats the current time as yyyy-MM-dd in US locale and returns true only on an exact string
     * match with date; null, or any other text form such as a date without zero padding, gives
     * false.
     */
    Boolean matchCurrentDate(String date) {
        if (date != null) {
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String formattedDate = df.format(c);
            if (formattedDate.equals(date)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return calenderModelArrayList.size();
    }

    /**
     * Receives the tapped day's date string exactly as stored in its model.
     */
    public interface OnAttendanceCalenderItemClickListener {
        void onAttendanceCalenderItemClickedListener(String date);
    }

    public void setOnAttendanceCalendarItemClickListener(OnAttendanceCalenderItemClickListener onAttendanceCalenderItemClickListener) {
        this.onAttendanceCalenderItemClickListener = onAttendanceCalenderItemClickListener;
    }

    class AttendanceCalenderAdapterVH extends RecyclerView.ViewHolder {
        TextView dayTxt;
        TextView monthTxt;
        RelativeLayout parenLinLay;
        LinearLayout dotLinLay;
        RelativeLayout monthRelLay;

        AttendanceCalenderAdapterVH(View itemView) {
            super(itemView);
            monthTxt = itemView.findViewById(R.id.monthTxt);
            monthRelLay = itemView.findViewById(R.id.monthRelLay);
            dayTxt = itemView.findViewById(R.id.dayTxt);
            parenLinLay = itemView.findViewById(R.id.parenLinLay);
            dotLinLay = itemView.findViewById(R.id.dotLinLay);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAttendanceCalenderItemClickListener != null) {

                        // Today's date and the picked date are parsed with the same pattern and
                        // default locale, so they are compared at whatever precision that pattern
                        // keeps.
                        SimpleDateFormat sdf = new SimpleDateFormat(Constants.TIME_FORMAT_yyyy_MM_dd, Locale.getDefault());

                        Date strDate2 = null; //Current
                        try {
                            strDate2 = sdf.parse(Utility.getCurrentDateIn_YYYY_MM_DD());
                            // Checked before the list is indexed, since NO_POSITION is -1 and
                            // would be an invalid index.
                            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            Date strDate3 = sdf.parse(calenderModelArrayList.get(getAdapterPosition()).getDate()); //picked


                            // Example: picking yesterday makes today after the picked date, so it
                            // is forwarded; picking today reaches the equals branch and is
                            // forwarded too; picking tomorrow falls through to the toast.
                            if (strDate2.after(strDate3)) { // picked date is in the past

                                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    onAttendanceCalenderItemClickListener.onAttendanceCalenderItemClickedListener(calenderModelArrayList.get(getAdapterPosition()).getDate());
                                }
                            } else if (strDate2.equals(strDate3)) { // Current
                                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    onAttendanceCalenderItemClickListener.onAttendanceCalenderItemClickedListener(calenderModelArrayList.get(getAdapterPosition()).getDate());
                                }
                            } else { // picked date is in the future
                                Toast.makeText(context, "You can not select future date", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }
                }
            });
        }
    }
}
