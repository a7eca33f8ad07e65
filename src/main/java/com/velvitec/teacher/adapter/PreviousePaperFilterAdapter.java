/*
 * Lists one row per year of previous paper sets, and each row holds a nested RecyclerView whose
 * adapter is rebuilt on every bind from that year's sets. The outer adapter reads only the year
 * list. The nested FilterPaperSetChapterNameAdapter gets a fresh copy of the sets plus the row's
 * select-all checkbox. Clicks on the "view all" text and on the select-all checkbox go to two
 * listener fields with the row's adapter position. Both fields use the same
 * OnRecycylerViewAllButtonClick type, so a host implements both methods, and each field only ever
 * has one of them called.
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
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPaperSet;
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPapersetsChild;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class PreviousePaperFilterAdapter extends RecyclerView.Adapter<PreviousePaperFilterAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list supplied by the caller; the item count and every bind read it directly, so
     * after changing it the caller has to notify this adapter for rows to match.
     */
    private List<RfPapersetsChild> papersetsChilds;
    private List<RfPaperSet> papersetNameChilds;
    FilterPaperSetChapterNameAdapter filterPaperSetChapterNameAdapter;
    /**
     * Overwritten on every bind, so between binds it holds whichever row was bound last, not any
     * particular row.
     */
    RfPapersetsChild rfPapersetsChild;
    public PreviousePaperFilterAdapter(Context context, List<RfPapersetsChild> papersetsChilds) {
        this.context = context;
        this.papersetsChilds = papersetsChilds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing null as the root means the layout_ attributes on the row's root element are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_previous_paper, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        rfPapersetsChild = papersetsChilds.get(position);

        // The row title is "Year-" with the year value appended, then passed through
        // Utility.capitalLetterFirst.
        holder.tx_customSettingModuleName.setText(Utility.capitalLetterFirst("Year-"+rfPapersetsChild.getYear()));


        // The "view all" strip shows only for three or more paper sets; with 0, 1 or 2 it is
        // hidden. Both branches set visibility because a recycled holder keeps whatever the
        // previous row left.
        if (papersetsChilds.get(position).getPapersets().size() > 2) {
            holder.rr_viewAllChapter.setVisibility(View.VISIBLE);
        } else {
            holder.rr_viewAllChapter.setVisibility(View.GONE);
        }

        // A new list per bind, so the nested adapter never holds the model's own list instance;
        // the paper-set objects inside are still the same ones.
        papersetNameChilds = new ArrayList<>();
        papersetNameChilds.addAll(rfPapersetsChild.getPapersets());
        // Each bind replaces the recycled holder's nested adapter with a new one, handing it this
        // row's select-all checkbox.
        filterPaperSetChapterNameAdapter = new FilterPaperSetChapterNameAdapter(context, papersetNameChilds, holder.chkSelectedAll);
        holder.recyclerViewChapterName.setAdapter(filterPaperSetChapterNameAdapter);
    }

    @Override
    public int getItemCount() {
        return papersetsChilds.size();
    }

    /**
     * Non-static so its click listeners can read the outer adapter's context and listener fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tx_customSettingModuleName;
        private SwitchCompat btnSwitch;
        private TextView tx_chapterName;
        private TextView tx_viewAllChapter;
        private CheckBox chkSelectedAll;
        private RelativeLayout rr_viewAllChapter;
        private RelativeLayout selectRelativeLayout;
        private RecyclerView recyclerViewChapterName;

        public ViewHolder(View view) {
            super(view);
            btnSwitch = (SwitchCompat) view.findViewById(R.id.btnSwitch);
            tx_customSettingModuleName = (TextView) view.findViewById(R.id.tx_customSettingModuleName);
            tx_chapterName = (TextView) view.findViewById(R.id.tx_chapterName);
            tx_viewAllChapter = (TextView) view.findViewById(R.id.tx_viewAllChapter);
            chkSelectedAll = (CheckBox) view.findViewById(R.id.chkSelected);
            rr_viewAllChapter = (RelativeLayout) view.findViewById(R.id.rr_viewAllChapter);
            selectRelativeLayout = (RelativeLayout) view.findViewById(R.id.selectRelativeLayout);
            recyclerViewChapterName = (RecyclerView) view.findViewById(R.id.recyclerViewChapterName);

            // Layout manager and divider are set once per holder here; adding the decoration in
            // onBindViewHolder would stack another divider on every rebind.
            recyclerViewChapterName.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewChapterName.addItemDecoration(new Utility.SimpleDividerItemDecoration(context));
            tx_viewAllChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after rows exist still
                    // takes effect; while it is null the click does nothing.
                    if (onRecycylerViewAllButtonClick != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or awaiting layout, and the value is passed on as is.
                        onRecycylerViewAllButtonClick.onClickViewAllButton(v, getAdapterPosition());
                    }
                }
            });


            chkSelectedAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecycylerSelectAllButtonClick != null) {
                        // isChecked is read after the click has toggled the box, so the listener
                        // gets the new state.
                        onRecycylerSelectAllButtonClick.onClickSelectAllButtonClick(v, getAdapterPosition(), chkSelectedAll.isChecked());
                    }
                }
            });

        }
    }


    public OnRecycylerViewAllButtonClick onRecycylerViewAllButtonClick;

    /**
     * Same interface type as the view-all field, but only onClickSelectAllButtonClick is ever
     * called through this one.
     */
    public OnRecycylerViewAllButtonClick onRecycylerSelectAllButtonClick;

    public void setOnRecycylerViewAllButtonClick(OnRecycylerViewAllButtonClick onRecycylerViewAllButtonClick) {
        this.onRecycylerViewAllButtonClick = onRecycylerViewAllButtonClick;
    }

    public void setOnRecycylerSelectAllButtonClick(OnRecycylerViewAllButtonClick onRecycylerSelectAllButtonClick) {
        this.onRecycylerSelectAllButtonClick = onRecycylerSelectAllButtonClick;
    }

    /**
     * The host supplies one implementation per setter; each setter's field invokes only its own
     * method.
     */
    public interface OnRecycylerViewAllButtonClick {

        void onClickViewAllButton(View view, int pos);

        void onClickSelectAllButtonClick(View view, int pos, boolean isSelected);
    }

}
