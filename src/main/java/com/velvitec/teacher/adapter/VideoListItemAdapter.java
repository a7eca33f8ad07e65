/*
 * Lists the videos of one series as rows that show the capitalized title and a more icon. When
 * showFullList is false, getItemCount caps the rows at two. Tapping the icon reports the parent
 * series position and the row position through onClickVideoitem, and showOptions decides whether
 * the icon is visible.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.ListVideosSeriesInfoMember;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class VideoListItemAdapter extends RecyclerView.Adapter<VideoListItemAdapter.ViewHolder> {

    Context context;

    private List<ListVideosSeriesInfoMember> stList;

    /**
     * Index of the owning series in the outer list, sent back unchanged on every item click.
     */
    int parantPosition;
    onClickVideoitem callback;
    /**
     * When false, at most two rows are shown.
     */
    boolean showFullList;
    /**
     * Decides whether each row's more icon is visible.
     */
    boolean showOptions;

    public VideoListItemAdapter(Context context, List<ListVideosSeriesInfoMember> list, int parantPosition, onClickVideoitem callback, boolean showFullList, boolean showOptions) {
        this.stList = list;
        this.context = context;
        this.parantPosition = parantPosition;
        this.callback = callback;
        this.showFullList = showFullList;
        this.showOptions = showOptions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_chapter_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ListVideosSeriesInfoMember beanChaterItem = stList.get(position);
        holder.tvName.setText(Utility.capitalLetterFirst(beanChaterItem.getVideoTitle()));

        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onItemClick(parantPosition, position);
            }
        });

        if (showOptions) {
            holder.imgMore.setVisibility(View.VISIBLE);
        } else {
            holder.imgMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the list shows nothing instead of failing; for 5 videos
        // it gives 2 rows when collapsed and 5 when full.
        if (stList == null)
            return 0;
        else {
            // Collapsed view shows at most two items
            if (!showFullList)
                return stList.size() > 2 ? 2 : stList.size();
            else
                return stList.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public CheckBox chkSelected;
        public RelativeLayout rl_row_checkbox;
        public ImageView imgMore;

        public ViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.tvName);
            this.chkSelected = (CheckBox) view.findViewById(R.id.chkSelected);
            this.imgMore = (ImageView) view.findViewById(R.id.imgMore);
            // The checkbox is always hidden here, and the icon starts visible until
            // onBindViewHolder applies showOptions.
            this.chkSelected.setVisibility(View.GONE);
            this.imgMore.setVisibility(View.VISIBLE);
            this.rl_row_checkbox = (RelativeLayout) view.findViewById(R.id.rl_row_checkbox);
        }

    }

    /**
     * Callback receiving the series position and the video position within it.
     */
    public interface onClickVideoitem {
        public void onItemClick(int parantPosition, int position);
    }
}
