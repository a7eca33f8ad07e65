/*
 * Lists content settings, each with a caption and an on/off switch. Each bind sets the module
 * name, a show/hide caption and the switch state from getShowInAppStatus. Switch clicks report the
 * row position and the new checked state through OnSwitchButtonClickListener. Binding the row at
 * index 2 also writes and saves the navigation-drawer video flag in the shared Preference, so that
 * flag changes whenever that row is bound.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvanceSettingDTO;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.util.List;

public class MasterSettingAdapter extends RecyclerView.Adapter<MasterSettingAdapter.ViewHolder> {
    MasterAndAdvanceSettingDTO masterAndAdvanceSettingDTO;
    private List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOS;
    Context context;
    public OnSwitchButtonClickListener onSwitchButtonClickListener;
    Preference preference;
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        SwitchCompat btnSwitch;
        TextView  tx_customSettingshowHide,tx_customSettingModuleName;

        public ViewHolder(View itemView)
        {
            super(itemView);
            tx_customSettingModuleName= (TextView)itemView.findViewById(R.id.tx_customSettingModuleName);
            tx_customSettingshowHide= (TextView) itemView.findViewById(R.id.tx_customSettingshowHide);
            btnSwitch = (SwitchCompat) itemView.findViewById(R.id.btnSwitch);
            // A SwitchCompat toggles itself before its click listener runs, so isChecked here is
            // the state after the tap. The position comes from getAdapterPosition at click time.
            btnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSwitchButtonClickListener !=null){
                        onSwitchButtonClickListener.onClickSwitchButton(v,getAdapterPosition(),btnSwitch.isChecked());
                    }
                }
            });
        }
    }

    public void setOnSwitchButtonClickListener(OnSwitchButtonClickListener onSwitchButtonClickListener) {
        this.onSwitchButtonClickListener = onSwitchButtonClickListener;
    }

    public interface OnSwitchButtonClickListener {
        public void onClickSwitchButton(View v, int position, boolean checked);
    }

    public MasterSettingAdapter(Context ctxt,List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOS)
    {
        this.context = ctxt;
        this.masterAndAdvanceSettingDTOS = masterAndAdvanceSettingDTOS;
        // Preference is fetched once per adapter and reused by every bind that writes the video
        // flag.
        preference = Preference.getInstance(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        View holder = mInflater.inflate(R.layout.row_master_setting, null);
        ViewHolder vHolder = new ViewHolder(holder);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        masterAndAdvanceSettingDTO = masterAndAdvanceSettingDTOS.get(i);

        viewHolder.tx_customSettingModuleName.setText(Utility.capitalLetterFirst(masterAndAdvanceSettingDTO.getCustomContentSettingModuleName()));

        // Rows 0, 4 and 5 use the show_hide_answer string and capitalise only the lower-cased
        // module name. The other rows capitalise the whole joined string. For a module "Notes" at
        // index 1, capitalLetterFirst receives the show_hide text followed by " notes".
        if (i == 0 || i == 4|| i == 5 )
        {
            viewHolder.tx_customSettingshowHide.setText(context.getResources().getString(R.string.show_hide_answer) + " " + Utility.capitalLetterFirst(masterAndAdvanceSettingDTO.getCustomContentSettingModuleName().toLowerCase()));
        }
        else
        {
            viewHolder.tx_customSettingshowHide.setText(Utility.capitalLetterFirst(context.getResources().getString(R.string.show_hide) + " " + masterAndAdvanceSettingDTO.getCustomContentSettingModuleName().toLowerCase()));
        }

        // Only a status of exactly 1 turns the switch on; any other value turns it off. Both
        // branches call setChecked, so a recycled holder never keeps the previous row's state.
        if (masterAndAdvanceSettingDTO.getShowInAppStatus() == 1)
        {
            viewHolder.btnSwitch.setChecked(true);
        }
        else
        {
            viewHolder.btnSwitch.setChecked(false);
        }
        // The setting at position 2 decides whether the video icon shows in the navigation drawer
        if (i==2 && masterAndAdvanceSettingDTO.getCustomContentSettingModuleDetailedControl()){
            preference.setShowVideoIconNavigationDrawer(true);
            preference.save(context);
        }
        // This condition is the complement of the one above, so each bind of row 2 writes and
        // saves exactly one value. The value follows getCustomContentSettingModuleDetailedControl,
        // not the switch's show-in-app status.
        if (i==2 && !masterAndAdvanceSettingDTO.getCustomContentSettingModuleDetailedControl()){
            preference.setShowVideoIconNavigationDrawer(false);
            preference.save(context);
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per setting in the list passed to the constructor.
        return masterAndAdvanceSettingDTOS.size();
    }
}
