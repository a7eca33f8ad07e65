/*
 * Shows a list of paper-set chapters using the same row layout as GiveAssignTopicAdapter, with the
 * chapter name and a question-count label. Row taps are reported through OnChapterClick with the
 * tapped position. Each bind reads straight from the list by position, and no other state is kept
 * besides the list and the listener.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.PaperSetChapterList;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class GoldeSourceAdapter extends RecyclerView.Adapter<GoldeSourceAdapter.ViewHolder> {
    private OnChapterClick mItemClickListener;
    Context context;
    List<PaperSetChapterList> paperSetChapterLists;

    public void setOnClickitemListener(OnChapterClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public GoldeSourceAdapter(Context context, List<PaperSetChapterList> paperSetChapterLists) {

        this.context = context;
        this.paperSetChapterLists = paperSetChapterLists;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_exerciesassignment_chapter, null);

        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvChapName.setText(Utility.capitalLetterFirst(paperSetChapterLists.get(position).getChapterName()));
        // Same rule as the topic list: only counts above one get "Questions". So 2 gives "2
        // Questions", while 1 and 0 give "1 Question" and "0 Question".
        if (paperSetChapterLists.get(position).getQuestionCount()>1){
            holder.tvQuesCount.setText(Utility.capitalLetterFirst(paperSetChapterLists.get(position).getQuestionCount()+" "+"Questions"));
        }else{
            holder.tvQuesCount.setText(Utility.capitalLetterFirst(paperSetChapterLists.get(position).getQuestionCount()+" "+"Question"));

        }

    }

    @Override
    public int getItemCount() {
        return paperSetChapterLists.size();
    }

   public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvChapName;
        private TextView tvQuesCount;

        public ViewHolder(View itemView) {
            super(itemView);
           tvChapName = (TextView) itemView.findViewById(R.id.tvChapName);
            tvQuesCount = (TextView) itemView.findViewById(R.id.tvQuesCount);
            // Registered once per holder. The position comes from getAdapterPosition at tap time,
            // and if no listener is set the tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {

                        mItemClickListener.onItemChapterClick(v, getAdapterPosition());
                    }

                }
            });

        }
    }

    public interface  OnChapterClick {

        /**
         * position indexes the list passed to the constructor.
         */
        void onItemChapterClick(View view, int position);

    }
}
