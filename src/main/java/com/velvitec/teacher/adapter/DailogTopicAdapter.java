/*
 * Lists TopicListModel items in a RecyclerView, one dailog_subject_row per topic showing its topic
 * name after Utility.capitalLetterFirst. Both a row tap and a checkbox tap end in
 * onTopicItemListener with the row's adapter position, on the listener set through
 * setRecyclerViewTopicListener. The checkbox's checked state is never bound from the data, so
 * keeping track of chosen topics belongs to that listener.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.ClassDataList;
import com.velvitec.teacher.retrofitcalling.pojo.rftopic.TopicListModel;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class DailogTopicAdapter extends RecyclerView.Adapter<DailogTopicAdapter.ViewHolder> {


    private List<TopicListModel> topicListModels;
    /**
     * Public and also set through setRecyclerViewTopicListener; clicks that arrive while it is
     * null are dropped.
     */
    public RecyclerViewListener recyclerViewTopicListener;
    Context context;

    public void setRecyclerViewTopicListener(RecyclerViewListener recyclerViewTopicListener) {
        this.recyclerViewTopicListener = recyclerViewTopicListener;
    }

    public DailogTopicAdapter(Context context, List<TopicListModel> topicListModels) {
        this.topicListModels = topicListModels;
        this.context = context;
    }

    @NonNull
    @Override
    public DailogTopicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailog_subject_row, null);
        return new DailogTopicAdapter.ViewHolder(v);
    }

    public interface RecyclerViewListener {
        public void onTopicItemListener(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvEmailId;
        public CheckBox chkSelected;
        public ClassDataList singleFilter;
        public RelativeLayout rl_row_checkbox;


        public ViewHolder(final View itemLayoutView) {
            super(itemLayoutView);

            tvName = itemLayoutView.findViewById(R.id.tvName);
            chkSelected = itemLayoutView.findViewById(R.id.chkSelected);
            rl_row_checkbox = itemLayoutView.findViewById(R.id.rl_row_checkbox);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewTopicListener != null) {
                        // The position can be RecyclerView.NO_POSITION (-1) for a row just removed
                        // or while a layout is pending, so the receiver should check for it before
                        // looking up a topic.
                        recyclerViewTopicListener.onTopicItemListener(v, getAdapterPosition());
                    }
                }
            });

            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox would swallow the tap on its own, so it is forwarded with
                    // performClick to the row listener, giving one callback for both kinds of tap.
                    itemLayoutView.performClick();
                }
            });


        }

    }

    @Override
    public void onBindViewHolder(@NonNull DailogTopicAdapter.ViewHolder holder, int position) {
        // The topic list is read live by position, so any change to it needs a notify call on the
        // adapter first, or binds may index past its end.
        TopicListModel topicListModel = topicListModels.get(position);
        holder.tvName.setText(Utility.capitalLetterFirst(topicListModel.getTopicName()));


    }

    @Override
    public int getItemCount() {
        return topicListModels.size();

    }
}
