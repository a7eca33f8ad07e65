/*
 * Builds the teacher home screen of feature cards and decides from server replies which cards are
 * visible. With a connection, initiized enqueues three requests at once. The setting-modules
 * request controls the video card. The user-details request stores the registration type and then
 * runs checkUserRegister to show or hide cards. The server-settings request, started through
 * GetServerSetting, either shows a maintenance overlay or stores the app version. All three read
 * and save values in the shared Preference instance, and their replies may arrive in any order.
 * Card taps go to onClick, which either starts an activity or swaps a fragment into the host's
 * container_frame.
 */
package com.velvitec.teacher.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvitec.teacher.MainActivity;
import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.OmrActivity;
import com.velvitec.teacher.activity.VideoFilterActivity;
import com.velvitec.teacher.activity.WhiteboardAndNotesActivity;
import com.velvitec.teacher.attendance.AttendenceActivity;
import com.velvitec.teacher.homework.HomeWorkAssignListActivity;
import com.velvitec.teacher.model.MasterAndAdvanceSettingPostModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfUserDetails.RfUserDetail;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvance;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvanceSettingDTO;
import com.velvitec.teacher.retrofitcalling.pojo.rfsetting.RfGetSetting;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardFragment extends Fragment implements View.OnClickListener {
    /**
     * These cards are what checkUserRegister and the video check show or hide; the rr_ rows
     * declared below are what receive taps.
     */
    CardView cardView_masterSetting, cardView_adavnceSetting, cardView_examAutomation, cardviewAddVideo,
            cardviewAttendence, cardviewhomeworkAssignment;
    private RelativeLayout rr_video, rr_masterSetting, rr_adavnceSetting, rr_examAutomation, rr_logout, rr_omr, rr_homeworkAssignment, rr_Attendence;
    Preference preference;
    APIInterface apiInterface;
    private TextView tx_save;
    MasterAndAdvanceSettingPostModel masterAndAdvanceSettingPostModel;
    /**
     * Overlay shown by the server-settings reply when maintenance is on, with maintenanceText
     * holding the message.
     */
    private RelativeLayout maintenance_layout;
    private TextView maintenanceText;
    private LinearLayout linearMainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dashboard, container, false);
        initiized(view);

        return view;
    }

    private void initiized(View view) {
        preference = Preference.getInstance(getActivity());
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        rr_masterSetting = view.findViewById(R.id.rr_masterSetting);
        rr_video = view.findViewById(R.id.rr_video);
        rr_Attendence = view.findViewById(R.id.rr_Attendence);
        rr_adavnceSetting = view.findViewById(R.id.rr_adavnceSetting);
        rr_examAutomation = view.findViewById(R.id.rr_examAutomation);
        rr_homeworkAssignment = view.findViewById(R.id.rr_homeworkAssignment);
        rr_omr = view.findViewById(R.id.rr_omr);
        cardviewAddVideo = view.findViewById(R.id.cardviewAddVideo);
        cardviewAttendence = view.findViewById(R.id.cardviewAttendence);
        cardView_masterSetting = view.findViewById(R.id.cardView_masterSetting);
        cardView_adavnceSetting = view.findViewById(R.id.cardView_adavnceSetting);
        cardView_examAutomation = view.findViewById(R.id.cardView_examAutomation);
        cardviewhomeworkAssignment = view.findViewById(R.id.cardviewhomeworkAssignment);

        // The save button is part of the host activity's layout, so it is found through
        // getActivity() rather than this fragment's view.
        tx_save = getActivity().findViewById(R.id.tx_save);
        linearMainLayout = view.findViewById(R.id.linearMainLayout);
        maintenance_layout = view.findViewById(R.id.maintenance_layout);
        maintenanceText = view.findViewById(R.id.maintenanceText);

        // Setting a click listener, even a null one, makes an Android view clickable. While the
        // overlay is shown it therefore takes the taps instead of the cards beneath it.
        maintenance_layout.setOnClickListener(null);
        tx_save.setVisibility(View.GONE);
        // Offline, none of the three requests run and no click listeners are attached, so the rows
        // ignore taps until the fragment is created again with a connection.
        if (Utility.checkInternetConnection(getActivity())) {
            callMasterAdvanceApi();
            onCliclListener();
            getuserDetialse(preference.getHeader());
            new GetServerSetting().execute();
        } else {
            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }


    /**
     * Called from every outcome of the user-details request, so it reads whatever registration
     * type is stored at that moment.
     */
    private void checkUserRegister() {
        try {
            // Type "3" hides the video, master and advance setting cards and reveals the main
            // layout 200 ms later through a Handler. Any other value shows the main layout and the
            // exam, attendance and homework cards, leaving the other three as they are.
            if (preference.getUserRegisteredFor().equals("3")) {
                cardviewAddVideo.setVisibility(View.GONE);
                cardView_masterSetting.setVisibility(View.GONE);
                cardView_adavnceSetting.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linearMainLayout.setVisibility(View.VISIBLE);
                    }
                }, 200);
            } else {
                linearMainLayout.setVisibility(View.VISIBLE);
                cardView_examAutomation.setVisibility(View.VISIBLE);
                cardviewAttendence.setVisibility(View.VISIBLE);
                cardviewhomeworkAssignment.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            // A null stored type makes equals throw, and this branch then shows the main layout
            // and every card.
            e.printStackTrace();
            linearMainLayout.setVisibility(View.VISIBLE);
            cardviewAddVideo.setVisibility(View.VISIBLE);
            cardView_masterSetting.setVisibility(View.VISIBLE);
            cardView_adavnceSetting.setVisibility(View.VISIBLE);
            cardView_examAutomation.setVisibility(View.VISIBLE);
            cardviewAttendence.setVisibility(View.VISIBLE);
            cardviewhomeworkAssignment.setVisibility(View.VISIBLE);
            cardviewAddVideo.setVisibility(View.VISIBLE);
            cardView_masterSetting.setVisibility(View.VISIBLE);
            cardView_adavnceSetting.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only these seven rows get this fragment as their listener; onClick's switch maps each ID to
     * its target.
     */
    private void onCliclListener() {
        rr_masterSetting.setOnClickListener(this);
        rr_adavnceSetting.setOnClickListener(this);
        rr_examAutomation.setOnClickListener(this);
        rr_video.setOnClickListener(this);
        rr_omr.setOnClickListener(this);
        rr_homeworkAssignment.setOnClickListener(this);
        rr_Attendence.setOnClickListener(this);
    }


    /**
     * Replaces whatever is in the host's container_frame without adding the transaction to the
     * back stack. A null fragment, as left by the activity-starting cases in onClick, does
     * nothing.
     */
    public void fragmentTrazation(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container_frame, fragment);
            transaction.commit();

        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for every case that starts an activity, so the final fragmentTrazation call
        // swaps fragments only for the cases that create one.
        Fragment fragment = null;
        switch (v.getId()) {

            case R.id.rr_masterSetting:

                // The cast requires the host to be MainActivity; the toolbar title is set before
                // the fragment swap is committed.
                fragment = new MasterSettingsFragment();
                ((MainActivity) getActivity()).toolbarTitle(getResources().getString(R.string.master_setting));

                break;

            case R.id.rr_adavnceSetting:

                ((MainActivity) getActivity()).toolbarTitle(getResources().getString(R.string.advance_setting));

                fragment = new AdvanceSettingsFragment();


                break;


            case R.id.rr_examAutomation:

                Intent intent = new Intent(getActivity(), WhiteboardAndNotesActivity.class);
                startActivity(intent);

                break;

            case R.id.rr_Attendence:
                Intent intent1 = new Intent(getActivity(), AttendenceActivity.class);
                startActivity(intent1);

                break;

            case R.id.rr_video:
                Intent i = new Intent(getActivity(), VideoFilterActivity.class);
                startActivity(i);

                break;

            case R.id.rr_omr:

                Intent iv = new Intent(getActivity(), OmrActivity.class);
                startActivity(iv);

                break;


            case R.id.rr_homeworkAssignment:

                Intent intent2 = new Intent(getActivity(), HomeWorkAssignListActivity.class);
                startActivity(intent2);

                break;

            case R.id.rr_home:

                fragment = new DashBoardFragment();
                ((MainActivity) getActivity()).toolbarTitle(getResources().getString(R.string.Home));

                break;
        }
        fragmentTrazation(fragment);
    }

    private void callMasterAdvanceApi() {
        if (Utility.checkInternetConnection(getActivity())) {
            // Same request body as AdvanceSettingsFragment: the stored institute ID and institute
            // user ID, sent with the stored header.
            masterAndAdvanceSettingPostModel = new MasterAndAdvanceSettingPostModel(preference.getInstituteID(), preference.getInstituteUserID());
            masteAdvanceSetting(preference.getHeader(), masterAndAdvanceSettingPostModel);
        } else {
            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void masteAdvanceSetting(String header, MasterAndAdvanceSettingPostModel postModel) {
        Call<MasterAndAdvance> masterAndAdvanceCall = apiInterface.rfMasterAndAdvance(header, postModel);
        masterAndAdvanceCall.enqueue(new Callback<MasterAndAdvance>() {
            @Override
            public void onResponse(Call<MasterAndAdvance> call, Response<MasterAndAdvance> response) {
                MasterAndAdvance data = response.body();
                Log.d("ApiCalling", "MasterAdvanceSetting" + new Gson().toJson(response.body()));
                // A null body, as Retrofit returns for a non-success status, ends the callback and
                // leaves the video card and stored flag as they were.
                if (data == null)
                    return;
                List<MasterAndAdvanceSettingDTO> masterAndAdvanceSettingDTOList = data.getData();
                try {
                    // Entry index 2 is taken as the video module. If its flag is true and the
                    // stored type is "2", the flag is saved as true and the card shown. If its
                    // flag is false, the flag is saved as false and the card hidden for any type.
                    // A true flag with any other type changes nothing here. The stored type may
                    // still be the previous value, because getuserDetialse writes it
                    // independently. A list shorter than three entries throws and is only printed.
                    if (masterAndAdvanceSettingDTOList.get(2).getCustomContentSettingModuleDetailedControl()
                            && preference.getUserRegisteredFor().equals("2")) {

                        // The video flag is written into Preference and saved, so it outlasts this
                        // callback.
                        preference.setShowVideoIconNavigationDrawer(true);
                        preference.save(getActivity());
                        cardviewAddVideo.setVisibility(View.VISIBLE);

                    }
                    if (!masterAndAdvanceSettingDTOList.get(2).getCustomContentSettingModuleDetailedControl()) {
                        preference.setShowVideoIconNavigationDrawer(false);
                        preference.save(getActivity());
                        cardviewAddVideo.setVisibility(View.GONE);
                    }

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

    /**
     * Sends only the header. checkUserRegister runs after a stored update, after a parse error and
     * after a failure, so each outcome resolves card visibility.
     */
    private void getuserDetialse(String header) {

        Call<RfUserDetail> call = apiInterface.getUserDetails(header);
        call.enqueue(new Callback<RfUserDetail>() {
            @Override
            public void onResponse(Call<RfUserDetail> call, Response<RfUserDetail> response) {
                try {
                    Log.d("ApiCalling", " getUserProfile " + new Gson().toJson(response.body()));
                    RfUserDetail data = response.body();
                    // The registration type is stored as a string so that checkUserRegister and
                    // the video check can compare it with "2" and "3". A null body or null data is
                    // caught, and then card visibility follows the stored value.
                    preference.setUserRegisteredFor(String.valueOf(data.getData().getUserRegisteredFor()));
                    preference.save(getActivity());
                    checkUserRegister();
                } catch (Exception e) {
                    e.printStackTrace();
                    checkUserRegister();
                }
            }

            @Override
            public void onFailure(Call<RfUserDetail> call, Throwable t) {
                // On failure the cards follow the registration type already stored from an earlier
                // run, if any.
                call.cancel();
                checkUserRegister();
            }
        });
    }

    /**
     * doInBackground only enqueues the call, which returns at once. Retrofit on Android then
     * delivers the callback on the main thread, so the view changes in onResponse happen there.
     */
    public class GetServerSetting extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getServerSetting();
            return null;
        }
    }

    private void getServerSetting() {

        try {
            // Sends the institute ID and Constants.SYNC_DATE. An exception while building or
            // enqueuing the call is caught by the outer catch, which does nothing.
            Call<RfGetSetting> call = apiInterface.updateVersion(preference.getInstituteID(), Constants.SYNC_DATE);
            call.enqueue(new Callback<RfGetSetting>() {
                @Override
                public void onResponse(Call<RfGetSetting> call, Response<RfGetSetting> response) {
                    RfGetSetting data = response.body();
                    if (data == null)
                        return;
                    if (data.getSuccess()) {
                        // Only the first settings entry is read. The overlay appears only when
                        // both its teacher maintenance flag and the static ApiClient.isMaintenance
                        // are true; otherwise the version branch runs.
                        if (data.getLstSettings().get(0).getMainhenanceTeacherApp() && ApiClient.isMaintenance) {
                            maintenance_layout.setVisibility(View.GONE);

                            String text = data.getLstSettings().get(0).getMainhenanceDescriptionTeacherApp();

                            // A message of five characters or fewer, for example "abc", falls back
                            // to the fixed text; six or more characters are shown as given.
                            if (text != null && text.length() > 5) {
                                maintenanceText.setText(text);
                            } else {
                                maintenanceText.setText("Sorry for inconvenience, We are on maintenance");
                            }

                            maintenance_layout.setVisibility(View.VISIBLE);

                        } else {
                            try {
                                // The version comes from the first application version entry. If
                                // that entry is missing the code throws, the error is printed, and
                                // nothing below it runs.
                                DashBoardFragment.this.preference = Preference.getInstance(getActivity());
                                DashBoardFragment.this.preference.setAppVersion(data.getLstApplicationVersion().get(0).getTeacherVersion());
                                DashBoardFragment.this.preference.save(getActivity());

                                // Reached only after the version is saved; if an earlier line
                                // throws, the overlay keeps its current visibility.
                                maintenance_layout.setVisibility(View.GONE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RfGetSetting> call, Throwable t) {
                    call.cancel();
                }
            });
        } catch (Exception e) {

        }
    }
}
