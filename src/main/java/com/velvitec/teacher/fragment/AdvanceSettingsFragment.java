/*
 * Shows the institute's advance setting modules as a list and opens a filter screen for a tapped
 * module. initlized hides the host's save button and attaches an adapter over the shared
 * masterAndAdvanceSettingDTOS list before starting the network request. The response callback then
 * appends entries to that same list and tells the adapter to redraw. Taps come back through
 * onRecylerViewClcik, which indexes that list by position.
 */
package com.velvitec.teacher.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.AdvanceSettingFilterActivity;
import com.velvitec.teacher.activity.VideoFilterActivity;
import com.velvitec.teacher.adapter.AdvanceSettingAdapter;
import com.velvitec.teacher.model.MasterAndAdvanceSettingPostModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvance;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvanceSettingDTO;
import com.velvitec.teacher.utility.Preference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceSettingsFragment extends Fragment implements AdvanceSettingAdapter.OnClickRecylerViewItem {
    Preference preference;
    APIInterface apiInterface;
    private RecyclerView recyclerViewSetting;
    /**
     * Created empty before the adapter and kept as the same instance afterwards, because the
     * adapter holds this reference. Assigning a new list instead of adding to it would leave the
     * adapter showing the old rows.
     */
    List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOS;
    MasterAndAdvanceSettingPostModel masterAndAdvanceSettingPostModel;
    private TextView tx_save;
    private ProgressDialog dialog;
    AdvanceSettingAdapter advanceSeetingAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mastersettings, container, false);
        initlized(view);
        return view;
    }

    private void initlized(View view) {
        masterAndAdvanceSettingDTOS = new ArrayList<>();
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        preference = Preference.getInstance(getActivity());
        recyclerViewSetting = view.findViewById(R.id.recyclerViewSetting);
        // The save button belongs to the host activity's layout, not to this fragment's view, so
        // it is looked up through getActivity().
        tx_save = getActivity().findViewById(R.id.tx_save);
        recyclerViewSetting.setLayoutManager(new LinearLayoutManager(getActivity()));
        tx_save.setVisibility(View.GONE);
        // The adapter must exist before callMasterAdvanceApi runs, since the response callback
        // calls notifyDataSetChanged on it.
        setAdapterData();
        callMasterAdvanceApi();
    }

    private void setAdapterData() {

        advanceSeetingAdapter = new AdvanceSettingAdapter(getActivity(), masterAndAdvanceSettingDTOS);
        recyclerViewSetting.setAdapter(advanceSeetingAdapter);
        advanceSeetingAdapter.setOnClickRecylerViewItem(this);
    }


    private void callMasterAdvanceApi() {
        masterAndAdvanceSettingPostModel = new MasterAndAdvanceSettingPostModel(preference.getInstituteID(), preference.getInstituteUserID());
        masteAdvanceSetting(preference.getHeader(), masterAndAdvanceSettingPostModel);
    }

    private void masteAdvanceSetting(String header, MasterAndAdvanceSettingPostModel postModel) {
        Call<MasterAndAdvance> masterAndAdvanceCall = apiInterface.rfMasterAndAdvance(header, postModel);
        masterAndAdvanceCall.enqueue(new Callback<MasterAndAdvance>() {
            @Override
            public void onResponse(Call<MasterAndAdvance> call, Response<MasterAndAdvance> response) {
                try {
                    List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOList = response.body().getData();
                    // Entries are appended, so a repeated response would add rows after the
                    // existing ones rather than replace them. A null body or null data list throws
                    // here and is only printed, leaving the list unchanged.
                    masterAndAdvanceSettingDTOS.addAll(masterAndAdvanceSettingDTOList);
                    advanceSeetingAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MasterAndAdvance> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    public void onRecylerViewClcik(View v, int pos) {

        // Only modules whose detailed-control flag is true react to a tap; a tap on any other row
        // does nothing.
        if (masterAndAdvanceSettingDTOS.get(pos).getCustomContentSettingModuleDetailedControl()) {
            // Position 2 is taken as the video module, the same index DashBoardFragment reads for
            // the video card. Any other position passes its module name under "customContainName";
            // for example, a tap at position 0 sends the first entry's name.
            if (pos != 2) {
                Intent intent = new Intent(getActivity(), AdvanceSettingFilterActivity.class);
                String moduleName = masterAndAdvanceSettingDTOS.get(pos).getCustomContentSettingModuleName();
                intent.putExtra("customContainName", moduleName);
                startActivity(intent);
            } else {
                Intent i = new Intent(getActivity(), VideoFilterActivity.class);
                startActivity(i);

            }
        }
    }
}
