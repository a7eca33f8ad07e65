/*
 * Fetches a list of settings modules from the server and lets the user switch each one on or off,
 * then saves them all back. When the view is created, initlized gives the RecyclerView an adapter
 * over masterAndAdvanceSettingDTOS and starts the fetch, and the fetch's reply is appended to that
 * list. Switch callbacks write 1 or 0 into the matching entry. A click on the save text copies
 * each entry's module ID and status into the save request, and the server's message is shown in a
 * snackbar.
 */
package com.velvitec.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.MasterSettingAdapter;
import com.velvitec.teacher.model.CustomContactInformation;
import com.velvitec.teacher.model.MasterAndAdvanceSettingPostModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvance;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvanceSettingDTO;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the modules of the master/advance settings API with a "show in app" switch each. The host
 * activity's tx_save sends every module's switch state.
 */
public class MasterSettingsFragment extends Fragment implements MasterSettingAdapter.OnSwitchButtonClickListener, View.OnClickListener {
    Preference preference;
    APIInterface apiInterface;
    private RecyclerView recyclerViewSetting;
    /**
     * Handed to the adapter when the adapter is built. The fetch appends to this list, the switch
     * callback edits its entries and the save step reads every entry.
     */
    List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOS;
    private TextView tx_save;
    MasterSettingAdapter masterSettingAdapter;

    public MasterSettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mastersettings, container, false);
        initlized(view);
        return view;
    }

    private void initlized(View view) {
        masterAndAdvanceSettingDTOS = new ArrayList<>();
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        preference = Preference.getInstance(getActivity());
        recyclerViewSetting = view.findViewById(R.id.recyclerViewSetting);
        // tx_save is in the host activity's layout, so it is found through getActivity(). This
        // fragment makes it visible and handles its clicks.
        tx_save = getActivity().findViewById(R.id.tx_save);
        recyclerViewSetting.setLayoutManager(new LinearLayoutManager(getActivity()));
        tx_save.setVisibility(View.VISIBLE);
        tx_save.setOnClickListener(this);
        masterSettingAdapter = new MasterSettingAdapter(getActivity(), masterAndAdvanceSettingDTOS);
        recyclerViewSetting.setAdapter(masterSettingAdapter);
        masterSettingAdapter.setOnSwitchButtonClickListener(this);
        // The fetch sends only the institute and user IDs. The save later uses the three-argument
        // post model, which also carries the module list.
        masteAdvanceSetting(preference.getHeader(), new MasterAndAdvanceSettingPostModel(preference.getInstituteID(), preference.getInstituteUserID()));
    }

    private void masteAdvanceSetting(String header, MasterAndAdvanceSettingPostModel postModel) {
        apiInterface.rfMasterAndAdvance(header, postModel).enqueue(new Callback<MasterAndAdvance>() {
            @Override
            public void onResponse(Call<MasterAndAdvance> call, Response<MasterAndAdvance> response) {
                try {
                    // Retrofit gives a null body for a non-success HTTP reply. A null body or null
                    // data throws here and is caught, so the list stays unchanged and the screen
                    // stays empty.
                    masterAndAdvanceSettingDTOS.addAll(response.body().getData());
                    masterSettingAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MasterAndAdvance> call, Throwable t) {
                // A network failure leaves the list as it was and shows nothing to the user.
                call.cancel();
            }
        });
    }

    @Override
    public void onClickSwitchButton(View v, int position, boolean checked) {
        // The row position is used directly as the list index. On becomes 1 and off becomes 0, and
        // nothing is sent until save is tapped.
        masterAndAdvanceSettingDTOS.get(position).setShowInAppStatus(checked ? 1 : 0);
    }

    @Override
    public void onClick(View v) {
        // Without a connection, no request is built or sent.
        if (!Utility.checkInternetConnection(getActivity())) {
            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            return;
        }
        ArrayList<CustomContactInformation> customContactInformations = new ArrayList<>();
        // Every module is sent in list order, whether or not it changed. With an empty list, the
        // request carries an empty module list.
        for (MasterAndAdvanceSettingDTO masterAndAdvanceSettingDTO : masterAndAdvanceSettingDTOS) {
            CustomContactInformation customContactInformation = new CustomContactInformation();
            customContactInformation.setCustomContentSettingModuleID(masterAndAdvanceSettingDTO.getCustomContentSettingModuleID());
            customContactInformation.setShowInAppStatus(masterAndAdvanceSettingDTO.getShowInAppStatus());
            customContactInformations.add(customContactInformation);
        }
        MasterAndAdvanceSettingPostModel postModel = new MasterAndAdvanceSettingPostModel(preference.getInstituteID(), preference.getInstituteUserID(), customContactInformations);
        apiInterface.rfSaveMasterAndAdvance(preference.getHeader(), postModel).enqueue(new Callback<MasterAndAdvance>() {
            @Override
            public void onResponse(Call<MasterAndAdvance> call, Response<MasterAndAdvance> response) {
                MasterAndAdvance data = response.body();
                // A null body throws inside this try and is swallowed, and so does getActivity()
                // returning null after the fragment is detached. In either case no message
                // appears.
                try {
                    if (data.getSuccess()) {
                        Utility.showSnackBar(getActivity().findViewById(android.R.id.content), data.getMessage());
                    } else {
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), data.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MasterAndAdvance> call, Throwable t) {
                call.cancel();
                // Keeps getActivity() and getResources() from being used once the fragment is no
                // longer attached.
                if (!isAdded()) return;
                Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }
}
