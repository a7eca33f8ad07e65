/*
 * Displays a list of plain strings as removable tags. Each row shows one string, and its cross
 * icon reports the row's current adapter position to the listener passed to the constructor. The
 * adapter never removes the item itself: the list and the rows only change once the host edits the
 * list and notifies the adapter.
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

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {
    Context context;
    /**
     * Overwritten on every bind with that row's text, so it holds only the last bound string.
     */
    String masterAndAdvanceSettingDTO;
    private List<String> masterAndAdvanceSettingDTOS;



    /**
     * The listener is stored at construction; the public field can still be replaced later.
     */
    public TagsAdapter(Context context, List<String> masterAndAdvanceSettingDTOS, OnSwitchButtonClickListener onSwitchButtonClickListener) {
        this.context = context;
        this.masterAndAdvanceSettingDTOS = masterAndAdvanceSettingDTOS;
        this.onSwitchButtonClickListener = onSwitchButtonClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null root: the row's root layout_ attributes are not resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tags, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        masterAndAdvanceSettingDTO = masterAndAdvanceSettingDTOS.get(position);
        holder.txtName.setText(masterAndAdvanceSettingDTO);

    }


    @Override
    public int getItemCount() {
        return masterAndAdvanceSettingDTOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView txtName;
        ImageView imgCross;

        public ViewHolder(View view) {
            super(view);
            txtName = (TextView) view.findViewById(R.id.txtName);
            imgCross = (ImageView) view.findViewById(R.id.imgCross);
            imgCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSwitchButtonClickListener != null) {
                        // The position is read at click time and can be RecyclerView.NO_POSITION
                        // (-1) if the row is being removed.
                        onSwitchButtonClickListener.removeTag(getAdapterPosition());
                    }
                }
            });

        }
    }


    public OnSwitchButtonClickListener onSwitchButtonClickListener;

    /**
     * Receives only the position; the host looks up the string itself.
     */
    public interface OnSwitchButtonClickListener {
        void removeTag(int position);
    }




}
