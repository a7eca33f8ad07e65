/*
 * Binds each student's homework-status entry from a caller-supplied list into one RecyclerView row
 * showing the name, an optional last-updated time, a profile picture loaded through Glide and a
 * coloured status badge. onCreateViewHolder inflates the row, and the holder looks up its views
 * once and records the badge's original text colours. onBindViewHolder then sets every field again
 * on each bind, so nothing from a recycled row carries over to the next student. Row taps go
 * through the holder to an optional listener, which receives only the adapter position, so the
 * caller looks the entry up in its own list.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.model.ResponseAssignmentStatusModel;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewStudentAssignmentAdapter extends RecyclerView.Adapter<ViewStudentAssignmentAdapter.ViewStudentAssignmentAdapterVH> {
    private Context context;
    /**
     * The caller's list is held by reference, not copied; getItemCount and onBindViewHolder both
     * read it directly, so changes to it show up once the adapter is notified.
     */
    ArrayList<ResponseAssignmentStatusModel.StudentList> statusArrayList;

    public ViewStudentAssignmentAdapter(Context context, ArrayList<ResponseAssignmentStatusModel.StudentList> statusArrayList) {
        this.context = context;
        this.statusArrayList = statusArrayList;
    }

    @NonNull
    @Override
    public ViewStudentAssignmentAdapterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.adapter_item_view_student_assigment, viewGroup, false);
        return new ViewStudentAssignmentAdapterVH(row);
    }

    /**
     * Null until set, and it may be set or replaced at any time, because each click reads this
     * field at that moment rather than a copy taken when the holder was built.
     */
    private OnViewStudentAssignmentItemClickListener onViewStudentAssignmentItemClickListener;

    public void setViewStudentAssignmentItemClickListener(OnViewStudentAssignmentItemClickListener onViewStudentAssignmentItemClickListener) {
        this.onViewStudentAssignmentItemClickListener = onViewStudentAssignmentItemClickListener;
    }

    public interface OnViewStudentAssignmentItemClickListener {
        void onViewStudentAssignmentItemClickedListener(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewStudentAssignmentAdapterVH holder, int position) {
        ResponseAssignmentStatusModel.StudentList model = statusArrayList.get(position);
        holder.studentNameTxt.setText(Utility.capitalLetterFirst(model.getStudentName()));


        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // date with GONE and the layout closes the gap; the other branch must set VISIBLE again
        // because a recycled row may have been hidden for an earlier student.
        if (!TextUtils.isEmpty(model.getLastUpdatedDateTime())) {
            holder.dateTxt.setVisibility(View.VISIBLE);
            holder.dateTxt.setText(model.getLastUpdatedDateTime());
        } else {
            holder.dateTxt.setVisibility(View.GONE);
        }
        // Reset on every bind because the default branch below hides the badge, and this holder
        // may next be used for a row whose status has a case.
        holder.statusBtn.setVisibility(View.VISIBLE);

        // The same account icon serves as placeholder while loading and as error image when the
        // link fails, so a reused row does not keep showing the previous student's picture;
        // DiskCacheStrategy.ALL keeps both the fetched source and the resized result on disk.
        Glide.with(context)
                .load(model.getProfileImageLink())
                .apply(new RequestOptions().placeholder(R.drawable.ic_account_circle_black_48dp)
                        .error(R.drawable.ic_account_circle_black_48dp))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.studentPicImg);


        // Only codes 12, 13, 14, 5, 6 and 7 set badge background and text colours. Codes 8 to 11
        // and 1 to 4 change only the text and keep the layout's default colours restored here.
        holder.statusLinLay.setBackground(context.getResources().getDrawable(R.drawable.bg_round_shape));
        // defaultStatusTextColors holds the layout's own text colours; restoring them here stops a
        // colour set for an earlier status in a recycled row from staying on a status that sets no
        // colour of its own.
        holder.statusBtn.setTextColor(holder.defaultStatusTextColors);
        // All case labels, the literals 1 to 4 as well as the Constants codes, must be distinct
        // compile-time constants or the class does not compile.
        switch (model.getHomeworkStatus()) {
            case Constants.STATUS_RECIEVED:
                // Utility.setBgColor receives the badge container and two colour resources; the
                // second is also applied to the badge text so badge and text share it.
                Utility.setBgColor(holder.statusLinLay, context.getResources().getColor(R.color.color_EDF2FC), context.getResources().getColor(R.color.color_5381E3));
                holder.statusBtn.setText("Received");
                holder.statusBtn.setTextColor(context.getResources().getColor(R.color.color_5381E3));
                break;
            case Constants.STATUS_SUBMITTED:
                Utility.setBgColor(holder.statusLinLay, context.getResources().getColor(R.color.color_E3F3F9), context.getResources().getColor(R.color.color_41ADD4));
                holder.statusBtn.setText("Submitted");
                holder.statusBtn.setTextColor(context.getResources().getColor(R.color.color_41ADD4));
                break;
            case Constants.STATUS_RE_SUBMITTED:
                Utility.setBgColor(holder.statusLinLay, context.getResources().getColor(R.color.color_F0F0F9), context.getResources().getColor(R.color.color_7170C4));
                holder.statusBtn.setText("Re-submitted");
                holder.statusBtn.setTextColor(context.getResources().getColor(R.color.color_7170C4));
                break;
            case Constants.STATUS_APPROAVED:
                Utility.setBgColor(holder.statusLinLay, context.getResources().getColor(R.color.color_EEF7F4), context.getResources().getColor(R.color.color_5CB592));
                holder.statusBtn.setText("Approved");
                holder.statusBtn.setTextColor(context.getResources().getColor(R.color.color_5CB592));
                break;
            case Constants.STATUS_REJECTED:
                Utility.setBgColor(holder.statusLinLay, context.getResources().getColor(R.color.color_FCE8ED), context.getResources().getColor(R.color.color_E52254));
                holder.statusBtn.setTextColor(context.getResources().getColor(R.color.color_E52254));
                holder.statusBtn.setText("Rejected");
                break;
            case Constants.STATUS_PENDING:
                Utility.setBgColor(holder.statusLinLay, context.getResources().getColor(R.color.color_FEF3ED), context.getResources().getColor(R.color.color_F6884B));
                holder.statusBtn.setText("Pending");
                holder.statusBtn.setTextColor(context.getResources().getColor(R.color.color_F6884B));
                break;
            case Constants.STATUS_READY:
                holder.statusBtn.setText("Ready");
                break;
            case Constants.STATUS_COMPLETED:
                holder.statusBtn.setText("Completed");
                break;
            case Constants.STATUS_INPROCESS:
                holder.statusBtn.setText("InProcess");
                break;
            case Constants.STATUS_DUPLICATE:
                holder.statusBtn.setText("Duplicate");
                break;
            case 1:
                holder.statusBtn.setText("Active");
                break;
            case 2:
                holder.statusBtn.setText("DeActive");
                break;
            case 3:
                holder.statusBtn.setText("Suspend");
                break;
            case 4:
                holder.statusBtn.setText("Process");
                break;
            default:
                // A status code with no case hides the badge rather than showing a blank or stale
                // label.
                holder.statusBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows; a null list passed to the constructor makes this throw
        // NullPointerException.
        return statusArrayList.size();
    }

    class ViewStudentAssignmentAdapterVH extends RecyclerView.ViewHolder {
        CircleImageView studentPicImg;
        TextView studentNameTxt;
        TextView statusBtn;
        TextView dateTxt;
        LinearLayout statusLinLay;
        ColorStateList defaultStatusTextColors;

        ViewStudentAssignmentAdapterVH(@NonNull View itemView) {
            super(itemView);
            studentNameTxt = itemView.findViewById(R.id.studentNameTxt);
            statusBtn = itemView.findViewById(R.id.statusBtn);
            dateTxt = itemView.findViewById(R.id.dateTxt);
            studentPicImg = itemView.findViewById(R.id.studentPicImg);
            statusLinLay = itemView.findViewById(R.id.statusLinLay);
            // Read before the first bind, so this is the colour list defined in the row layout,
            // which onBindViewHolder puts back.
            defaultStatusTextColors = statusBtn.getTextColors();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // the data has changed before the next layout pass; skipping those taps keeps
                    // an invalid index away from the listener.
                    if (onViewStudentAssignmentItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onViewStudentAssignmentItemClickListener.onViewStudentAssignmentItemClickedListener(getAdapterPosition());
                    }
                }
            });

        }


    }
}
