/*
 * Shows each MasterAndAdvanceSettingDTO as one row_master_setting row in a RecyclerView, with the
 * module name passed through Utility.capitalLetterFirst. Only items whose detailed-control flag is
 * true also get the view_advance_setting label and the next arrow. The constructor's list is read
 * by position on every bind and size request, so the owner must notify the adapter after changing
 * it. A tap on a row goes, with its adapter position, to the listener set through
 * setOnClickRecylerViewItem, and taps do nothing until one is set. The row's switch is hidden in
 * every holder.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvanceSettingDTO;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class AdvanceSettingAdapter extends RecyclerView.Adapter<AdvanceSettingAdapter.ViewHolder> {
    private List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOS;
    private OnClickRecylerViewItem onClickRecylerViewItem;
    /**
     * Holds whichever item was bound last, because onBindViewHolder overwrites it on each call, so
     * it does not belong to any one row.
     */
    MasterAndAdvanceSettingDTO masterAndAdvanceSettingDTO;
    Context context;

    public void setOnClickRecylerViewItem(OnClickRecylerViewItem onClickRecylerViewItem) {
        this.onClickRecylerViewItem = onClickRecylerViewItem;
    }

    public AdvanceSettingAdapter(Context context, List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOS) {
        this.context = context;
        this.masterAndAdvanceSettingDTOS = masterAndAdvanceSettingDTOS;
    }

    @NonNull
    @Override
    public AdvanceSettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_master_setting, null);
        return new AdvanceSettingAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvanceSettingAdapter.ViewHolder holder, int position) {
        masterAndAdvanceSettingDTO = masterAndAdvanceSettingDTOS.get(position);
        holder.tx_customSettingModuleName.setText(Utility.capitalLetterFirst(masterAndAdvanceSettingDTO.getCustomContentSettingModuleName()));

        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before. For example, a holder left GONE by an item without detailed control would
        // stay hidden when reused for one that has it.
        if (masterAndAdvanceSettingDTO.getCustomContentSettingModuleDetailedControl()) {
            holder.tx_customSettingshowHide.setText(context.getResources().getString(R.string.view_advance_setting));
            holder.tx_customSettingshowHide.setVisibility(View.VISIBLE);
            holder.im_next.setVisibility(View.VISIBLE);
        } else {
            holder.tx_customSettingshowHide.setVisibility(View.GONE);
            holder.im_next.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return masterAndAdvanceSettingDTOS.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView im_next;
        TextView tx_customSettingModuleName, tx_customSettingshowHide;
        SwitchCompat btnSwitch;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            btnSwitch = itemLayoutView.findViewById(R.id.btnSwitch);
            im_next = itemLayoutView.findViewById(R.id.im_next);
            tx_customSettingModuleName = itemLayoutView.findViewById(R.id.tx_customSettingModuleName);
            tx_customSettingshowHide = itemLayoutView.findViewById(R.id.tx_customSettingshowHide);
            // These defaults apply only once per holder, when it is created; onBindViewHolder sets
            // the arrow and label again for each item.
            im_next.setVisibility(View.VISIBLE);
            tx_customSettingshowHide.setVisibility(View.VISIBLE);
            btnSwitch.setVisibility(View.GONE);
            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickRecylerViewItem != null) {
                        // The position is RecyclerView.NO_POSITION (-1) if the row was removed or
                        // a layout is pending, so the receiver should check it before indexing the
                        // list.
                        onClickRecylerViewItem.onRecylerViewClcik(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnClickRecylerViewItem {
        public void onRecylerViewClcik(View v, int position);
    }
}
