/*
 * Runs the app's home screen: a toolbar, a navigation drawer of custom rows, and a frame where the
 * dashboard and settings fragments are swapped in. On creation it wires the views, shows the
 * dashboard, loads the profile picture and starts two network requests. The user-detail request
 * stores the registration type in Preference, and that type decides which drawer rows are visible.
 * The settings request either locks the screen for maintenance or offers an upgrade. Drawer rows
 * and navigation menu items both end in fragmentTrazation, which swaps the fragment when one is
 * given and always closes the drawer, while some rows start other activities instead.
 */
package com.velvitec.teacher;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.activity.LoginActivity;
import com.velvitec.teacher.activity.OmrActivity;
import com.velvitec.teacher.activity.VideoFilterActivity;
import com.velvitec.teacher.activity.WhiteboardAndNotesActivity;
import com.velvitec.teacher.attendance.AttendenceActivity;
import com.velvitec.teacher.fragment.AdvanceSettingsFragment;
import com.velvitec.teacher.fragment.DashBoardFragment;
import com.velvitec.teacher.fragment.MasterSettingsFragment;
import com.velvitec.teacher.fragment.WhiteBoardAndNotesFragment;
import com.velvitec.teacher.homework.HomeWorkAssignListActivity;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfUserDetails.RfUserDetail;
import com.velvitec.teacher.retrofitcalling.pojo.rfsetting.RfGetSetting;
import com.velvitec.teacher.retrofitcalling.pojo.rfsetting.RfLstSetting;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the NavigationView menu items and the custom
 * RelativeLayout rows inside the drawer.
 */
