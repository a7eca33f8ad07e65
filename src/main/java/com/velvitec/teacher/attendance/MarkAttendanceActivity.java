/*
 * Shows a student attendance sheet for one class session, loads its students from a server, lets
 * the user set each student's status one by one or in bulk, and posts the sheet back. onCreate
 * calls initView to bind the views and an adapter over the shared studentListArrayList, then
 * getBundleData to copy the launch Intent extras into fields and views before it requests the
 * student list. The list is filled from the list response and then changed in place by the two
 * header rows, by the adapter's item callback and by submission itself. checkValidation leads to
 * one of two request types, chosen by whether a subject ID list was passed, and a successful post
 * finishes the screen with RESULT_OK.
 */
package com.velvitec.teacher.attendance;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.attendance.adapter.AttendanceStudentListAdapter;
import com.velvitec.teacher.attendance.model.AttendanceStudentListModel;
import com.velvitec.teacher.attendance.model.RequestMarkAttendanceModel;
import com.velvitec.teacher.attendance.model.RequestMarkClassAttendanceModel;
import com.velvitec.teacher.attendance.model.RequestStudentListModel;
import com.velvitec.teacher.attendance.model.StudentList;
import com.velvitec.teacher.model.ResponseChangeStatus;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every click on this screen through one switch on the view ID, and is told by the adapter
 * when a single row's status changes.
 */
public class MarkAttendanceActivity extends BaseActvitity implements View.OnClickListener, AttendanceStudentListAdapter.OnAttendanceStudentItemClickListener {

