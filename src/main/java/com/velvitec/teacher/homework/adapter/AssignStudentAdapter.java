/*
 * Shows a checklist of students, each with a name, a profile picture and a checkbox tied to the
 * model's isSelected flag. A checkbox tap flips that flag in the shared list and then tells
 * OnAssignStudentItemClickListener which position changed. A tap anywhere on the row is turned
 * into a checkbox click, so both paths run the same toggle.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.model.GetStudentListModel;
import com.velvitec.teacher.utility.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AssignStudentAdapter extends RecyclerView.Adapter<AssignStudentAdapter.AssignStudentAdapterVH> {

    private Context context;
    /**
     * Held by reference, so the selection changes made by the click handler are visible to whoever
     * passed the list in.
     */
    private ArrayList<GetStudentListModel.StudentList> calenderMonthModelArrayList;
    private OnAssignStudentItemClickListener onAssignStudentItemClickListener;

    public AssignStudentAdapter(Context context, ArrayList<GetStudentListModel.StudentList> calenderMonthModelArrayList) {
        this.context = context;
        this.calenderMonthModelArrayList = calenderMonthModelArrayList;
    }

    @NonNull
    @Override
    public AssignStudentAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_assign_student, parent, false);
        return new AssignStudentAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssignStudentAdapterVH holder, int position) {

        GetStudentListModel.StudentList model = calenderMonthModelArrayList.get(position);

        holder.studentNameTxt.setText(Utility.capitalLetterFirst(model.getStudentName()));

        // The default account icon shows while the picture loads and when the link is missing or
        // fails. DiskCacheStrategy.ALL makes Glide cache both the source data and the decoded
        // image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_account_circle_black_48dp)
                .error(R.drawable.ic_account_circle_black_48dp);

        Glide.with(context)
                .load(model.getProfileImageLink())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.studentPicImg);


        // The checkbox is set from the model on every bind, because a recycled holder still shows
        // the previous row's check state.
        if (model.getIsSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The row position is kept in the tag so the shared click handler knows which student it is.
        holder.checkBox.setTag("" + position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position comes back from the tag as a string and is parsed. The flag is then
                // inverted to match the checkbox, which CheckBox itself has already toggled on
                // this click.
                int pos = Integer.parseInt(view.getTag().toString());
                if (calenderMonthModelArrayList.get(pos).getIsSelected()) {
                    calenderMonthModelArrayList.get(pos).setIsSelected(false);
                } else {
                    calenderMonthModelArrayList.get(pos).setIsSelected(true);
                }
                // The listener is called after the model is updated, so it reads the new
                // selection.
                if (onAssignStudentItemClickListener != null)
                    if (pos != -1) {
                        onAssignStudentItemClickListener.onAssignStudentItemClickedListener(pos);
                    }
            }
        });

    }

    @Override
    public int getItemCount() {
        return calenderMonthModelArrayList.size();
    }

    public void setAssignStudentItemClickListener(OnAssignStudentItemClickListener onAssignStudentItemClickListener) {
        this.onAssignStudentItemClickListener = onAssignStudentItemClickListener;
    }

    public interface OnAssignStudentItemClickListener {
        void onAssignStudentItemClickedListener(int pos);
    }


    class AssignStudentAdapterVH extends RecyclerView.ViewHolder {
        TextView studentNameTxt;
        CheckBox checkBox;
        CircleImageView studentPicImg;

        AssignStudentAdapterVH(View itemView) {
            super(itemView);

            studentNameTxt = itemView.findViewById(R.id.studentNameTxt);
            checkBox = itemView.findViewById(R.id.checkBox);
            studentPicImg = itemView.findViewById(R.id.studentPicImg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // performClick toggles the box and runs its listener, so a row tap and a
                    // checkbox tap give the same result.
                    checkBox.performClick();
                }
            });
        }
    }
}
