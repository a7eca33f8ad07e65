/*
 * Shows a teacher's attendance sessions for one date in two lists, regular classes and ad hoc
 * sessions, and opens the marking screen when a row is tapped. On create it reads board, medium,
 * institute and academic-year IDs from Preference. It builds a post model from them and today's
 * date plus the current time, then posts it through Retrofit. The response fills two lists held by
 * the activity, which back the two RecyclerView adapters. Picking a date in the calendar screen,
 * or a RESULT_OK return from the marking or ad hoc screens, clears both lists and repeats the same
 * request.
 */
package com.velvitec.teacher.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.attendance.adapter.AddHocAttendanceAdapter;
import com.velvitec.teacher.attendance.adapter.AttendenceAdapter;
import com.velvitec.teacher.attendance.model.AttendencePostModel;
import com.velvitec.teacher.homework.GiveAssignmentActivity;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfaddhomework.RfAddHomeWork;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.AdhocHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.AttendenceList;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.LstAdhocAttandanceSubjectDatum_;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.LstAttandanceSubjectDatum;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.RfAttendence;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the receiver for the base class callbacks, as the click listener for the header
 * controls, and as the row listener for both adapters. Every screen it opens is started with
 * startActivityForResult, so onActivityResult can decide whether to reload.
 */
public class AttendenceActivity extends BaseActvitity implements BaseActvitity.BaseCallbacks, OnClickListener, AttendenceAdapter.OnHomeworkAssignGivenHomeworkClick,
        AddHocAttendanceAdapter.OnAddGivenHomeworkClick {
    private TextView tx_header;
    private ImageView im_back, im_add;
    private RecyclerView recyclerHomeworkAssignment, recyclerAddHome;
    private List<AttendenceList> rfHomeAssignmentLists;
    /**
     * Ad hoc sessions from the response's adhoc list. This object is given to addHocAdapter in
     * setUpAdapter, and the two ad hoc click handlers index it by classData.
     */
    private List<AdhocHomework> rfAddhomeList;
    private Button calenderViewButton, selectedDateBtn;
    private AttendenceAdapter attendenceAdapter;
    private AddHocAttendanceAdapter addHocAdapter;
    /**
     * apiDate is the selected day in the TIME_FORMAT_DD_MMM_YYYY pattern and is passed to every
     * screen opened from here. examDateTime is apiDate, a space and the current time, and it is
     * the value the request model carries.
     */
    private String mediunID, boardID, apiDate, examDateTime, instituteID;
    private Preference preference;
    private int AddhocType;
    String headerTitle;
    TextView adhocHeaderTxt;
    APIInterface apiInterface;
    private TextView tvNodatafound;
    private RelativeLayout noDataFoundRelLay;
    private LinearLayout linearLayoutMain;
    /**
     * Regular class rows from the response's data list. This object is given to attendenceAdapter,
     * and the two regular click handlers index it by class position.
     */
    private List<AttendenceList> rfAttendanceListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_assignment_list);
        // All view lookup, adapter wiring and the first request happen in initilized, so the
        // layout must be set before it runs.
        initilized();
    }

    private void initilized() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        tx_header = findViewById(R.id.tx_header);
        im_back = findViewById(R.id.im_back);
        im_add = findViewById(R.id.im_add);
        adhocHeaderTxt = findViewById(R.id.adhocHeaderTxt);
        tvNodatafound = findViewById(R.id.tvNodatafound);
        calenderViewButton = findViewById(R.id.calenderViewButton);
        selectedDateBtn = findViewById(R.id.selectedDateBtn);
        linearLayoutMain = findViewById(R.id.linearLayoutMain);
        noDataFoundRelLay = findViewById(R.id.noDataFoundRelLay);
        adhocHeaderTxt.setText(getResources().getString(R.string.adhocAttendance));
        // The lists must exist before setUpAdapter hands them to the adapters; later loads only
        // clear and refill these same objects.
        rfAddhomeList = new ArrayList<>();
        rfHomeAssignmentLists = new ArrayList<>();
        rfAttendanceListData = new ArrayList<AttendenceList>();
        recyclerHomeworkAssignment = findViewById(R.id.recyclerHomeworkAssignment);
        recyclerAddHome = findViewById(R.id.recyclerAddHome);
        recyclerHomeworkAssignment.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddHome.setLayoutManager(new LinearLayoutManager(this));
        tx_header.setText(getResources().getString(R.string.attendance));
        // Stores this activity in the callbacks field inherited from BaseActvitity; onResponse and
        // onError for that interface are implemented below.
        callbacks = this;
        setonclickListener();
        // Adapters must be created here, before the request below, because the network callback
        // calls notifyDataSetChanged on both and would hit null fields otherwise.
        setUpAdapter();
        boardID = preference.getBoardID();
        mediunID = preference.getMediumID();
        // Today's date is converted from the TIME_FORMAT_yyyy_MM_dd pattern to
        // TIME_FORMAT_DD_MMM_YYYY; the converted form is what the API and the other screens
        // receive.
        apiDate = Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(), Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_DD_MMM_YYYY);
        // The button label is built from the yyyy_MM_dd form of today's date, not from apiDate.
        selectedDateBtn.setText(Utility.getChangeCalenderDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD()));
        instituteID = preference.getInstituteID();
        examDateTime = apiDate + " " + Utility.getCurrentTime();
        // The model reads the IDs from preference again rather than from the fields set just
        // above; the academic year ID is read only here.
        AttendencePostModel attendencePostModel = new AttendencePostModel(preference.getBoardID(), preference.getMediumID(), examDateTime, preference.getInstituteID(), preference.getAcademicYearID());
        // With no connection only a snackbar is shown; the lists stay empty and this class
        // schedules no retry.
        if (Utility.checkInternetConnection(this)) {
            callAttendanceListApi(preference.getHeader(), attendencePostModel);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    /**
     * Posts the model with the given header and fills both lists from the reply. It only appends
     * with addAll and never clears, so a caller that reloads must clear the lists first. The
     * progress dialog shown here is hidden in both onResponse and onFailure.
     */
    private void callAttendanceListApi(String header, AttendencePostModel attendencePostModel) {
        showDialog();
        Log.d("model", "" + attendencePostModel);
        Call<ResponseBody> associatedClassCall = apiInterface.rfAttendenceList(header, attendencePostModel);
        associatedClassCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                // Only 200 and 500 are handled; any other status hides the dialog and leaves the
                // views and lists as they were.
                if (response.code() == 200) {
                    // The main layout is made visible first and hidden again below if success is
                    // false, which undoes a no-data state left by an earlier load.
                    linearLayoutMain.setVisibility(View.VISIBLE);
                    noDataFoundRelLay.setVisibility(View.GONE);
                    try {
                        // string() reads the whole body at once; the raw JSON is then parsed into
                        // RfAttendence with a new Gson instance.
                        String responseData = response.body().string();
                        RfAttendence rfAttendence = new Gson().fromJson(responseData, RfAttendence.class);
                        if (rfAttendence.getSuccess()) {
                            // A successful reply with an empty data list still shows the main
                            // layout, with an empty list rather than the no-data view.
                            rfAttendanceListData.addAll(rfAttendence.getData());
                            rfAddhomeList.addAll(rfAttendence.getAdhocHomework());
                            // The ad hoc header depends only on the ad hoc list. For example, 0 ad
                            // hoc rows hides it even when regular rows exist.
                            if (rfAddhomeList.size() > 0) {
                                adhocHeaderTxt.setVisibility(View.VISIBLE);
                            } else {
                                adhocHeaderTxt.setVisibility(View.GONE);
                            }
                        } else {
                            // On success false the lists are left unchanged. On a reload they were
                            // already cleared, so no stale rows remain behind the no-data view.
                            linearLayoutMain.setVisibility(View.GONE);
                            noDataFoundRelLay.setVisibility(View.VISIBLE);
                            tvNodatafound.setText(getResources().getString(R.string.no_data_found));
                        }
                        // notify to adpater
                        attendenceAdapter.notifyDataSetChanged();
                        addHocAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // A parse failure, or a null data or adhoc list, ends here; both adapters
                        // are still notified and an error message is shown.
                        e.printStackTrace();
                        attendenceAdapter.notifyDataSetChanged();
                        addHocAdapter.notifyDataSetChanged();
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                }

                // A 500 switches to the no-data view. This check sits after the 200 block, but
                // only one of the two can match a given reply.
                if (response.code() == 500) {
                    linearLayoutMain.setVisibility(View.GONE);
                    noDataFoundRelLay.setVisibility(View.VISIBLE);
                    tvNodatafound.setText(getResources().getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers a network failure or an error building the call: the dialog is closed and
                // a generic error is shown, and the lists stay as they were.
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });

    }

    /**
     * The three header controls share onClick below, which switches on the view ID.
     */
    private void setonclickListener() {
        im_back.setOnClickListener(this);
        im_add.setOnClickListener(this);
        calenderViewButton.setOnClickListener(this);
    }

    /**
     * Wires the regular list to recyclerHomeworkAssignment and the ad hoc list to recyclerAddHome,
     * each with this activity as its row listener.
     */
    private void setUpAdapter() {
        attendenceAdapter = new AttendenceAdapter(this, rfAttendanceListData);
        attendenceAdapter.setOnHomeworkAssignGivenHomeworkClick(AttendenceActivity.this);
        addHocAdapter = new AddHocAttendanceAdapter(this, rfAddhomeList);
        recyclerAddHome.setAdapter(addHocAdapter);
        recyclerHomeworkAssignment.setAdapter(attendenceAdapter);
        addHocAdapter.setOnAdHocGivenHomeworkClick(this);


    }

    @Override
    public void onResponse(ResponseBody response, String url) {
        String data = "";
        try {
            // If reading the body fails, the exception is printed and data keeps its initial
            // value; the parse below runs in its own try.
            data = response.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (url.contains("api/homework/add")) {
            try {
                RfAddHomeWork addHomeWork = new Gson().fromJson(data, RfAddHomeWork.class);
                // On success, the IDs from the reply's data object are passed to
                // GiveAssignmentActivity, with headerTitle as the class name. On failure, the
                // server's message is shown in a snackbar.
                if (addHomeWork.getSuccess()) {
                    Intent intentGiveAssignmet = new Intent(this, GiveAssignmentActivity.class);
                    intentGiveAssignmet.putExtra("className", headerTitle);
                    intentGiveAssignmet.putExtra("classID", addHomeWork.getData().getClassID());
                    intentGiveAssignmet.putExtra("subjectID", addHomeWork.getData().getSubjectID());
                    intentGiveAssignmet.putExtra("eAPaperTemplateID", addHomeWork.getData().getEAPaperTemplateID());
                    intentGiveAssignmet.putExtra("stEAExamAssignID", addHomeWork.getData().getEAExamAssignID());
                    intentGiveAssignmet.putExtra("sectionID", addHomeWork.getData().getSectionID());
                    startActivityForResult(intentGiveAssignmet, Constants.GIVE_HOME_ASSIGNMENT_ACITVITY);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), addHomeWork.getMessage());
                }
            } catch (Exception e) {
                // Parse failures, or a null data object in the reply, are only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String url, String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        // View IDs not listed in the cases are ignored.
        switch (v.getId()) {

            case R.id.im_back:
                finish();
                break;

            case R.id.calenderViewButton:
                Intent attendanceCalenderViewIntent = new Intent(this, AttendanceCalenderViewActivity.class);
                // onActivityResult reads the chosen date back from the same PARAM_DATE key.
                attendanceCalenderViewIntent.putExtra(Constants.PARAM_DATE, apiDate);
                startActivityForResult(attendanceCalenderViewIntent, Constants.REQUEST_CALENDER_VIEW_CALLBACK);
                break;
            case R.id.im_add:
                Intent addhocIntent = new Intent(this, AttendanceAdHocActivity.class);
                // The ad hoc screen gets apiDate under the literal key apiDate rather than a key
                // from Constants.
                addhocIntent.putExtra("apiDate", apiDate);
                // The request code is matched in onActivityResult to reload the list after the ad
                // hoc screen returns RESULT_OK.
                startActivityForResult(addhocIntent, Constants.REQUEST_ADD_HOC_CALLBACK);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CALENDER_VIEW_CALLBACK && resultCode == Activity.RESULT_OK) {
            rfAttendanceListData.clear();
            rfAddhomeList.clear();
            attendenceAdapter.notifyDataSetChanged();
            addHocAdapter.notifyDataSetChanged();
            // The date extra is split on whitespace and only the first token is kept, so for a
            // value made of a date, a space and a time, the time is dropped. That token becomes
            // apiDate and is converted from the TIME_FORMAT_DD_MMM_YYYY pattern below.
            String attendenceDate = data.getStringExtra(Constants.PARAM_DATE);
            String[] arrayAttendance = attendenceDate.split("\\s+");
            apiDate = arrayAttendance[0];
            // The first token is converted to the yyyy_MM_dd pattern only to build the button
            // label; apiDate keeps the DD_MMM_YYYY form.
            String timestampAttendanceDate = Utility.getChangeDateFormat(arrayAttendance[0], Constants.TIME_FORMAT_DD_MMM_YYYY, Constants.TIME_FORMAT_yyyy_MM_dd);
            selectedDateBtn.setText(Utility.getChangeCalenderDateFormat(timestampAttendanceDate));
            // examDateTime takes a fresh current time, so a past date is sent together with the
            // time of the reload.
            examDateTime = apiDate + " " + Utility.getCurrentTime();
            AttendencePostModel attendencePostModel = new AttendencePostModel(preference.getBoardID(), preference.getMediumID(), examDateTime, preference.getInstituteID(), preference.getAcademicYearID());
            callAttendanceListApi(preference.getHeader(), attendencePostModel);
        } else if (requestCode == Constants.REQUEST_ATTENDANCE_CALLBACK && resultCode == Activity.RESULT_OK) {
            examDateTime = apiDate + " " + Utility.getCurrentTime();
            rfAttendanceListData.clear();
            rfAddhomeList.clear();
            attendenceAdapter.notifyDataSetChanged();
            addHocAdapter.notifyDataSetChanged();
            examDateTime = apiDate + " " + Utility.getCurrentTime();
            AttendencePostModel attendencePostModel = new AttendencePostModel(preference.getBoardID(), preference.getMediumID(), examDateTime, preference.getInstituteID(), preference.getAcademicYearID());
            callAttendanceListApi(preference.getHeader(), attendencePostModel);
        } else if (requestCode == Constants.REQUEST_ADD_HOC_CALLBACK && resultCode == Activity.RESULT_OK)  {
            examDateTime = apiDate + " " + Utility.getCurrentTime();
            rfAttendanceListData.clear();
            rfAddhomeList.clear();
            attendenceAdapter.notifyDataSetChanged();
            addHocAdapter.notifyDataSetChanged();
            examDateTime = apiDate + " " + Utility.getCurrentTime();
            AttendencePostModel attendencePostModel = new AttendencePostModel(preference.getBoardID(), preference.getMediumID(), examDateTime, preference.getInstituteID(), preference.getAcademicYearID());
            callAttendanceListApi(preference.getHeader(), attendencePostModel);
        }

    }

    @Override
    public void onItemOnHomeworkAssignGivenHomeworkClick(View v, int sessionPosition, int classData) {
        Intent markAttendance = new Intent(this, MarkAttendanceActivity.class);
        // PARAM_ADHOC is 2 in the two regular handlers and 1 in the two ad hoc ones.
        markAttendance.putExtra(Constants.PARAM_ADHOC, 2);
        markAttendance.putExtra(Constants.PARAM_CLASS_ID, rfAttendanceListData.get(classData).getClassID());
        markAttendance.putExtra(Constants.PARAM_ACADEMIC_YEAR_ID, preference.getAcademicYearID());
        markAttendance.putExtra(Constants.PARAM_SECTION_ID, rfAttendanceListData.get(classData).getSectionID());

        // For a single session, its description, name, subject, master ID and start and end text
        // are sent, with a class-section-subject header.
        if (sessionPosition != -1) {
            markAttendance.putExtra(Constants.PARAM_SESSION_DESCRIPTION, rfAttendanceListData.get(classData).getLstAttandanceSubjectData().get(sessionPosition).getSessionDescription());
            markAttendance.putExtra(Constants.PARAM_SESSION_NAME, rfAttendanceListData.get(classData).getLstAttandanceSubjectData().get(sessionPosition).getSessionName());
            markAttendance.putExtra(Constants.PARAM_SUBJECT_ID, rfAttendanceListData.get(classData).getLstAttandanceSubjectData().get(sessionPosition).getSubjectId());
            markAttendance.putExtra(Constants.PARAM_ATTENDANCE_MASTER_ID, rfAttendanceListData.get(classData).getLstAttandanceSubjectData().get(sessionPosition).getAttendanceMasterID());
            markAttendance.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(rfAttendanceListData.get(classData).getClassName()) + "-" + Utility.capitalLetterFirst(rfAttendanceListData.get(classData).getSectionName()) + "-" + Utility.capitalLetterFirst(rfAttendanceListData.get(classData).getLstAttandanceSubjectData().get(sessionPosition).getSubjectName()));
            markAttendance.putExtra(Constants.SESSION_START_DATE, rfAttendanceListData.get(classData).getLstAttandanceSubjectData().get(sessionPosition).getSessionStartTimeText());
            markAttendance.putExtra(Constants.SESSION_END_DATE, rfAttendanceListData.get(classData).getLstAttandanceSubjectData().get(sessionPosition).getSessionEndTimeText());
        } else {
            // For the whole class, the header leaves out the subject and every subject ID of the
            // class goes into PARAM_SUBJECT_ID_LIST. For example, three subject rows give a list
            // of three IDs, with duplicates kept.
            markAttendance.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(rfAttendanceListData.get(classData).getClassName()) + "-" + Utility.capitalLetterFirst(rfAttendanceListData.get(classData).getSectionName()));
            ArrayList<String> strSubjectList = new ArrayList<>();
            for (LstAttandanceSubjectDatum subjectDatum : rfAttendanceListData.get(classData).getLstAttandanceSubjectData()) {
                strSubjectList.add(subjectDatum.getSubjectId());
            }
            markAttendance.putStringArrayListExtra(Constants.PARAM_SUBJECT_ID_LIST, strSubjectList);
        }
        // This handler sends VALUES_HOME_SCREEN, while onItemOncompleteStatusClick sends
        // VALUES_CALENDER_SCREEN under the same key.
        markAttendance.putExtra(Constants.PARAM_IS_COMING_FROM, Constants.VALUES_HOME_SCREEN);
        markAttendance.putExtra(Constants.FROM_EDIT, Constants.FROM_MARK_ATTENDANCE);
        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_DATE, apiDate);
        // The request code makes onActivityResult reload the list when marking returns RESULT_OK.
        startActivityForResult(markAttendance, Constants.REQUEST_ATTENDANCE_CALLBACK);

    }

    @Override
    public void onItemOnDeleteHomeworkAssignGiven(View v, int position, int subjectListSize) {

    }

    @Override
    public void onItemOncompleteStatusClick(View v, int position, int subjectListSize) {
        Intent markAttendance = new Intent(this, MarkAttendanceActivity.class);
        markAttendance.putExtra(Constants.PARAM_ADHOC, 2);
        markAttendance.putExtra(Constants.PARAM_SESSION_NAME, rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getSessionName());
        markAttendance.putExtra(Constants.PARAM_SESSION_DESCRIPTION, rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getSessionDescription());
        markAttendance.putExtra(Constants.PARAM_CLASS_ID, rfAttendanceListData.get(subjectListSize).getClassID());
        markAttendance.putExtra(Constants.PARAM_ACADEMIC_YEAR_ID, preference.getAcademicYearID());
        markAttendance.putExtra(Constants.PARAM_SECTION_ID, rfAttendanceListData.get(subjectListSize).getSectionID());
        markAttendance.putExtra(Constants.PARAM_SUBJECT_ID, rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getSubjectId());
        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_MASTER_ID, rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getAttendanceMasterID());
        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_DATE, apiDate);
        markAttendance.putExtra(Constants.PARAM_IS_COMING_FROM, Constants.VALUES_CALENDER_SCREEN);
        markAttendance.putExtra(Constants.FROM_EDIT, Constants.FROM_MARK_ATTENDANCE);
        markAttendance.putExtra(Constants.SESSION_START_DATE, rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getSessionStartTimeText());
        markAttendance.putExtra(Constants.SESSION_END_DATE, rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getSessionEndTimeText());
        // This second PARAM_ATTENDANCE_DATE replaces the apiDate put above, so the marking screen
        // receives the session's created-date text instead.
        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_DATE, rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getCreatedDateText());
        markAttendance.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(rfAttendanceListData.get(subjectListSize).getClassName()) + "-" + Utility.capitalLetterFirst(rfAttendanceListData.get(subjectListSize).getSectionName()) + "-" + Utility.capitalLetterFirst(rfAttendanceListData.get(subjectListSize).getLstAttandanceSubjectData().get(position).getSubjectName()));
        startActivityForResult(markAttendance, Constants.REQUEST_ATTENDANCE_CALLBACK);

    }

    @Override
    public void onItemOnAddHocGivenHomeworkClick(View v, int sessionPosition, int classData) {
        Intent markAttendance = new Intent(this, MarkAttendanceActivity.class);
        markAttendance.putExtra(Constants.PARAM_ADHOC, 1);
        markAttendance.putExtra(Constants.PARAM_SESSION_NAME, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSessionName());
        markAttendance.putExtra(Constants.PARAM_SESSION_DESCRIPTION, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSessionDescription());
        markAttendance.putExtra(Constants.PARAM_CLASS_ID, rfAddhomeList.get(classData).getClassID());
        markAttendance.putExtra(Constants.PARAM_ACADEMIC_YEAR_ID, preference.getAcademicYearID());
        markAttendance.putExtra(Constants.PARAM_SECTION_ID, rfAddhomeList.get(classData).getSectionID());
        markAttendance.putExtra(Constants.PARAM_SUBJECT_ID, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSubjectId());
        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_MASTER_ID, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getAttendanceMasterID());

        markAttendance.putExtra(Constants.PARAM_IS_COMING_FROM, Constants.VALUES_HOME_SCREEN);
        markAttendance.putExtra(Constants.FROM_EDIT, Constants.FROM_MARK_ATTENDANCE);
        markAttendance.putExtra(Constants.SESSION_START_DATE, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSessionStartTimeText());
        markAttendance.putExtra(Constants.SESSION_END_DATE, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSessionEndTimeText());
        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_DATE, apiDate);

        // getSubjectName must not be null, since isEmpty is called on it. An empty name drops the
        // subject part, giving a Class-name-section header.
        if (!rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSubjectName().isEmpty()) {
            markAttendance.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getClassName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getSectionName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSubjectName()));
        } else {
            markAttendance.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getClassName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getSectionName()));
        }
        startActivityForResult(markAttendance, Constants.REQUEST_ATTENDANCE_CALLBACK);
    }

    @Override
    public void onItemAddHocOncompleteStatusClick(View v, int sessionPosition, int classData) {
        Intent markAttendance = new Intent(this, MarkAttendanceActivity.class);
        markAttendance.putExtra(Constants.PARAM_ADHOC, 1);
        markAttendance.putExtra(Constants.PARAM_SESSION_NAME, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSessionName());
        markAttendance.putExtra(Constants.PARAM_SESSION_DESCRIPTION, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSessionDescription());
        markAttendance.putExtra(Constants.PARAM_CLASS_ID, rfAddhomeList.get(classData).getClassID());
        markAttendance.putExtra(Constants.PARAM_ACADEMIC_YEAR_ID, preference.getAcademicYearID());
        markAttendance.putExtra(Constants.PARAM_SECTION_ID, rfAddhomeList.get(classData).getSectionID());
        markAttendance.putExtra(Constants.PARAM_SUBJECT_ID, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSubjectId());
        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_MASTER_ID, rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getAttendanceMasterID());

        markAttendance.putExtra(Constants.PARAM_ATTENDANCE_DATE, apiDate);
        markAttendance.putExtra(Constants.PARAM_IS_COMING_FROM, Constants.VALUES_HOME_SCREEN);

        if (!rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSubjectName().isEmpty()) {
            markAttendance.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getClassName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getSectionName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getLstAdhocAttandanceSubjectData().get(sessionPosition).getSubjectName()));
        } else {
            markAttendance.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getClassName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(classData).getSectionName()));
        }
        // Every marking handler, regular or ad hoc, uses REQUEST_ATTENDANCE_CALLBACK, so any
        // RESULT_OK return reloads the lists for apiDate.
        startActivityForResult(markAttendance, Constants.REQUEST_ATTENDANCE_CALLBACK);
    }


}
