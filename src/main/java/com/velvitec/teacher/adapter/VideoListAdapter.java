/*
 * Shows a vertical list of video series where each row holds the series name, a show-in-app
 * switch, an add-video link, a "View All Videos" link and a nested list of that series' videos.
 * Binding copies the series' videos into a fresh list and gives it to a nested
 * VideoListItemAdapter in collapsed mode, together with the row position and the shared video-item
 * callback. Clicks on the switch, the view-all link and the add link go to the
 * OnRecycylerViewAllButtonClick listener with the row position. The adapter does not change the
 * series data itself, and it reads the caller's list directly, so callers must notify it after
 * changing that list.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.ListVideosSeriesInfoMember;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.LstVideosListByInstituteSeries;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, not copied, and getItemCount reads its size on every
     * layout.
     */
    private List<LstVideosListByInstituteSeries> videoSeriesList;
    /**
     * Overwritten on every bind, so after binding it holds only the most recently bound row's
     * videos.
     */
    private List<ListVideosSeriesInfoMember> videosSeriesInfoMembers;
    public OnRecycylerViewAllButtonClick onRecycylerViewAllButtonClick;
    /**
     * Replaced on every bind, while each row's nested RecyclerView keeps the adapter instance it
     * was given.
     */
    VideoListItemAdapter videoListItemAdapter;
    Context context;
    VideoListItemAdapter.onClickVideoitem callback;
    ViewHolder viewHolder1;

    public VideoListAdapter(Context context, List<LstVideosListByInstituteSeries> list, VideoListItemAdapter.onClickVideoitem callback, OnRecycylerViewAllButtonClick onRecycylerViewAllButtonClick) {
        this.context = context;
        this.videoSeriesList = list;
        this.callback = callback;
        this.onRecycylerViewAllButtonClick = onRecycylerViewAllButtonClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_solution, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The same isAddVideo flag is passed on below as showOptions, so it also shows or hides
        // the nested rows' more icon.
        if (videoSeriesList.get(position).isAddVideo()) {
            holder.txtAddVideo.setVisibility(View.VISIBLE);
        } else {
            holder.txtAddVideo.setVisibility(View.GONE);
        }

        holder.tx_customSettingModuleName.setText(Utility.capitalLetterFirst(videoSeriesList.get(position).getVideoSeriesName()));

        // Matches the nested adapter's two-row cap: a series with 3 videos shows 2 rows and the
        // link, while one with 2 videos shows both rows and no link.
        if (videoSeriesList.get(position).getListVideosSeriesInfoMember() != null && videoSeriesList.get(position).getListVideosSeriesInfoMember().size() > 2) {
            holder.rr_viewAllChapter.setVisibility(View.VISIBLE);
        } else {
            holder.rr_viewAllChapter.setVisibility(View.GONE);
        }

        holder.tx_viewAllChapter.setText("View All Videos");

        // A status of 1 means on, and any other value, including 0, shows the switch as off.
        if (videoSeriesList.get(position).getShowInAppStatus() == 1) {
            holder.btnSwitch.setChecked(true);
        } else {
            holder.btnSwitch.setChecked(false);
        }

        holder.rlSelectAll.setVisibility(View.GONE);

        // A fresh list per bind gives each row's nested adapter its own list, and a null video
        // list leaves it empty so the nested list shows no rows.
        videosSeriesInfoMembers = new ArrayList<ListVideosSeriesInfoMember>();
        if (videoSeriesList.get(position).getListVideosSeriesInfoMember() != null)
            videosSeriesInfoMembers.addAll(videoSeriesList.get(position).getListVideosSeriesInfoMember());

        // Passing false starts the nested list collapsed, and the row position is sent back in
        // onItemClick so the receiver can tell which series the video belongs to.
        videoListItemAdapter = new VideoListItemAdapter(context, videosSeriesInfoMembers, position, callback, false, videoSeriesList.get(position).isAddVideo());
        holder.recyclerViewChapterName.setAdapter(videoListItemAdapter);

        // The switch takes clicks only when the series has at least one video.
        if (videoSeriesList.get(position).getListVideosSeriesInfoMember() != null && videoSeriesList.get(position).getListVideosSeriesInfoMember().size() > 0) {
            holder.btnSwitch.setClickable(true);
            holder.btnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecycylerViewAllButtonClick != null) {
                        // The requested state is the inverse of the stored status, so status 1
                        // asks for false and any other value asks for true, using the position
                        // fixed at bind time.
                        boolean isCustomSwitchButtonChecked = videoSeriesList.get(position).getShowInAppStatus() == 1 ? false : true;
                        onRecycylerViewAllButtonClick.onClickSwitchButtonClick(view, position, isCustomSwitchButtonChecked);
                    }
                }
            });
        } else {
            holder.btnSwitch.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return videoSeriesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SwitchCompat btnSwitch;
        private TextView tx_customSettingModuleName, txtAddVideo;
        private TextView tx_viewAllChapter;
        private CheckBox chkSelected;
        private RelativeLayout rr_viewAllChapter, rlSelectAll;
        private RecyclerView recyclerViewChapterName;

        public ViewHolder(View view) {
            super(view);
            btnSwitch = (SwitchCompat) view.findViewById(R.id.btnSwitch);
            tx_customSettingModuleName = (TextView) view.findViewById(R.id.tx_customSettingModuleName);
            txtAddVideo = (TextView) view.findViewById(R.id.txtAddVideo);
            tx_viewAllChapter = (TextView) view.findViewById(R.id.tx_viewAllChapter);
            chkSelected = (CheckBox) view.findViewById(R.id.chkSelected);
            rr_viewAllChapter = (RelativeLayout) view.findViewById(R.id.rr_viewAllChapter);
            rlSelectAll = (RelativeLayout) view.findViewById(R.id.rlSelectAll);
            recyclerViewChapterName = (RecyclerView) view.findViewById(R.id.recyclerViewChapterName);
            // The layout manager and divider are set once per holder, so rebinding a recycled
            // holder does not add more dividers.
            recyclerViewChapterName.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewChapterName.addItemDecoration(new Utility.SimpleDividerItemDecoration(context));

            // Reads getAdapterPosition at click time and passes the row's isAddVideo flag as
            // showOption.
            tx_viewAllChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecycylerViewAllButtonClick != null)
                        onRecycylerViewAllButtonClick.onClickViewAllButton(v, getAdapterPosition(), videoSeriesList.get(getAdapterPosition()).isAddVideo());
                }
            });

            // Forwards the holder's current adapter position.
            txtAddVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecycylerViewAllButtonClick.onClickAdd(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Row-level click events that the hosting screen implements.
     */
    public interface OnRecycylerViewAllButtonClick {
        void onClickViewAllButton(View view, int position, boolean showOption);

        void onClickSwitchButtonClick(View view, int position, boolean isCheckedChange);

        void onClickAdd(int position);
    }
}
