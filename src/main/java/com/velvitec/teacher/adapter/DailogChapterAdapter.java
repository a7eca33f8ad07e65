/*
 * Lists ChaptersList items in a RecyclerView, one dailog_subject_row each, showing the chapter
 * name after Utility.capitalLetterFirst. A tap on the row or on its checkbox ends in
 * onChapterItemListener with the row's adapter position, on the listener given to
 * setRecyclerViewListener. The adapter never reads or sets the checkbox's checked state, so any
 * selection is left to that listener.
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
import com.velvitec.teacher.retrofitcalling.pojo.rfchapter.ChaptersList;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.ClassDataList;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class DailogChapterAdapter extends RecyclerView.Adapter<DailogChapterAdapter.ViewHolder> {


    private List<ChaptersList> chaptersLists;
    /**
     * Public and also set through setRecyclerViewListener; while it is null, clicks are dropped.
     */
    public RecyclerViewListener recyclerViewListener;
    Context context;

    public void setRecyclerViewListener(RecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public DailogChapterAdapter(Context context, List<ChaptersList> chaptersLists) {
        this.chaptersLists = chaptersLists;
        this.context = context;
    }

    @NonNull
    @Override
    public DailogChapterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailog_subject_row, null);
        return new DailogChapterAdapter.ViewHolder(v);
    }

    public interface RecyclerViewListener {
        public void onChapterItemListener(View v, int position);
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
                    if (recyclerViewListener != null) {
                        // The position can be RecyclerView.NO_POSITION (-1) when the row was
                        // removed or a layout is pending, so the receiver must check it before
                        // using it as an index.
                        recyclerViewListener.onChapterItemListener(v, getAdapterPosition());
                    }
                }
            });

            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox takes the touch itself, so this forwards it through
                    // performClick and the row listener reports the same position once, as if the
                    // row had been tapped.
                    itemLayoutView.performClick();
                }
            });


        }

    }

    @Override
    public void onBindViewHolder(@NonNull DailogChapterAdapter.ViewHolder holder, int position) {
        // The list is read live by position, so it must not change without notifying the adapter,
        // or a bind may index past its end.
        ChaptersList chaptersList = chaptersLists.get(position);
        holder.tvName.setText(Utility.capitalLetterFirst(chaptersList.getChapterName()));


    }

    @Override
    public int getItemCount() {
        return chaptersLists.size();

    }
}
