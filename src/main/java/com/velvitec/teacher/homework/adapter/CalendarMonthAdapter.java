/*
 * Lists months in a popup, one row per CalenderMonthModel, and shows each model's formatted date.
 * The row whose formatted date equals the month string given at construction is coloured
 * differently. A row tap sends both the model's raw date and its formatted text to one
 * OnCalenderMonthItemClickListener. The highlighted month is fixed when the adapter is created,
 * and nothing in it changes that field afterwards.
 */
package com.velvitec.teacher.homework.adapter;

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

public class CalendarMonthAdapter extends RecyclerView.Adapter<CalendarMonthAdapter.CalendarMonthAdapterVH> {

    private Context context;
    private ArrayList<CalenderMonthModel> calenderMonthModelArrayList;
    /**
     * This is the formatted month to highlight. It is compared with getFormatDate() by exact,
     * case-sensitive string equality, so a value such as "jan 2024" would not match "Jan 2024".
     */
    private String month;

    public CalendarMonthAdapter(Context context, ArrayList<CalenderMonthModel> calenderMonthModelArrayList, String month) {
        this.context = context;
        this.calenderMonthModelArrayList = calenderMonthModelArrayList;
        this.month = month;
    }

    @NonNull
    @Override
    public CalendarMonthAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_calender_month_popup, parent, false);
        return new CalendarMonthAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarMonthAdapterVH holder, int position) {
        CalenderMonthModel monthModel = calenderMonthModelArrayList.get(position);

        holder.monthTxt.setText(monthModel.getFormatDate());

        // getFormatDate() must not be null, because equals is called on it. Both branches set a
        // colour because a reused row may still carry the highlight colour from the item it showed
        // before.
        if (monthModel.getFormatDate().equals(month)) {
            holder.monthTxt.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else {
            holder.monthTxt.setTextColor(context.getResources().getColor(R.color.color_3A5077));
        }

    }

    @Override
    public int getItemCount() {
        return calenderMonthModelArrayList.size();
    }

    class CalendarMonthAdapterVH extends RecyclerView.ViewHolder {

        TextView monthTxt;

        CalendarMonthAdapterVH(View itemView) {
            super(itemView);
            monthTxt = itemView.findViewById(R.id.monthTxt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is fetched by the position at click time, after NO_POSITION is
                    // ruled out, so a tap reports the item currently in that row. Both values come
                    // from the same model.
                    if (onCalenderMonthItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onCalenderMonthItemClickListener.onCalenderMonthItemClickedListener(calenderMonthModelArrayList.get(getAdapterPosition()).getDate(), calenderMonthModelArrayList.get(getAdapterPosition()).getFormatDate());
                    }
                }
            });

        }
    }

    /**
     * This is null until setOnMonthItemClickListener is called, and row taps are ignored until
     * then.
     */
    private OnCalenderMonthItemClickListener onCalenderMonthItemClickListener;

    public interface OnCalenderMonthItemClickListener {
        void onCalenderMonthItemClickedListener(String date, String month);
    }

    public void setOnMonthItemClickListener(OnCalenderMonthItemClickListener listener) {
        this.onCalenderMonthItemClickListener = listener;
    }

}
