/*
 * Shows each textbook as a row with its name and a chapter count whose label switches between
 * singular and plural. A tap on a row is passed to an optional listener as the view and the row's
 * current adapter position. The listener is looked up at tap time, so it can be set after the
 * adapter is attached.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.TextBookChapterList;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class GiveAssignMentChapterAdapter extends RecyclerView.Adapter<GiveAssignMentChapterAdapter.DataObjectHolder> {
    private Context context;
    private List<TextBookChapterList> textBookChapterList;
    private onChapterClick mItemClickListener;

    public void setOnItemClickListener(onChapterClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public GiveAssignMentChapterAdapter(Context context, List<TextBookChapterList> textBookChapterList) {
        this.context = context;
        this.textBookChapterList = textBookChapterList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.row_give_assignment, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        TextBookChapterList bookChapterList = textBookChapterList.get(position);
        holder.tvChapName.setText(Utility.capitalLetterFirst(bookChapterList.getTextBookName()));

        // A count above 1 gets "Chapters" and any other count gets "Chapter". For example, 3 shows
        // "3 Chapters", while 1 and 0 show "1 Chapter" and "0 Chapter".
        if (bookChapterList.getListEAChapterInfoMember().size() > 1) {
            holder.tvQuesCount.setText(Utility.capitalLetterFirst(bookChapterList.getListEAChapterInfoMember().size() + " Chapters"));
        } else {
            holder.tvQuesCount.setText(Utility.capitalLetterFirst(bookChapterList.getListEAChapterInfoMember().size() + " Chapter"));
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (textBookChapterList != null) {
            return textBookChapterList.size();
        }
        return 0;
    }

    /**
     * A non-static inner class, so its click handler can read the adapter's current listener
     * field.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvChapName, tvQuesCount, tvQuestion;
        private ImageView eyeIcon;
        View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvChapName = itemView.findViewById(R.id.tvChapName);
            tvQuesCount = itemView.findViewById(R.id.tvQuesCount);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition returns the row's position at tap time. It can be
                        // RecyclerView.NO_POSITION (-1) if the row is no longer backed by an item.
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }

    public interface onChapterClick {
        void onItemClick(View view, int position);

    }
}
