/*
 * Renders a calendar grid in a RecyclerView. The first seven list entries show as header cells
 * with the entry's month text, and every later entry shows as a day cell styled by its type code.
 * Day cells whose date string is a key in the selectedDate map get the blue circle and white text,
 * which overrides the type styling. A tap on any cell hands that entry's date string to the
 * registered listener, but only after both today's date and the entry's date parse with
 * Constants.TIME_FORMAT_yyyy_MM_dd.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.CalenderAdapterVH> {
    /**
     * Keys are date strings compared against CalenderModel.getDate(), and any non-null value marks
     * that day as selected. The constructor replaces this empty map with the caller's own
     * instance, so edits the caller makes to it show on the next bind.
     */
    HashMap<String, String> selectedDate = new HashMap<>();
    private Context context;
    private ArrayList<CalenderModel> calenderModelArrayList;
    private OnCalenderItemClickListener onCalenderItemClickListener;

    public CalenderAdapter(Context context, ArrayList<CalenderModel> calenderModelArrayList, HashMap<String, String> selectedDate) {
        this.context = context;
        this.calenderModelArrayList = calenderModelArrayList;
        this.selectedDate = selectedDate;
    }

    @NonNull
    @Override
    public CalenderAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_calender, parent, false);
        return new CalenderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalenderAdapterVH holder, int position) {

        CalenderModel calenderModel = calenderModelArrayList.get(position);

        // the first row (7 cells) holds the weekday headers
        if (position < 7) {
            // Header cells show only the month container. The day container must be hidden
            // explicitly because the adapter has one view type, so a holder can be recycled
            // between header and day positions.
            holder.monthRelLay.setVisibility(View.VISIBLE);
            holder.parenLinLay.setVisibility(View.GONE);

            holder.monthTxt.setText(calenderModel.getCalenderMonth());

        } else {

            holder.parenLinLay.setVisibility(View.VISIBLE);
            holder.monthRelLay.setVisibility(View.GONE);
            holder.dayTxt.setText(calenderModel.getDays());

            // The type code picks the colours. Type 1 draws a white circle with grey calendar
            // text, 2 removes the background and uses solid grey text, and 3 draws a white circle
            // with solid grey text. All three paint the dot white.
            switch (calenderModel.getType()) {

                case 1:
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.grey_color_calendar));
                    holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_white);

                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));

                    break;

                case 2:
                    holder.parenLinLay.setBackground(null);
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.gray_solid));
                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));

                    break;

                case 3:

                    holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_white);
                    holder.dayTxt.setTextColor(context.getResources().getColor(R.color.gray_solid));

                    Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));

                    break;

            }

            // This check runs after the switch so that a selected day's blue circle and white text
            // override the type styling. HashMap.get returns null for absent keys, so unselected
            // days keep their type look.
            if (selectedDate.get(calenderModel.getDate()) != null) {

                holder.parenLinLay.setBackgroundResource(R.drawable.bg_circular_blue);
                Utility.setBgWithOutStrokeColor(holder.dotLinLay, context.getResources().getColor(R.color.white));

                holder.dayTxt.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

    }

    /**
     * Returns true only when value equals today's date formatted as zero-padded yyyy-MM-dd. A null
     * value returns false.
     */
    Boolean matchCurrentDate(String value) {

        Boolean flag = false;

        if (value != null) {

            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentTime);

            // Locale.US keeps the digits ASCII whatever the device locale is, so the string
            // compares reliably with stored dates.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String currentDate = df.format(currentTime);

            if (currentDate.equals(value)) {

                flag = true;
            }
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public int getItemCount() {

        return calenderModelArrayList.size();
    }

    public void setOnCalendarItemClickListener(OnCalenderItemClickListener onCalenderItemClickListener) {
        this.onCalenderItemClickListener = onCalenderItemClickListener;
    }

    public interface OnCalenderItemClickListener {
        /**
         * Receives the tapped entry's getDate() string.
         */
        void onCalenderItemClickedListener(String selectedDateMonthName);
    }

    /**
     * Each holder carries both the header views and the day views, and onBindViewHolder chooses
     * which container is visible.
     */
    class CalenderAdapterVH extends RecyclerView.ViewHolder {

        TextView monthTxt;
        RelativeLayout monthRelLay;
        TextView dayTxt;
        RelativeLayout parenLinLay;
        LinearLayout dotLinLay;

        CalenderAdapterVH(View itemView) {
            super(itemView);

            monthTxt = itemView.findViewById(R.id.monthTxt);
            monthRelLay = itemView.findViewById(R.id.monthRelLay);

            dayTxt = itemView.findViewById(R.id.dayTxt);
            parenLinLay = itemView.findViewById(R.id.parenLinLay);
            dotLinLay = itemView.findViewById(R.id.dotLinLay);

            // The click handler is set once per holder and reads the position at click time, so it
            // stays correct after the holder is rebound to another entry.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onCalenderItemClickListener != null) {

                        SimpleDateFormat sdf = new SimpleDateFormat(Constants.TIME_FORMAT_yyyy_MM_dd, Locale.getDefault());

                        try {

                            // Both parses act as a check. A ParseException from either one skips
                            // the callback and only prints a stack trace.
                            sdf.parse(Utility.getCurrentDateIn_YYYY_MM_DD());

                            // getAdapterPosition returns NO_POSITION while the holder is not
                            // bound, for example during a removal.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                                sdf.parse(calenderModelArrayList.get(getAdapterPosition()).getDate());

                                onCalenderItemClickListener.onCalenderItemClickedListener(calenderModelArrayList.get(getAdapterPosition()).getDate());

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