public class MainActivity extends BaseActvitity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    DrawerLayout drawer;
    private NavigationView nav_view;
    private CircleImageView im_profiles;
    TextView toolbar_title, tx_userName, tx_userEmail, tx_save;
    APIInterface apiInterface;
    Preference preference;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;

    int showButton = 2;
    private RelativeLayout rr_masterSetting, rr_home, rr_logout, rr_adavnceSetting, rr_examAutomation, rr_attendace, rr_omr, rr_video, rr_homework;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initilized();  // Initilizing all layout Items

    }

    @SuppressLint("WrongConstant")
    private void initilized() {
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        // Preference must be obtained here, before the header text below reads the cached user
        // name and email from it.
        preference = Preference.getInstance(this);
        toolbar_title = findViewById(R.id.toolbar_title);
        nav_view = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.getHeaderView(0);
        im_profiles = findViewById(R.id.im_profiles);
        tx_userName = findViewById(R.id.tx_userName);
        tx_userEmail = findViewById(R.id.tx_userEmail);
        rr_masterSetting = findViewById(R.id.rr_masterSetting);
        rr_attendace = findViewById(R.id.rr_attendace);
        rr_home = findViewById(R.id.rr_home);
        rr_video = findViewById(R.id.rr_video);
        rr_adavnceSetting = findViewById(R.id.rr_adavnceSetting);
        rr_examAutomation = findViewById(R.id.rr_examAutomation);
        rr_homework = findViewById(R.id.rr_homework);
        rr_omr = findViewById(R.id.rr_omr);
        rr_logout = findViewById(R.id.rr_logout);
        // Header text comes from values already cached in Preference, not from the user-detail
        // request started at the end of this method.
        tx_userName.setText(preference.getCurrentUser());
        tx_userEmail.setText(preference.getEmailId());

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
         //Hamburg Icon Instead of back
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

            // Drawer rows are re-evaluated on every open, so a registration type saved later by
            // getuserDetialse takes effect the next time the user opens the drawer.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                checkUserRegister();
                // Runs after checkUserRegister, so this line has the final say on the video row.
                // It is shown only when the preference flag is on and the type is "2"; for
                // example, type "1" hides it here even though checkUserRegister has just shown it.
                if (preference.isShowVideoIconNavigationDrawer() && (preference.getUserRegisteredFor().equals("2"))) {
                            rr_video.setVisibility(View.VISIBLE);
                }
                else {
                    rr_video.setVisibility(View.GONE);
                }

            }
        };
        toggle.getDrawerArrowDrawable().setColor(Color.BLUE);  // Drawer icon color
        // Registering the toggle as a listener is what makes the open and close callbacks above
        // fire; syncState then draws the hamburger icon to match the drawer's current state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationnView = findViewById(R.id.nav_view);
        navigationnView.setNavigationItemSelectedListener(this);
        DashBoardFragment dashBoardFragment = new DashBoardFragment();
        toolbar_title.setText(getResources().getString(R.string.Home));

        // The dashboard is the first fragment shown, with the Home title set just above it.
        fragmentTrazation(dashBoardFragment);

        loadProfileImage();
        setOnClickListener();
        // Both requests are asynchronous, so the drawer may be built before the registration type
        // or server settings arrive.
        getuserDetialse(preference.getHeader());
        new GetServerSetting().execute();
    }


    /**
     * Type "3" hides the video, master-setting and advance-setting rows and leaves exam
     * automation, attendance and homework as they were. Any other value shows all six rows. If
     * reading or comparing the type throws, the catch falls back to showing all six.
     */
    private void checkUserRegister() {
        try {
            if (preference.getUserRegisteredFor().equals("3")) {
                rr_video.setVisibility(View.GONE);
                rr_masterSetting.setVisibility(View.GONE);
                rr_adavnceSetting.setVisibility(View.GONE);
            } else {
                rr_video.setVisibility(View.VISIBLE);
                rr_masterSetting.setVisibility(View.VISIBLE);
                rr_adavnceSetting.setVisibility(View.VISIBLE);
                rr_examAutomation.setVisibility(View.VISIBLE);
                rr_attendace.setVisibility(View.VISIBLE);
                rr_homework.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rr_video.setVisibility(View.VISIBLE);
            rr_masterSetting.setVisibility(View.VISIBLE);
            rr_adavnceSetting.setVisibility(View.VISIBLE);
            rr_examAutomation.setVisibility(View.VISIBLE);
            rr_attendace.setVisibility(View.VISIBLE);
            rr_homework.setVisibility(View.VISIBLE);

        }
    }

    private void setOnClickListener() {
        rr_masterSetting.setOnClickListener(this);
        rr_adavnceSetting.setOnClickListener(this);
        rr_logout.setOnClickListener(this);
        rr_examAutomation.setOnClickListener(this);
        rr_video.setOnClickListener(this);
        rr_home.setOnClickListener(this);
        rr_omr.setOnClickListener(this);
        rr_homework.setOnClickListener(this);
        rr_attendace.setOnClickListener(this);
    }

    /**
     * Loads the profile image when online, otherwise shows the default account icon.
     */

    private void loadProfileImage() {
        // With no connection the default icon is used even when a profile link is stored.
        if (Utility.checkInternetConnection(this)) {
            if (preference.getProfileImageLink() != null && !preference.getProfileImageLink().isEmpty()) {
                // The link is loaded only when it is non-null and non-empty; otherwise the default
                // account icon is shown.
                Picasso.get().load(preference.getProfileImageLink() + "").into(im_profiles);
            } else {
                im_profiles.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_circle_black_48dp));
            }
        } else {
            im_profiles.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_circle_black_48dp));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        toolbar_title.setText(item.getTitle());
        displaySelectedFragment(item.getItemId());

        return true;
    }

    /**
     * Logout and any item id not in the switch leave fragment null, so fragmentTrazation then only
     * closes the drawer and does not change the shown fragment.
     */
    private void displaySelectedFragment(int itemId) {
        Fragment fragment = null;

        //Initializing the fragment object which will be selected
        switch (itemId) {
            case R.id.home:
                fragment = new DashBoardFragment();
                break;

            case R.id.logout:
                logoutApp();
                break;

            case R.id.masterSetting:
                fragment = new MasterSettingsFragment();
                break;

            case R.id.advanceSetting:
                fragment = new AdvanceSettingsFragment();
                break;


            case R.id.exam_automation:
                fragment = new WhiteBoardAndNotesFragment();
                break;
        }

        //replacing the fragment
        fragmentTrazation(fragment);
    }


    /**
     * Saved preferences are cleared before LoginActivity starts. CLEAR_TASK together with NEW_TASK
     * removes the existing back stack, so Back cannot return to this screen.
     */
    private void logoutApp() {
        preference.clear(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * A null fragment skips the transaction, but the drawer is closed in every case. This is why
     * menu and row handlers can pass null after launching another activity.
     */
    public void fragmentTrazation(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_frame, fragment);
            ft.commit();

        }
        // The drawer is looked up again here rather than relying on the field being set.
        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so Back leaves the app instead of revealing an earlier screen.
        super.onBackPressed();
        finishAffinity();

    }

    @Override
    public void onClick(View v) {
        // Rows that start another activity or log out leave fragment null. Only the home,
        // master-setting and advance-setting rows replace the fragment and set the toolbar title.
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.rr_adavnceSetting:
                toolbar_title.setText(getResources().getString(R.string.advance_setting));
                fragment = new AdvanceSettingsFragment();
                break;

            case R.id.rr_masterSetting:
                fragment = new MasterSettingsFragment();
                toolbar_title.setText(getResources().getString(R.string.master_setting));
                break;
            case R.id.rr_logout:
                logoutApp();
                break;
            case R.id.rr_examAutomation:
                startActivity(new Intent(this, WhiteboardAndNotesActivity.class));
                break;
            case R.id.rr_video:
                startActivity(new Intent(this, VideoFilterActivity.class));
                break;
            case R.id.rr_home:
                fragment = new DashBoardFragment();
                toolbar_title.setText(getResources().getString(R.string.Home));
                break;
            case R.id.rr_omr:
                startActivity(new Intent(this, OmrActivity.class));
                break;
            case R.id.rr_homework:
                startActivity(new Intent(this, HomeWorkAssignListActivity.class));
                break;
            case R.id.rr_attendace:
                startActivity(new Intent(this, AttendenceActivity.class));
                break;

        }
        //replacing the fragment
        fragmentTrazation(fragment);
    }

    /**
     * Public setter so other code can change the toolbar title shown above the fragment frame.
     */
    public void toolbarTitle(String Title) {
        toolbar_title.setText(Title);

    }

    /**
     * doInBackground only enqueues the Retrofit call, so the task finishes immediately and the
     * settings are handled later in the call's callback.
     */
    public class GetServerSetting extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getServerSetting();
            return null;
        }
    }


    /**
     * Header is the stored value from preference.getHeader(), passed through to the user-details
     * endpoint.
     */
    private void getuserDetialse(String Header) {
        Call<RfUserDetail> call = apiInterface.getUserDetails(Header);
        call.enqueue(new Callback<RfUserDetail>() {
            @Override
            public void onResponse(@NonNull Call<RfUserDetail> call, @NonNull Response<RfUserDetail> response) {
                try {
                    Log.d("ApiCalling", " getUserProfile " + new Gson().toJson(response.body()));
                    RfUserDetail rfUserDetail = response.body();
                    // A null body or missing data throws inside this try and is only logged, so
                    // the stored registration type stays unchanged. Otherwise the numeric type is
                    // stored as a string, which is why the checks elsewhere compare against "2"
                    // and "3".
                    preference.setUserRegisteredFor(String.valueOf(rfUserDetail.getData().getUserRegisteredFor()));
                    preference.save(MainActivity.this);
                    // Reapplies row visibility right away so an already-built drawer reflects the
                    // new type without waiting for it to be reopened.
                    checkUserRegister();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RfUserDetail> call, Throwable t) {
                // On failure nothing is stored, and the drawer keeps using whatever type
                // Preference held before.
                call.cancel();
            }
        });
    }


    private void getServerSetting() {
        try {
            // Sends the institute id from Preference together with Constants.SYNC_DATE.
            Call<RfGetSetting> call = apiInterface.updateVersion(preference.getInstituteID(), Constants.SYNC_DATE);
            call.enqueue(new Callback<RfGetSetting>() {
                @Override
                public void onResponse(@NonNull Call<RfGetSetting> call, @NonNull Response<RfGetSetting> response) {
                    RfGetSetting rfGetSetting = response.body();
                    if (rfGetSetting != null && rfGetSetting.getSuccess()) {
                        List<RfLstSetting> lstSettings = rfGetSetting.getLstSettings();
                        // Only the first settings entry is consulted.
                        RfLstSetting rfLstSetting = lstSettings.get(0);
                        // Maintenance mode needs both the server flag and ApiClient.isMaintenance
                        // to be true. The drawer is then locked closed and the toolbar hidden,
                        // which leaves no route to the drawer rows.
                        if (rfLstSetting.getMainhenanceTeacherApp() && ApiClient.isMaintenance) {
                            setDrawerEnabled(false);
                            toolbar.setVisibility(View.GONE);
                        } else {
                            try {
                                preference = Preference.getInstance(MainActivity.this);
                                // The teacher version is taken from the first application-version
                                // entry and saved before the comparison, so later reads of
                                // getAppVersion return the server's value.
                                preference.setAppVersion(rfGetSetting.getLstApplicationVersion().get(0).getTeacherVersion());
                                preference.save(MainActivity.this);
                                // Server version newer than this build's version code
                                boolean res = preference.getAppVersion() > 0 && preference.getAppVersion() > 61;
                                if (res) {
                                    Utility.showAppUpgradeDialog(MainActivity.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RfGetSetting> call, Throwable t) {
                    // A failed settings call changes nothing: no lock and no upgrade prompt.
                    call.cancel();
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Passing true unlocks the drawer and restores the hamburger indicator. Passing false locks it
     * closed and hides the indicator, so neither swiping nor tapping the toolbar opens it.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawer.setDrawerLockMode(lockMode);
        toggle.setDrawerIndicatorEnabled(enabled);
    }


}
