/*
 * Lists textbooks with a switch for PDF visibility. Each bind sets the book name and sets the
 * switch from getPDFVisible, and a switch click sends the row position and new checked state to an
 * optional listener. The adapter does not write that state back into its RfTextBookPdfData items,
 * so a rebind shows the item's stored flag again until the host updates it.
 */
package com.velvitec.teacher.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfData;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class TextbookPdfFilterAdapter extends RecyclerView.Adapter<TextbookPdfFilterAdapter.ViewHolder> {
    Activity context;
    /**
     * Overwritten on each bind; holds only the last bound item.
     */
    RfTextBookPdfData rfTextBookPdfData;
    private List<RfTextBookPdfData> rfTextBookPdfDataS;

    public TextbookPdfFilterAdapter(Activity context, List<RfTextBookPdfData> rfTextBookPdfDataS) {
        this.context = context;
        this.rfTextBookPdfDataS = rfTextBookPdfDataS;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null root, so the row's root layout_ attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbookfilter_pdf, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        rfTextBookPdfData = rfTextBookPdfDataS.get(position);

        holder.tx_customSettingModuleName.setText(Utility.capitalLetterFirst(rfTextBookPdfData.getTextBookName()));
        // Both branches set the switch because a recycled holder would otherwise keep the previous
        // row's state.
        if (rfTextBookPdfData.getPDFVisible()) {
            holder.btnSwitch.setChecked(true);

        } else {
            holder.btnSwitch.setChecked(false);

        }


    }

    @Override
    public int getItemCount() {
        return rfTextBookPdfDataS.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_customSettingModuleName, tx_customSettingshowHide;
        SwitchCompat btnSwitch;

        public ViewHolder(View view) {
            super(view);
            tx_customSettingModuleName = (TextView) view.findViewById(R.id.tx_customSettingModuleName);
            btnSwitch = (SwitchCompat) view.findViewById(R.id.btnSwitch);

            // Attached once per holder, so the listener always reads the holder's current position
            // rather than one fixed at bind time.
            btnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSwitchButtonClickListener != null) {
                        // isChecked is read after the toggle, giving the new state; the position
                        // may be RecyclerView.NO_POSITION (-1) while the row is being removed.
                        onSwitchButtonClickListener.onClickSwitchButton(v, getAdapterPosition(), btnSwitch.isChecked());
                    }
                }
            });
        }
    }


    public OnSwitchButtonClickListener onSwitchButtonClickListener;

    public void setOnSwitchButtonClickListener(OnSwitchButtonClickListener onSwitchButtonClickListener) {
        this.onSwitchButtonClickListener = onSwitchButtonClickListener;
    }

    public interface OnSwitchButtonClickListener {
        void onClickSwitchButton(View view, int pos, boolean isSelected);
    }

}