    TextView dateTxt, sessionDescriptionTxt;
    CheckBox timeCheckBox, allStudentCheckBox, holidayCheckBox;
    RecyclerView studentRv;
    AttendanceStudentListAdapter attendanceStudentListAdapter;
    /**
     * Shared backing list for the adapter; the header rows, the item callback and both request
     * builders all read or change these same objects, and the list response refills it in place
     * with clear and addAll.
     */
    ArrayList<AttendanceStudentListModel.Datum> studentListArrayList = new ArrayList<>();
    Preference preference;
    LinearLayout allStudentLinLay, timeLinLay, bottomLinLay, ll_Holiday, timeCheckParentLinLay;
    APIInterface apiInterface;
    RelativeLayout noDataFoundRelLay, titleHeaderRelLay;
    TextView tvNodatafound, headerTxt;
    ImageView im_back;
    String sessionDescription, sessionName;
    /**
     * Copied only from non-empty Intent extras; each stays null when its extra is missing or
     * empty, except subjectId and attendanceMasterId, which getBundleData gives a fixed fallback.
     */
    private String classId, subjectId;
    private String sectionId;
    private String attendanceMasterId;
    private String attendanceDate;
    TextView toTxt, fromTxt, absentTitleTxt, holidayTitleTxt, allStudentTxt, tx_save;
    Button markAttendanceBtn;
    /**
     * Read from the Intent with a default of 2 and sent unchanged as the IsAdhoc value in both
     * request types.
     */
    int adhoc;
    /**
     * Hold the session times as received; requests are built from the text of fromTxt and toTxt,
     * not from these fields.
     */
    String sessionStartDateTime, sessionEndDateTime;
    private String academicYearId;
    /**
     * Starts as an empty string, so the equals check after a successful submit has a value to call
     * on even when no extra was passed.
     */
    String isComingFrom = "";
    /**
     * Starts empty, which selects the per-subject request; a non-empty list passed in the Intent
     * switches submission to the class request with the IDs joined by commas.
     */
    ArrayList<String> subjectIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_attendance);

        // initView must run first, because getBundleData writes into the views it looks up and
        // then starts the student list request.
        initView();
        getBundleData();
    }


    /**
     * Each string extra is taken only when TextUtils.isEmpty is false, so an empty extra leaves
     * the field's default and any text already set by initView in place.
     */
    private void getBundleData() {
        // An absent extra gives 2.
        this.adhoc = getIntent().getIntExtra(Constants.PARAM_ADHOC, 2);


        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_SESSION_NAME))) {
            this.sessionName = getIntent().getStringExtra(Constants.PARAM_SESSION_NAME);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_SESSION_DESCRIPTION))) {
            this.sessionDescription = getIntent().getStringExtra(Constants.PARAM_SESSION_DESCRIPTION);
            sessionDescriptionTxt.setText(sessionDescription);
            sessionDescriptionTxt.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_CLASS_ID))) {
            classId = getIntent().getStringExtra(Constants.PARAM_CLASS_ID);
        }

        // Checked with hasExtra, so the starting empty list is replaced only when the caller put
        // this key in the Intent.
        if (getIntent().hasExtra(Constants.PARAM_SUBJECT_ID_LIST)) {
            subjectIdList = getIntent().getStringArrayListExtra(Constants.PARAM_SUBJECT_ID_LIST);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_ACADEMIC_YEAR_ID))) {
            academicYearId = getIntent().getStringExtra(Constants.PARAM_ACADEMIC_YEAR_ID);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_SECTION_ID))) {
            sectionId = getIntent().getStringExtra(Constants.PARAM_SECTION_ID);
        }

        // A present but empty extra leaves subjectId null, while a missing extra gives the fixed
        // ID string below, so the two cases send different values to the server.
        if (getIntent().hasExtra(Constants.PARAM_SUBJECT_ID)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_SUBJECT_ID)))
                subjectId = getIntent().getStringExtra(Constants.PARAM_SUBJECT_ID);
        } else {
            subjectId = "00000000-0000-0000-0000-000000000000";
        }
        // Missing and empty extras both fall back to the same fixed ID string.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_ATTENDANCE_MASTER_ID))) {
            attendanceMasterId = getIntent().getStringExtra(Constants.PARAM_ATTENDANCE_MASTER_ID);
        } else {
            attendanceMasterId = "00000000-0000-0000-0000-000000000000";
        }

        // Without this extra dateTxt keeps today's date from initView, but attendanceDate stays
        // null for the requests.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_ATTENDANCE_DATE))) {
            attendanceDate = getIntent().getStringExtra(Constants.PARAM_ATTENDANCE_DATE);
            dateTxt.setText("Date " + attendanceDate);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_IS_COMING_FROM))) {
            isComingFrom = getIntent().getStringExtra(Constants.PARAM_IS_COMING_FROM);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.PARAM_HEADER))) {
            headerTxt.setText(getIntent().getStringExtra(Constants.PARAM_HEADER));
        }

        // The text put here is later passed to Utility.getChangeDateFormat with
        // TIME_FORMAT_HH_MM_AA as the source pattern when both times are sent.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.SESSION_START_DATE)) && getIntent().getStringExtra(Constants.SESSION_START_DATE) != null) {
            sessionStartDateTime = getIntent().getStringExtra(Constants.SESSION_START_DATE);
            fromTxt.setText(sessionStartDateTime);
        } else {
            fromTxt.setText("");
        }


        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.SESSION_END_DATE)) && getIntent().getStringExtra(Constants.SESSION_END_DATE) != null) {
            sessionEndDateTime = getIntent().getStringExtra(Constants.SESSION_END_DATE);
            toTxt.setText(sessionEndDateTime);
        } else {
            toTxt.setText("");
        }

        // Both times must be present to show the time row; with only a start time, for example,
        // the row is hidden and the box unticked, and submission then sends empty start and end
        // times.
        if (!fromTxt.getText().toString().isEmpty() && !toTxt.getText().toString().isEmpty()) {
            timeLinLay.setVisibility(View.VISIBLE);
            timeCheckBox.setChecked(true);
        } else {
            timeLinLay.setVisibility(View.GONE);
            timeCheckBox.setChecked(false);
        }

        // Runs last so the request uses every ID read above.
        getStudentList();
    }

    /**
     * Looks up the views, wires every click to onClick and attaches the adapter; it leaves
     * getBundleData to fill in the screen's data.
     */
    private void initView() {
        preference = Preference.getInstance(MarkAttendanceActivity.this);
        // One API client is built per screen and shared by the list request and both submit
        // requests.
        apiInterface = ApiClient.getClient().create(APIInterface.class);

        sessionDescriptionTxt = findViewById(R.id.sessionDescriptionTxt);
        timeCheckBox = findViewById(R.id.timeCheckBox);
        allStudentCheckBox = findViewById(R.id.allStudentCheckBox);
        holidayCheckBox = findViewById(R.id.holidayCheckBox);
        dateTxt = findViewById(R.id.dateTxt);
        timeLinLay = findViewById(R.id.timeLinLay);
        bottomLinLay = findViewById(R.id.bottomLinLay);
        titleHeaderRelLay = findViewById(R.id.titleHeaderRelLay);
        timeCheckParentLinLay = findViewById(R.id.timeCheckParentLinLay);
        absentTitleTxt = findViewById(R.id.absentTitleTxt);
        holidayTitleTxt = findViewById(R.id.holidayTitleTxt);
        allStudentLinLay = findViewById(R.id.allStudentLinLay);
        ll_Holiday = findViewById(R.id.ll_Holiday);
        markAttendanceBtn = findViewById(R.id.markAttendanceBtn);
        noDataFoundRelLay = findViewById(R.id.noDataFoundRelLay);
        tvNodatafound = findViewById(R.id.tvNodatafound);
        fromTxt = findViewById(R.id.fromTxt);
        toTxt = findViewById(R.id.toTxt);
        studentRv = findViewById(R.id.studentRv);
        headerTxt = findViewById(R.id.tx_header);
        im_back = findViewById(R.id.im_back);
        allStudentTxt = findViewById(R.id.allStudentTxt);
        tx_save = findViewById(R.id.tx_save);

        tvNodatafound.setText(getResources().getString(R.string.NoDataAvailable));
        tx_save.setVisibility(View.GONE);
        // Default date label for today, converted from TIME_FORMAT_yyyy_MM_dd to
        // TIME_FORMAT_DD_MMM_YYYY; getBundleData replaces it when an attendance date extra is
        // present.
        dateTxt.setText("Date " + Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(), Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_DD_MMM_YYYY));
        markAttendanceBtn.setOnClickListener(this);
        timeCheckBox.setOnClickListener(this);
        // The bulk rows get the listener, not their checkboxes, so onClick flips those boxes
        // itself.
        allStudentLinLay.setOnClickListener(this);
        ll_Holiday.setOnClickListener(this);
        im_back.setOnClickListener(this);
        toTxt.setOnClickListener(this);
        fromTxt.setOnClickListener(this);

        studentRv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built over the shared field list, so later clear and addAll calls need
        // only a notify to redraw.
        attendanceStudentListAdapter = new AttendanceStudentListAdapter(MarkAttendanceActivity.this, studentListArrayList);
        studentRv.setAdapter(attendanceStudentListAdapter);

        attendanceStudentListAdapter.setAssignStudentItemClickListener(this);
    }

    /**
     * Returns true only when fromTime is strictly earlier than toTime; an equal or later end shows
     * an error snackbar and returns false, and a parse failure returns false without a message.
     * Both values of isToTime give the same results. For example, from "10:00 AM" and to "09:30
     * AM" gives false and the message.
     */
    public boolean checkTime(boolean isToTime, String fromTime, String toTime) {
        boolean res = false;
        SimpleDateFormat format = new SimpleDateFormat(Constants.TIME_FORMAT_HH_MM_AA, Locale.getDefault());
        Date fromDate = null;
        Date toDate = null;
        try {
            fromDate = format.parse(fromTime);
            toDate = format.parse(toTime);
            if (isToTime) {
                if (fromDate.equals(toDate)) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "please enter correct time");
                } else if (fromDate.before(toDate)) {
                    res = true;
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "please enter correct time");
                }
            } else {
                if (fromDate.before(toDate)) {
                    res = true;
                } else if (fromDate.equals(toDate)) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "please enter correct time");
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "please enter correct time");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * setResult must come before super.onBackPressed finishes the screen; this result carries no
     * callback extra.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view wired to this listener in initView.
        switch (v.getId()) {
            // Clearing the holiday box first keeps the two header boxes from both being ticked by
            // these rows. Ticking sets every student to status 2; unticking resets every student
            // to 1, overwriting choices made row by row.
            case R.id.allStudentLinLay:
                holidayCheckBox.setChecked(false);
                if (allStudentCheckBox.isChecked()) {
                    allStudentCheckBox.setChecked(false);
                    for (AttendanceStudentListModel.Datum datum : studentListArrayList) {
                        datum.setPresentStatus(1);
                    }
                } else {
                    allStudentCheckBox.setChecked(true);
                    for (AttendanceStudentListModel.Datum datum : studentListArrayList) {
                        datum.setPresentStatus(2);
                    }
                }
                // The whole list changed, so every row is redrawn.
                attendanceStudentListAdapter.notifyDataSetChanged();
                break;

            // Mirrors the all-students row with status 5, again resetting every student to 1 when
            // unticked.
            case R.id.ll_Holiday:
                allStudentCheckBox.setChecked(false);
                if (holidayCheckBox.isChecked()) {
                    holidayCheckBox.setChecked(false);
                    for (AttendanceStudentListModel.Datum datum : studentListArrayList) {
                        datum.setPresentStatus(1);
                    }
                } else {
                    holidayCheckBox.setChecked(true);
                    for (AttendanceStudentListModel.Datum datum : studentListArrayList) {
                        datum.setPresentStatus(5);
                    }
                }
                attendanceStudentListAdapter.notifyDataSetChanged();
                break;

            case R.id.markAttendanceBtn:
                checkValidation();
                break;

            // false marks the start field, so the picker sets a start time and a default end half
            // an hour later.
            case R.id.fromTxt:
                openTimePicker(false);
                break;

            case R.id.toTxt:
                openTimePicker(true);
                break;

            // The checkbox has already flipped when this runs, so isChecked is its new state.
            // Ticking overwrites both time fields with calculateTime's suggestion; unticking
            // clears them, so submission then sends empty times.
            case R.id.timeCheckBox:
                if (timeCheckBox.isChecked()) {
                    timeCheckBox.setChecked(true);
                    calculateTime();
                    timeLinLay.setVisibility(View.VISIBLE);
                } else {
                    timeCheckBox.setChecked(false);
                    timeLinLay.setVisibility(View.GONE);
                    fromTxt.setText("");
                    toTxt.setText("");
                }
                break;
            // Leaves with the same plain RESULT_OK as the system back button.
            case R.id.im_back:
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Both time fields are required only while the time box is ticked; with it unticked the sheet
     * is submitted at once, and any single leftover time is dropped by the request builder.
     */
    private void checkValidation() {
        if (timeCheckBox.isChecked()) {
            if (TextUtils.isEmpty(fromTxt.getText().toString().trim())) {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), "please enter from time.");
            } else if (TextUtils.isEmpty(toTxt.getText().toString().trim())) {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), "please enter to time.");
            } else {
                callMarkAttendanceApi();
            }
        } else {
            callMarkAttendanceApi();
        }
    }


    /**
     * Recomputes both header boxes from the whole list after the adapter reports a change to one
     * row, so a single row edit can tick or untick either box.
     */
    @Override
    public void onAttendanceStudentItemClickedListener(int clickedPosition) {

        // The all-students box is ticked only when every status is exactly 2, so any other status
        // unticks it. With an empty list neither loop finds a mismatch, so both header boxes end
        // up ticked.
        boolean isAllPresent = true;
        for (AttendanceStudentListModel.Datum datum : studentListArrayList) {
            if (datum.getPresentStatus() != 2) {
                isAllPresent = false;
                break;
            }
        }

        boolean isAllHoliday = true;
        for (AttendanceStudentListModel.Datum datum : studentListArrayList) {
            if (datum.getPresentStatus() != 5) {
                isAllHoliday = false;
                break;
            }
        }
        // A list where every status is 5 ticks the holiday box; one row of another status unticks
        // it.
        holidayCheckBox.setChecked(isAllHoliday);

        if (isAllPresent) {
            allStudentCheckBox.setChecked(true);
        } else {
            allStudentCheckBox.setChecked(false);
        }

        // Redraws every row after the header boxes are updated.
        attendanceStudentListAdapter.notifyDataSetChanged();
    }

    //region Get Student List
    private void getStudentList() {
        // Builds the list request from the fields set in getBundleData and sends it only when a
        // connection is available.
        RequestStudentListModel requestStudentListModel = new RequestStudentListModel();
        requestStudentListModel.setClassID(classId);
        requestStudentListModel.setAcademicYearID(academicYearId);
        requestStudentListModel.setSectionID(sectionId);
        requestStudentListModel.setSubjectID(subjectId);
        requestStudentListModel.setAttendanceMasterID(attendanceMasterId);
        // The date is sent with the current time appended, from Utility.getCurrentTime.
        requestStudentListModel.setAttandanceDate(attendanceDate + " " + Utility.getCurrentTime());
        if (Utility.checkInternetConnection(MarkAttendanceActivity.this)) {
            callStudentListApi(preference.getHeader(), requestStudentListModel);
        } else {
            // Without a connection only a snackbar is shown; the list stays empty and the views
            // keep their layout visibility.
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void callStudentListApi(String header, RequestStudentListModel requestStudentListModel) {
        // The progress dialog is hidden first on every response and on failure.
        showDialog();
        apiInterface.getAttendanceStudentList(header, requestStudentListModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                AttendanceStudentListModel studentListModel;
                // Only a 200 reply is read, by taking the raw body string and parsing it with Gson
                // into the list model.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        String responseString;
                        try {
                            responseString = response.body().string();
                            studentListModel = new Gson().fromJson(responseString, AttendanceStudentListModel.class);
                            // A successful reply with at least one student shows the sheet and
                            // refills the shared list; success false, null data or an empty list
                            // show the no-data view instead.
                            if (studentListModel.getSuccess() && studentListModel.getData() != null && studentListModel.getData().size() > 0) {
                                showView();
                                studentListArrayList.clear();
                                studentListArrayList.addAll(studentListModel.getData());
                                attendanceStudentListAdapter.notifyDataSetChanged();
                                // More than one student uses the plural label, so exactly one
                                // student reads as "1" plus the singular string.
                                if (studentListArrayList.size() > 1) {
                                    allStudentTxt.setText(studentListArrayList.size() + " " + getResources().getString(R.string.students));
                                } else {
                                    allStudentTxt.setText(studentListArrayList.size() + " " + getResources().getString(R.string.student));
                                }

                                // Tick the holiday box when every student is already marked as holiday
                                ArrayList<String> list = new ArrayList<>();
                                // Counts rows with status 5; the box is ticked when that count
                                // equals the list size, for example 30 of 30. The all-students box
                                // is not set here even when every status is 2.
                                for (int i = 0; i < studentListModel.getData().size(); i++) {
                                    if (studentListModel.getData().get(i).getPresentStatus() == 5) {
                                        list.add("fcdfdf");
                                    }
                                }
                                if (studentListArrayList.size() == list.size()) {
                                    holidayCheckBox.setChecked(true);
                                }
                            } else {
                                hideView();
                            }
                        } catch (Exception e) {
                            // A body that cannot be read or parsed is only logged; the dialog is
                            // already hidden and the views stay as they were.
                            e.printStackTrace();
                        }
                    }
                }

                // A 500 reply shows the no-data view; other non-200 codes leave the screen
                // unchanged.
                if (response.code() == 500) {
                    hideView();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure hides the sheet and shows the no-data view without a message.
                call.cancel();
                hideDialog();
                hideView();
            }
        });
    }

    /**
     * The session description is not made visible here, so once hideView has hidden it, this call
     * leaves it hidden.
     */
    public void showView() {
        bottomLinLay.setVisibility(View.VISIBLE);
        studentRv.setVisibility(View.VISIBLE);
        titleHeaderRelLay.setVisibility(View.VISIBLE);
        timeCheckParentLinLay.setVisibility(View.VISIBLE);
        noDataFoundRelLay.setVisibility(View.GONE);
    }

    public void hideView() {
        bottomLinLay.setVisibility(View.GONE);
        studentRv.setVisibility(View.GONE);
        titleHeaderRelLay.setVisibility(View.GONE);
        sessionDescriptionTxt.setVisibility(View.GONE);
        timeCheckParentLinLay.setVisibility(View.GONE);
        noDataFoundRelLay.setVisibility(View.VISIBLE);
    }
    //endregion

    //region Mark Attendance Api
    private void callMarkAttendanceApi() {
        // A non-empty subject ID list selects the class request, which carries the joined IDs and
        // a multiple-subject flag; otherwise the per-subject request is built, which carries the
        // institute ID instead.
        if (!subjectIdList.isEmpty()) {
            RequestMarkClassAttendanceModel markAttendanceModel = new RequestMarkClassAttendanceModel();

            // The delimiter is empty before the first ID, so ["a", "b", "c"] gives "a,b,c" with no
            // leading comma, and a single ID gives just that ID.
            StringBuilder s = new StringBuilder();
            String delimiter = "";
            for (String i : subjectIdList) {
                s.append(delimiter).append(i);
                delimiter = ",";
            }
            markAttendanceModel.setMultiSubjectID(s.toString());

            markAttendanceModel.setEASectionID(sectionId);
            markAttendanceModel.setSubjectID(subjectId);
            markAttendanceModel.setSessionName(sessionName);
            markAttendanceModel.setSessionDescription(sessionDescription);
            markAttendanceModel.setIsAdhoc(adhoc);
            markAttendanceModel.setAttendanceMasterID(attendanceMasterId);
            // Always 1 in this branch.
            markAttendanceModel.setIsMultipleSubject(1);
            // Times are sent only when both fields have text; each one is the attendance date, a
            // space, and the 12-hour text converted by Utility.getChangeDateFormat from
            // TIME_FORMAT_HH_MM_AA to TIME_FORMAT_HH_MM_SS.
            if (fromTxt.getText().toString().trim().isEmpty() || toTxt.getText().toString().trim().isEmpty()) {
                markAttendanceModel.setSessionStartTime("");
                markAttendanceModel.setSessionEndTime("");
            } else {
                markAttendanceModel.setSessionStartTime(attendanceDate + " " + Utility.getChangeDateFormat(fromTxt.getText().toString().trim(), Constants.TIME_FORMAT_HH_MM_AA, Constants.TIME_FORMAT_HH_MM_SS));
                markAttendanceModel.setSessionEndTime(attendanceDate + " " + Utility.getChangeDateFormat(toTxt.getText().toString().trim(), Constants.TIME_FORMAT_HH_MM_AA, Constants.TIME_FORMAT_HH_MM_SS));
            }

            ArrayList<StudentList> studentLists = new ArrayList<>();
            for (int i = 0; i < studentListArrayList.size(); i++) {
                StudentList studentList = new StudentList();
                studentList.setEAStudentAcademicMappingID(studentListArrayList.get(i).getEAStudentAcademicMappingID());
                // A status of 0 is rewritten to 1 in the shared list itself, not just in the
                // request, so the change stays on screen even if the post fails.
                if (studentListArrayList.get(i).getPresentStatus() == 0) {
                    studentListArrayList.get(i).setPresentStatus(1);
                }
                studentList.setIsPresent(studentListArrayList.get(i).getPresentStatus());
                studentLists.add(studentList);
            }
            markAttendanceModel.setStudentList(studentLists);
            // The attendance date plus the current time at the moment of submission.
            markAttendanceModel.setAttendanceDateTimeText(attendanceDate + " " + Utility.getCurrentTime());

            callMarkClassAttendanceApi(preference.getHeader(), markAttendanceModel);
        } else {
            RequestMarkAttendanceModel markAttendanceModel = new RequestMarkAttendanceModel();

            // Same fields as the class request, without the subject list and multiple-subject
            // flag.
            markAttendanceModel.setEASectionID(sectionId);
            markAttendanceModel.setSubjectID(subjectId);
            markAttendanceModel.setSessionName(sessionName);
            markAttendanceModel.setSessionDescription(sessionDescription);
            markAttendanceModel.setIsAdhoc(adhoc);
            markAttendanceModel.setAttendanceMasterID(attendanceMasterId);
            markAttendanceModel.setInstituteID(preference.getInstituteID());
            // Same rule as the class branch: both times or neither.
            if (fromTxt.getText().toString().trim().isEmpty() || toTxt.getText().toString().trim().isEmpty()) {
                markAttendanceModel.setSessionStartTime("");
                markAttendanceModel.setSessionEndTime("");
            } else {
                markAttendanceModel.setSessionStartTime(attendanceDate + " " + Utility.getChangeDateFormat(fromTxt.getText().toString().trim(), Constants.TIME_FORMAT_HH_MM_AA, Constants.TIME_FORMAT_HH_MM_SS));
                markAttendanceModel.setSessionEndTime(attendanceDate + " " + Utility.getChangeDateFormat(toTxt.getText().toString().trim(), Constants.TIME_FORMAT_HH_MM_AA, Constants.TIME_FORMAT_HH_MM_SS));
            }

            ArrayList<StudentList> studentLists = new ArrayList<>();
            for (int i = 0; i < studentListArrayList.size(); i++) {
                StudentList studentList = new StudentList();
                studentList.setEAStudentAcademicMappingID(studentListArrayList.get(i).getEAStudentAcademicMappingID());
                // Same 0 to 1 rewrite as in the class branch.
                if (studentListArrayList.get(i).getPresentStatus() == 0) {
                    studentListArrayList.get(i).setPresentStatus(1);
                }
                studentList.setIsPresent(studentListArrayList.get(i).getPresentStatus());
                studentLists.add(studentList);
            }
            markAttendanceModel.setStudentList(studentLists);
            markAttendanceModel.setAttendanceDateTimeText(attendanceDate + " " + Utility.getCurrentTime());

            callMarkAttendanceApi(preference.getHeader(), markAttendanceModel);
        }
    }

    /**
     * Posts the per-subject sheet; only a 200 reply whose body reports success finishes the
     * screen, while a success false reply shows the server's message and keeps the sheet open for
     * another try.
     */
    private void callMarkAttendanceApi(String header, RequestMarkAttendanceModel markAttendanceModel) {
        showDialog();
        apiInterface.markAttedance(header, markAttendanceModel).enqueue(new Callback<ResponseChangeStatus>() {
            @Override
            public void onResponse(Call<ResponseChangeStatus> call, Response<ResponseChangeStatus> response) {
                hideDialog();
                ResponseChangeStatus changeStatusModel;
                if (response.code() == 200) {
                    if (response.body() != null) {
                        changeStatusModel = response.body();
                        if (changeStatusModel.getSuccess()) {
                            Utility.showSnackBar(findViewById(android.R.id.content), changeStatusModel.getMessage());

                            // When launched with isComingFrom equal to VALUES_ADHOC_SCREEN, the
                            // result carries PARAM_CALLBACK set to "finish"; otherwise it is a
                            // plain RESULT_OK.
                            if (isComingFrom.equals(Constants.VALUES_ADHOC_SCREEN)) {
                                Intent intent = new Intent();
                                intent.putExtra(Constants.PARAM_CALLBACK, "finish");
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            Utility.showSnackBar(findViewById(android.R.id.content), changeStatusModel.getMessage());
                        }
                    }
                }

                // A 500 reply is shown as the already_attendance message; other non-200 codes show
                // nothing.
                if (response.code() == 500) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.already_attendance));
                }
            }

            @Override
            public void onFailure(Call<ResponseChangeStatus> call, Throwable t) {
                // A network failure keeps the screen open with a generic error so the user can
                // submit again.
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Posts the class request with the same success handling as the per-subject post; it differs
     * only in using a long snackbar and the already_attendance_class message for a 500 reply.
     */
    private void callMarkClassAttendanceApi(String header, RequestMarkClassAttendanceModel markAttendanceModel) {
        showDialog();
        apiInterface.markClassAttedance(header, markAttendanceModel).enqueue(new Callback<ResponseChangeStatus>() {
            @Override
            public void onResponse(Call<ResponseChangeStatus> call, Response<ResponseChangeStatus> response) {
                hideDialog();
                ResponseChangeStatus changeStatusModel;
                if (response.code() == 200) {
                    if (response.body() != null) {
                        changeStatusModel = response.body();
                        if (changeStatusModel.getSuccess()) {
                            Utility.showSnackBar(findViewById(android.R.id.content), changeStatusModel.getMessage());

                            // Same result rule as the per-subject post: the callback extra is
                            // added only for the adhoc caller.
                            if (isComingFrom.equals(Constants.VALUES_ADHOC_SCREEN)) {
                                Intent intent = new Intent();
                                intent.putExtra(Constants.PARAM_CALLBACK, "finish");
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            Utility.showSnackBar(findViewById(android.R.id.content), changeStatusModel.getMessage());
                        }
                    }
                }

                // The longer snackbar is used for this message.
                if (response.code() == 500) {
                    Utility.showErrorSnackBarLong(findViewById(android.R.id.content), getResources().getString(R.string.already_attendance_class));
                }
            }

            @Override
            public void onFailure(Call<ResponseChangeStatus> call, Throwable t) {
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }
    //endregion

    // Suggests a half-hour slot near the current time in 12-hour format
    private void calculateTime() {
        String fromTime = "";
        String toTime = "";
        String fromAmpm = "";
        String toAmpm = "";
        // The current time is split on ":" into hour and minute, so Utility.getCurrentTimeinHH_MM
        // must return two numeric parts with a 24-hour hour.
        String currentTime = Utility.getCurrentTimeinHH_MM();
        String[] str_array = currentTime.split(":");
        int min = Integer.parseInt(str_array[1]);
        int hr = Integer.parseInt(str_array[0]);
        // On the hour the slot starts now and ends half past, for example 14:00 gives "2:00 PM" to
        // "2:30 PM". The end is built before hr is converted, because the next block overwrites
        // hr.
        if (min == 0) {
            if (hr >= 12) {
                toAmpm = "PM";
                toTime = calculateTimein12Hrs(hr) + ":30" + " " + toAmpm;
            } else {
                toAmpm = "AM";
                toTime = hr + ":30" + " " + toAmpm;
            }

            if (hr >= 12) {
                fromAmpm = "PM";
                hr = calculateTimein12Hrs(hr);
            } else {
                fromAmpm = "AM";
            }
            fromTime = hr + ":00" + " " + fromAmpm;
        } else if (min > 0 && min < 30) {
            // At 23:xx the end wraps to the literal "0:00 AM", so 23:10 gives "11:30 PM" to "0:00
            // AM".
            if (hr == 23) {
                if (hr >= 12) {
                    fromAmpm = "PM";
                    hr = calculateTimein12Hrs(hr);
                } else {
                    fromAmpm = "AM";
                }
                fromTime = hr + ":30" + " " + fromAmpm;
                toTime = 0 + ":00" + " " + "AM";
            } else {
                // The next hour is taken before hr is converted to 12-hour form.
                int hr2 = hr + 1;
                if (hr2 >= 12) {
                    toAmpm = "PM";
                    hr2 = calculateTimein12Hrs(hr2);
                } else {
                    toAmpm = "AM";
                }

                if (hr >= 12) {
                    fromAmpm = "PM";
                    hr = calculateTimein12Hrs(hr);
                } else {
                    fromAmpm = "AM";
                }
                fromTime = hr + ":30" + " " + fromAmpm;
                toTime = hr2 + ":00" + " " + toAmpm;
            }
        } else if (min == 30) {
            if (hr == 23) {
                if (hr >= 12) {
                    fromAmpm = "PM";
                    hr = calculateTimein12Hrs(hr);
                } else {
                    fromAmpm = "AM";
                }
                fromTime = hr + ":30" + " " + fromAmpm;
                toTime = 0 + ":00" + " " + "AM";
            } else {
                int hr2 = hr + 1;
                if (hr >= 12) {
                    fromAmpm = "PM";
                    hr = calculateTimein12Hrs(hr);
                } else {
                    fromAmpm = "AM";
                }

                if (hr2 >= 12) {
                    toAmpm = "PM";
                    hr2 = calculateTimein12Hrs(hr2);
                } else {
                    toAmpm = "AM";
                }
                fromTime = hr + ":30" + " " + fromAmpm;
                toTime = hr2 + ":00" + " " + toAmpm;
            }
        } else if (min > 30 && min < 60) {
            if (hr == 23) {
                // At 23:31 to 23:59 both times are these fixed strings.
                fromTime = "00:00" + " " + "AM";
                toTime = "00:30" + " " + "AM";
            } else {
                int hr2 = hr + 1;
                if (hr2 >= 12) {
                    fromAmpm = "PM";
                    // hr is reused here to hold the start hour, which is the next hour converted,
                    // not the current one.
                    hr = calculateTimein12Hrs(hr2);
                } else {
                    fromAmpm = "AM";
                    hr = hr2;
                }

                if (hr2 >= 12) {
                    toAmpm = "PM";
                    int hr3 = calculateTimein12Hrs(hr2);
                    toTime = hr3 + ":30" + " " + toAmpm;
                } else {
                    toAmpm = "AM";
                    toTime = hr2 + ":30" + " " + toAmpm;
                }
                fromTime = hr + ":00" + " " + fromAmpm;
            }
        }

        // Both fields are overwritten, replacing any times picked earlier.
        toTxt.setText(toTime);
        fromTxt.setText(fromTime);
    }

    /**
     * Opens a 24-hour picker at the current time; isToTime picks which field the chosen time goes
     * to.
     */
    public void openTimePicker(boolean isToTime) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Minutes are not zero-padded here, so 09:05 becomes "9:5", which the "HH:mm"
                // parser still reads; formatting with "hh:mm aa" then gives "09:05 AM" in the
                // default locale's AM/PM text.
                String selTime = selectedHour + ":" + selectedMinute;
                SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                try {
                    Date _24HourDt = _24HourSDF.parse(selTime);
                    String time = _12HourSDF.format(_24HourDt);
                    // An end time is checked against the start only when a start is set; a
                    // rejected pick leaves the previous end text. For example, with a start of
                    // "10:00 AM", picking 09:00 keeps the old end and shows the error.
                    if (isToTime) {
                        if (!TextUtils.isEmpty(fromTxt.getText().toString().trim()) && !TextUtils.isEmpty(time)) {
                            boolean flag = checkTime(isToTime, fromTxt.getText().toString().trim(), time);
                            if (flag) {
                                toTxt.setText(time);
                            }
                        } else {
                            toTxt.setText(time);
                        }
                    } else {
                        // A new start always replaces the end with start plus 30 minutes, without
                        // calling checkTime.
                        fromTxt.setText(time);
                        // Default the end time to half an hour after the chosen start
                        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
                        Date d = df.parse(time);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(d);
                        // Adding 30 minutes can cross midnight, so a start of "11:45 PM" sets the
                        // end to "12:15 AM".
                        cal.add(Calendar.MINUTE, 30);
                        String newTime = df.format(cal.getTime());
                        toTxt.setText(newTime);
                    }


                } catch (ParseException e) {
                    // A parse failure is only logged, and neither field changes after that point.
                    e.printStackTrace();
                }
            }
        }, hour, minute, true);
        mTimePicker.show();
    }

    /**
     * Callers pass only hours from 12 to 23, so the result is 1 to 12. For example, 15 gives 3 and
     * 12 gives 12.
     */
    public int calculateTimein12Hrs(int i) {
        return i == 12 ? 12 : i - 12;
    }


}
