/*
 * Renders a list of attendance groups, each row showing a header and a vertical stack of per-class
 * cards built by hand from AttendanceCalenderClassDetailsModel entries rather than by a nested
 * adapter. onBindViewHolder inflates one card per detail, colors it by present versus absent
 * counts and formats its counts line. It also writes the outer and inner indexes into the card's
 * tag and the outer index into each detail's mainPosition. A click on a card reads the tag back
 * and passes both indexes to the listener registered through setAttendanceteItemClickListener, if
 * one is set.
 */
package com.velvitec.teacher.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.attendance.model.AttendanceCalenderClassDetailsModel;
import com.velvitec.teacher.attendance.model.AttendanceCalenderModel;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;

public class CalenderAttendanceListAdapter extends RecyclerView.Adapter<CalenderAttendanceListAdapter.AttendanceListAdapterVH> {
    /**
     * Stays null until setAttendanceteItemClickListener is called, and card clicks before then are
     * dropped.
     */
    private onAttendanceDetailsClickListener onAttendanceDetailsClickListener;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes made by the caller appear only after the adapter is notified.
     */
    private ArrayList<AttendanceCalenderModel> attendanceCalenderModels;
    private Context context;

    public CalenderAttendanceListAdapter(Context context, ArrayList<AttendanceCalenderModel> attendanceCalenderModels){
        this.context=context;
        this.attendanceCalenderModels=attendanceCalenderModels;
    }

    @NonNull
    @Override
    public AttendanceListAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent only for layout params and does not attach the view, because
        // RecyclerView attaches holder views itself.
        View view= LayoutInflater.from(context).inflate(R.layout.calendar_attendance_row_first,parent,false);
        return new AttendanceListAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceListAdapterVH holder, final int position) {
        final AttendanceCalenderModel model= attendanceCalenderModels.get(position);
        holder.headerTxt.setText(model.getHeaderName());
        // Holders are recycled, so the cards from a previously bound position must be cleared here
        // or they would remain alongside the new ones.
        holder.classLinLay.removeAllViews();
        for(int j=0;j<model.getAttendanceClassDetailsModels().size();j++){
            // Records the outer index on each detail so code holding only the detail can find its
            // group row.
            model.getAttendanceClassDetailsModels().get(j).setMainPosition(position);
            final int detailPosition=j;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //get an object of of your custom view layout from xml file
            View view = inflater.inflate(R.layout.calendar_attendance_row_second, null);
            RelativeLayout frameLinLay=view.findViewById(R.id.frameLinLay);
            TextView teacherNameTxt=view.findViewById(R.id.teacherNameTxt);
            TextView attendanceTxt=view.findViewById(R.id.attendanceTxt);
            TextView classSubjectTxt=view.findViewById(R.id.classSubjectTxt);
            TextView sessionNameTxt=view.findViewById(R.id.sessionNameTxt);
            // Encodes both indexes as "outer,inner", e.g. "2,0" for the first card of the third
            // group; the click handler splits on the comma to recover them.
            frameLinLay.setTag(position+","+detailPosition); // set position here
            // With a session name, the session line shows it after a dash and the class line holds
            // only class and section. Without one, the subject name is joined to the class line
            // instead, and sessionNameTxt keeps the text from the row layout.
            if (!TextUtils.isEmpty(model.getAttendanceClassDetailsModels().get(j).getSessionName())){
                sessionNameTxt.setText("- "+Utility.capitalLetterFirst(model.getAttendanceClassDetailsModels().get(j).getSessionName()));
                classSubjectTxt.setText(model.getAttendanceClassDetailsModels().get(j).getCompleteClassSectionName());
            }else {
                classSubjectTxt.setText(model.getAttendanceClassDetailsModels().get(j).getCompleteClassSectionName() + "-" + Utility.capitalLetterFirst(model.getAttendanceClassDetailsModels().get(j).getSubjectName()));
            }

            // Strictly fewer present than absent picks the R.color.color_B8609A scheme, e.g. P 3
            // against A 5, while a tie such as 5 and 5 falls to R.color.color_5381E3. Leave counts
            // play no part here. The fill passed to Utility.setBgColor has alpha 10 of 255, a
            // faint translucent color.
            if(model.getAttendanceClassDetailsModels().get(j).getPresentCounts()<model.getAttendanceClassDetailsModels().get(j).getAbsentCounts()){
                Utility.setBgColor(frameLinLay, Color.argb(10,184,96,154),context.getResources().getColor(R.color.color_B8609A));
                classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_B8609A));
                sessionNameTxt.setTextColor(context.getResources().getColor(R.color.color_B8609A));
            }else{
                Utility.setBgColor(frameLinLay, Color.argb(10,83,129,227),context.getResources().getColor(R.color.color_5381E3));
                classSubjectTxt.setTextColor(context.getResources().getColor(R.color.color_5381E3));
                sessionNameTxt.setTextColor(context.getResources().getColor(R.color.color_5381E3));
            }

            // Any nonzero holiday value adds a "Holiday" line above the counts. The A figure
            // merges absent and leave: present 20, absent 3, leave 2 and not applicable 1 show "P
            // 20 / A 5 / NA 1".
            if (model.getAttendanceClassDetailsModels().get(j).getHoliday()!=0){
                attendanceTxt.setText("Holiday"+"\nP "+ model.getAttendanceClassDetailsModels().get(j).getPresentCounts() + " / A " + (model.getAttendanceClassDetailsModels().get(j).getAbsentCounts() +model.getAttendanceClassDetailsModels().get(j).getLeaveCount() )+ " / NA "+model.getAttendanceClassDetailsModels().get(j).getNotApplicable());
            }else {
                attendanceTxt.setText("P " + model.getAttendanceClassDetailsModels().get(j).getPresentCounts() + " / A " + (model.getAttendanceClassDetailsModels().get(j).getAbsentCounts() +model.getAttendanceClassDetailsModels().get(j).getLeaveCount() )+ " / NA "+model.getAttendanceClassDetailsModels().get(j).getNotApplicable());
            }
            teacherNameTxt.setText(Utility.capitalLetterFirst(model.getAttendanceClassDetailsModels().get(j).getCreatedbyName()));

            frameLinLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes the indexes from the tag stored at bind time rather than asking the
                    // holder for its current position.
                    String positions[]=view.getTag().toString().split(",");
                    if(onAttendanceDetailsClickListener!=null)
                        onAttendanceDetailsClickListener.onAttendanceItemClickListener(Integer.parseInt(positions[0]),Integer.parseInt(positions[1]));
                }
            });



            // Appends in list order, so card j becomes child j of classLinLay.
            holder.classLinLay.addView(view);

        }
    }

    @Override
    public int getItemCount() {
        return attendanceCalenderModels.size();
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setAttendanceteItemClickListener(onAttendanceDetailsClickListener onAttendanceDetailsClickListener) {
        this.onAttendanceDetailsClickListener = onAttendanceDetailsClickListener;
    }

    /**
     * Receives the outer row index and the card's index within that row's detail list.
     */
    public interface onAttendanceDetailsClickListener{
        public void onAttendanceItemClickListener(int mainPosition,int detailPosition);
    }

    /**
     * Caches the header text and the container that onBindViewHolder fills with cards.
     */
    class AttendanceListAdapterVH extends RecyclerView.ViewHolder{
        TextView headerTxt;
        LinearLayout classLinLay;
        AttendanceListAdapterVH(View view){
            super(view);
            headerTxt=(TextView)view.findViewById(R.id.headerTxt);
            classLinLay=(LinearLayout)view.findViewById(R.id.classLinLay);
        }
    }
}
