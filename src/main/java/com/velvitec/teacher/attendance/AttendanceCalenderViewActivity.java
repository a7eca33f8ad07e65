/*
 * Shows a month grid for picking a day and lists the attendance sessions the server returns for
 * that day. onCreate wires the views first, then reads the launching date, then builds the day
 * grid and the month picker, so the first fetch and the first highlight both come from the date
 * passed in. Tapping a day, or coming back with RESULT_OK from the marking screen, builds a
 * request from the shared date, board, medium and institute fields and posts it. The response is
 * flattened into an assigned group and an adhoc group that feed the list adapter, and the date
 * field is handed back as the result whenever the screen closes.
 */
package com.velvitec.teacher.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.attendance.adapter.AttendanceCalendarMonthAdapter;
import com.velvitec.teacher.attendance.adapter.AttendanceCalenderAdapter;
import com.velvitec.teacher.attendance.adapter.CalenderAttendanceListAdapter;
import com.velvitec.teacher.attendance.model.AttendanceCalenderClassDetailsModel;
import com.velvitec.teacher.attendance.model.AttendanceCalenderModel;
import com.velvitec.teacher.attendance.model.AttendencePostModel;
import com.velvitec.teacher.homework.model.CalenderModel;
import com.velvitec.teacher.homework.model.CalenderMonthModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfattendance.RfAttendence;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for its own clicks and for the callbacks of all three adapters, so every user action
 * reaches one of the methods below, and they all work on the same shared lists and date.
 */
public class AttendanceCalenderViewActivity extends BaseActvitity implements View.OnClickListener, AttendanceCalendarMonthAdapter.OnAttendanceCalenderMonthItemClickListener, AttendanceCalenderAdapter.OnAttendanceCalenderItemClickListener, CalenderAttendanceListAdapter.onAttendanceDetailsClickListener {


    private RecyclerView calenderRv, monthRv;
    private TextView selectedMonthTxt;
    private ImageView dropDownImg;
    private LinearLayout dropDownParentLinLay, monthPopUpLinLay, calenderParentLinLay, transparentBgLinLay;
    /**
     * Cells of the 7-column grid: seven weekday labels followed by the cells made for the month on
     * show. The same list object is given to the grid adapter, so it is cleared and refilled in
     * place and never replaced.
     */
    private ArrayList<CalenderModel> calenderModelArrayList = new ArrayList<>();
    /**
     * Groups shown in the attendance list, at most one assigned group and one adhoc group, in that
     * order. The list adapter and onAttendanceItemClickListener both index into it by header
     * position.
     */
    private ArrayList<AttendanceCalenderModel> attendanceDetailModelArrayList = new ArrayList<>();
    private ArrayList<CalenderMonthModel> calenderMonthModelArrayList = new ArrayList<>();
    /**
     * Holds the selected day as a yyyy-MM-dd string that serves as both key and value. It is
     * cleared before each put, so it never holds more than one entry, and this same map instance
     * is given to the grid adapter.
     */
    private HashMap<String, String> selectedDateHashMap = new HashMap<>();
    private Preference preference;
    /**
     * Month label in month-name-and-year form; each new month adapter is built with it.
     */
    private String selectMonth;
    private AttendanceCalendarMonthAdapter attendanceCalendarMonthAdapter;
    private AttendanceCalenderAdapter attendanceCalenderAdapter;
    CalenderAttendanceListAdapter calenderAttendanceListAdapter;
    private APIInterface apiInterface;
    /**
     * date holds the selected day in day-month-year form, then a space, then the current time. It
     * is both the request date and the result returned on close. The three ids are read from
     * preferences only when the launching intent has extras.
     */
    private String date, boardId, mediumId, instituteId;

    RecyclerView attendanceRv;
    /**
     * month runs from 1 to 12, the range customCalenderLogic expects.
     */
    private int month, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_calender);
        // initView must run first: it creates the preference, the API client and the list adapter,
        // and getBundleVal fetches at once using all three.
        initView();
        // getBundleVal fills selectedDateHashMap before callCustomCalendar hands that map to the
        // grid adapter, so the launching date is marked from the first layout.
        getBundleVal();
        callCustomCalendar();
        // Runs after initView because the month adapter is built with selectMonth, which initView
        // sets to the current month.
        setMonthLogicData();


    }

    private void initView() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        TextView txHeader = findViewById(R.id.tx_header);
        txHeader.setText(getResources().getString(R.string.calendar));
        calenderRv = findViewById(R.id.calenderRv);
        selectedMonthTxt = findViewById(R.id.selectedMonthTxt);
        monthRv = findViewById(R.id.monthRv);
        dropDownImg = findViewById(R.id.dropDownImg);
        dropDownParentLinLay = findViewById(R.id.dropDownParentLinLay);
        calenderParentLinLay = findViewById(R.id.calenderParentLinLay);
        monthPopUpLinLay = findViewById(R.id.monthPopUpLinLay);
        transparentBgLinLay = findViewById(R.id.transparentBgLinLay);
        dropDownParentLinLay.setOnClickListener(this);
        transparentBgLinLay.setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);
        // The stored selection and the label both start at today's month, reformatted from the
        // yyyy-MM-dd pattern to the month-and-year pattern.
        selectMonth = Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(), Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_MMMM_YYYY);
        selectedMonthTxt.setText(Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(), Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_MMMM_YYYY));
        attendanceRv = (RecyclerView) findViewById(R.id.attendanceRv);
        // The attendance list adapter is attached before any fetch can finish, so setCalenderData
        // and the error path always have an adapter to notify.
        setAdapter();

    }

    /**
     * Reads the launch date and fetches its attendance. If the intent has no extras, nothing is
     * set and no request is made, so date and the three ids stay null.
     */
    private void getBundleVal() {
        if (getIntent().getExtras() != null) {
            date = getIntent().getStringExtra(Constants.PARAM_DATE);
            boardId = preference.getBoardID();
            mediumId = preference.getMediumID();
            instituteId = preference.getInstituteID();
            selectedDateHashMap.clear();
            // The incoming date is parsed with the day-month-year pattern and stored as
            // yyyy-MM-dd, the form the grid adapter's map uses.
            selectedDateHashMap.put(Utility.getChangeDateFormat(date, Constants.TIME_FORMAT_DD_MMM_YYYY, Constants.TIME_FORMAT_yyyy_MM_dd), Utility.getChangeDateFormat(date, Constants.TIME_FORMAT_DD_MMM_YYYY, Constants.TIME_FORMAT_yyyy_MM_dd));
            // The current time is appended after a space. Later code splits on whitespace to get
            // the date part back.
            date = date + " " + Utility.getCurrentTime();
            // Unlike a tapped day, this first fetch does not check connectivity first; a network
            // failure lands in onFailure.
            setHomeApiData(boardId, mediumId, instituteId, date);
        }


    }

    private void setAdapter() {
        // A vertical list; each group and its rows are laid out by CalenderAttendanceListAdapter.
        attendanceRv.setLayoutManager(new LinearLayoutManager(this));
        calenderAttendanceListAdapter = new CalenderAttendanceListAdapter(this, attendanceDetailModelArrayList);
        attendanceRv.setAdapter(calenderAttendanceListAdapter);
        calenderAttendanceListAdapter.setAttendanceteItemClickListener(this);
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.dropDownParentLinLay:

                // GONE means the popup is closed, so this branch opens it; any other visibility
                // closes it.
                if (monthPopUpLinLay.getVisibility() == View.GONE) {

                    // Once the calendar is laid out, give the month list the same height
                    ViewTreeObserver vto = calenderParentLinLay.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            // The listener removes itself first, so the height is copied once per
                            // opening and not on every later layout pass.
                            calenderParentLinLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int height = calenderParentLinLay.getMeasuredHeight();
                            int width = calenderParentLinLay.getMeasuredWidth();
                            // Uses a new full-width params object; only its height is changed, set
                            // to the calendar's measured height.
                            LinearLayout.LayoutParams businessLogoLp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            businessLogoLp.height = height;
                            monthRv.setLayoutParams(businessLogoLp);


                        }
                    });

                    // The bitmap is cleared before the arrow resource is set, so the down arrow is
                    // swapped for the up arrow while the popup is open.
                    dropDownImg.setImageBitmap(null);
                    dropDownImg.setImageResource(R.drawable.ic_arrow_up);
                    monthPopUpLinLay.setVisibility(View.VISIBLE);
                    // The month adapter is refreshed on each opening so its rows reflect the
                    // current selection.
                    attendanceCalendarMonthAdapter.notifyDataSetChanged();
                } else {
                    dropDownImg.setImageBitmap(null);
                    dropDownImg.setImageResource(R.drawable.ic_arrow_down);
                    monthPopUpLinLay.setVisibility(View.GONE);

                }
                break;

            // A tap on the dimmed background closes the popup just like the close branch above,
            // leaving the month unchanged.
            case R.id.transparentBgLinLay:
                dropDownImg.setImageBitmap(null);
                dropDownImg.setImageResource(R.drawable.ic_arrow_down);
                monthPopUpLinLay.setVisibility(View.GONE);

                break;
            // The header's back icon returns date, time part included, as the result so the caller
            // can pick up the last selected day.
            case R.id.im_back:
                Intent intent = new Intent();
                intent.putExtra(Constants.PARAM_DATE, date);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }


    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(Constants.PARAM_DATE, date);
        // The result must be set before super.onBackPressed, which finishes the activity; a result
        // set after that would not reach the caller.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onAttendanceCalenderMonthItemClickedListener(String calenderDate, String month) {

        // Handles a pick in the month popup. It closes the popup, updates the label and the
        // selection, rebuilds the month list, then refills the day grid for the picked month.
        monthPopUpLinLay.setVisibility(View.GONE);
        dropDownImg.setImageBitmap(null);
        dropDownImg.setImageResource(R.drawable.ic_arrow_down);
        selectMonth = month;
        selectedMonthTxt.setText(month);
        // Rebuilding is how the new selectMonth reaches the month list, because the old adapter
        // was created with the old value.
        setMonthLogicData();
        // calenderDate is split on '-' with the year first and the month second, so '2025-03-01'
        // gives year 2025 and month 3. Fewer than two parts, or parts that are not numbers, would
        // throw here.
        String[] monthYear = calenderDate.split("-");
        customCalenderLogic(Integer.parseInt(monthYear[1]), Integer.parseInt(monthYear[0]));
        // The grid list was refilled in place, so a notify is enough. selectedDateHashMap is not
        // cleared here, so a day chosen earlier stays selected.
        attendanceCalenderAdapter.notifyDataSetChanged();
        calenderRv.scrollTo(0, 2);
        // Resets the grid to its first row, the weekday labels, after the month changes.
        calenderRv.getLayoutManager().scrollToPosition(0);
        calenderRv.invalidate();

    }

    //{{on Date Item click listener
    @Override
    public void onAttendanceCalenderItemClickedListener(String calenderDate) {
        // Replaces the single selected day, so the old highlight disappears once the grid is
        // notified.
        selectedDateHashMap.clear();
        selectedDateHashMap.put(calenderDate, calenderDate);
        attendanceCalenderAdapter.notifyDataSetChanged();
        calenderRv.scrollTo(0, 2);
        calenderRv.getLayoutManager().scrollToPosition(0);
        calenderRv.invalidate();
        // Turns the tapped yyyy-MM-dd date back into day-month-year form and adds the current
        // time. date changes even when offline, so Back and the marking screen use the tapped day.
        date = Utility.getChangeDateFormat(calenderDate, Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_DD_MMM_YYYY) + " " + Utility.getCurrentTime();
        // Only the fetch waits on connectivity; offline, a snackbar is shown and the list keeps
        // its previous rows.
        if (Utility.checkInternetConnection(this)) {
            setHomeApiData(boardId, mediumId, instituteId, date);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    public void setHomeApiData(String boardId, String mediumId, String instituteId, String dateStr) {
        // The academic year is read from preferences on every call rather than kept in a field.
        AttendencePostModel attendencePostModel =
                new AttendencePostModel(boardId, mediumId, dateStr, instituteId, preference.getAcademicYearID());
        callAttendanceListApi(preference.getHeader(), attendencePostModel);
    }

    //{{ call api for attendance list
    private void callAttendanceListApi(String header, AttendencePostModel attendencePostModel) {
        // The progress dialog shown here is hidden at the start of both onResponse and onFailure.
        showDialog();
        apiInterface.rfAttendenceList(header, attendencePostModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                // Only status 200 and status 500 change the screen; any other code just hides the
                // dialog and leaves the list as it was.
                if (response.code() == 200) {
                    try {
                        // The body is read as text and parsed with Gson. A missing body,
                        // unreadable text or bad JSON jumps to the catch below.
                        String data = response.body().string();
                        RfAttendence rfAttendence = new Gson().fromJson(data, RfAttendence.class);
                        if (rfAttendence.getSuccess()) {
                            attendanceRv.setVisibility(View.VISIBLE);
                            setCalenderData(rfAttendence);
                        } else {
                            // When success is false the list is hidden but not cleared, so earlier
                            // rows stay in the adapter until the next successful parse or error.
                            attendanceRv.setVisibility(View.GONE);
                            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_attendance_marked));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The adapter is emptied and notified before the list is hidden, so no
                        // rows from an earlier day remain behind the error.
                        attendanceDetailModelArrayList.clear();
                        calenderAttendanceListAdapter.notifyDataSetChanged();
                        attendanceRv.setVisibility(View.GONE);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                }

                // A 500 is reported as no attendance marked rather than as an error, and it hides
                // the list without clearing it.
                if (response.code() == 500) {
                    Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_attendance_marked));
                    attendanceRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The call is cancelled before the dialog is hidden and a generic error snackbar
                // is shown.
                call.cancel();
                hideDialog();
                attendanceRv.setVisibility(View.GONE);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }
    //}}

    //{{ Set Calender Data when click on calender date item
    public void setCalenderData(RfAttendence rfAttendence) {

        // The list is cleared first, so a response with neither group leaves the adapter empty
        // after the final notify.
        attendanceDetailModelArrayList.clear();
        if (rfAttendence != null && rfAttendence.getData() != null && rfAttendence.getData().size() > 0) {
            // The assigned group is built from getData and added only if at least one class has
            // subject rows.
            AttendanceCalenderModel attendancemodel = new AttendanceCalenderModel();
            attendancemodel.setHeaderName("Assigned Attendances");
            ArrayList<AttendanceCalenderClassDetailsModel> attendanceCalenderClassDetailsModels = new ArrayList<AttendanceCalenderClassDetailsModel>();
            // Flattens each class and its subject rows into one row per subject. Class, section
            // and class-teacher fields come from the parent; session and count fields come from
            // the subject. For example, two classes with 3 and 0 subjects give one group of 3
            // rows.
            for (int i = 0; i < rfAttendence.getData().size(); i++) {
                if (rfAttendence.getData().get(i).getLstAttandanceSubjectData() != null && rfAttendence.getData().get(i).getLstAttandanceSubjectData().size() > 0) {
                    for (int j = 0; j < rfAttendence.getData().get(i).getLstAttandanceSubjectData().size(); j++) {
                        AttendanceCalenderClassDetailsModel attendanceCalenderClassDetailsModel = new AttendanceCalenderClassDetailsModel();
                        attendanceCalenderClassDetailsModel.setSubjectId(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getSubjectId());
                        attendanceCalenderClassDetailsModel.setSubjectName(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getSubjectName());
                        attendanceCalenderClassDetailsModel.setSubjectTeacherUserID(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getSubjectTeacherUserID());
                        attendanceCalenderClassDetailsModel.setTodaysAttandanceCount(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getTodaysAttandanceCount());
                        attendanceCalenderClassDetailsModel.setTotalCounts(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getTotalCounts());
                        attendanceCalenderClassDetailsModel.setPresentCounts(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getPresentCounts());
                        attendanceCalenderClassDetailsModel.setAbsentCounts(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getAbsentCounts());
                        attendanceCalenderClassDetailsModel.setNotApplicable(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getNotApplicable());
                        attendanceCalenderClassDetailsModel.setLeaveCount(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getLeaveCount());
                        attendanceCalenderClassDetailsModel.setHoliday(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getHoliday());
                        attendanceCalenderClassDetailsModel.setAttendanceMasterID(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getAttendanceMasterID());
                        attendanceCalenderClassDetailsModel.setCreatedbyName(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getCreatedbyName());
                        attendanceCalenderClassDetailsModel.setSessionName(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getSessionName());
                        attendanceCalenderClassDetailsModel.setSessionDescription(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getSessionDescription());
                        attendanceCalenderClassDetailsModel.setCreatedDateTimeText(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getCreatedDateTimeText());
                        attendanceCalenderClassDetailsModel.setCreatedDateTime(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getCreatedDateTime());
                        attendanceCalenderClassDetailsModel.setClassName(rfAttendence.getData().get(i).getClassName());
                        attendanceCalenderClassDetailsModel.setSectionName(rfAttendence.getData().get(i).getSectionName());
                        attendanceCalenderClassDetailsModel.setClassID(rfAttendence.getData().get(i).getClassID());
                        attendanceCalenderClassDetailsModel.setSectionID(rfAttendence.getData().get(i).getSectionID());
                        attendanceCalenderClassDetailsModel.setSectionStatus(rfAttendence.getData().get(i).getSectionStatus());
                        attendanceCalenderClassDetailsModel.setClassTeacherUserID(rfAttendence.getData().get(i).getClassTeacherUserID());
                        attendanceCalenderClassDetailsModel.setClassTeacherName(rfAttendence.getData().get(i).getClassTeacherName());
                        attendanceCalenderClassDetailsModel.setSessionEndTimeText(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getSessionEndTimeText());
                        attendanceCalenderClassDetailsModel.setSessionStartTimeText(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getSessionStartTimeText());
                        attendanceCalenderClassDetailsModel.setCreatedDateText(rfAttendence.getData().get(i).getLstAttandanceSubjectData().get(j).getCreatedDateText());
                        attendanceCalenderClassDetailsModels.add(attendanceCalenderClassDetailsModel);

                    }
                }
            }
            if (attendanceCalenderClassDetailsModels.size() > 0) {
                // Assigned rows carry flag 2 and adhoc rows flag 1, and
                // onAttendanceItemClickListener sends this flag on to the marking screen.
                attendancemodel.setAdhoc(2);
                attendancemodel.setAttendanceClassDetailsModels(attendanceCalenderClassDetailsModels);
                attendanceDetailModelArrayList.add(attendancemodel);
            }
        }
        // The adhoc group comes from getAdhocHomework and is checked on its own, so it can appear
        // alone or after the assigned group.
        if (rfAttendence != null && rfAttendence.getAdhocHomework() != null && rfAttendence.getAdhocHomework().size() > 0) {
            AttendanceCalenderModel attendancemodel = new AttendanceCalenderModel();
            attendancemodel.setHeaderName("Adhoc Attendances");
            ArrayList<AttendanceCalenderClassDetailsModel> attendanceCalenderClassDetailsModels = new ArrayList<AttendanceCalenderClassDetailsModel>();
            for (int i = 0; i < rfAttendence.getAdhocHomework().size(); i++) {
                if (rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData() != null && rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().size() > 0) {
                    // Adhoc rows copy the same fields as assigned rows except the not-applicable,
                    // leave and holiday values, which stay at the model's defaults.
                    for (int j = 0; j < rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().size(); j++) {
                        AttendanceCalenderClassDetailsModel attendanceCalenderClassDetailsModel = new AttendanceCalenderClassDetailsModel();
                        attendanceCalenderClassDetailsModel.setSubjectId(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getSubjectId());
                        attendanceCalenderClassDetailsModel.setSubjectName(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getSubjectName());
                        attendanceCalenderClassDetailsModel.setSubjectTeacherUserID(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getSubjectTeacherUserID());
                        attendanceCalenderClassDetailsModel.setTodaysAttandanceCount(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getTodaysAttandanceCount());
                        attendanceCalenderClassDetailsModel.setTotalCounts(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getTotalCounts());
                        attendanceCalenderClassDetailsModel.setPresentCounts(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getPresentCounts());
                        attendanceCalenderClassDetailsModel.setAbsentCounts(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getAbsentCounts());
                        attendanceCalenderClassDetailsModel.setAttendanceMasterID(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getAttendanceMasterID());
                        attendanceCalenderClassDetailsModel.setCreatedbyName(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getCreatedbyName());
                        attendanceCalenderClassDetailsModel.setSessionName(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getSessionName());
                        attendanceCalenderClassDetailsModel.setSessionDescription(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getSessionDescription());
                        attendanceCalenderClassDetailsModel.setCreatedDateTimeText(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getCreatedDateTimeText());
                        attendanceCalenderClassDetailsModel.setCreatedDateTime(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getCreatedDateTime());
                        attendanceCalenderClassDetailsModel.setClassName(rfAttendence.getAdhocHomework().get(i).getClassName());
                        attendanceCalenderClassDetailsModel.setSectionName(rfAttendence.getAdhocHomework().get(i).getSectionName());
                        attendanceCalenderClassDetailsModel.setClassID(rfAttendence.getAdhocHomework().get(i).getClassID());
                        attendanceCalenderClassDetailsModel.setSectionID(rfAttendence.getAdhocHomework().get(i).getSectionID());
                        attendanceCalenderClassDetailsModel.setSectionStatus(rfAttendence.getAdhocHomework().get(i).getSectionStatus());
                        attendanceCalenderClassDetailsModel.setClassTeacherUserID(rfAttendence.getAdhocHomework().get(i).getClassTeacherUserID());
                        attendanceCalenderClassDetailsModel.setClassTeacherName(rfAttendence.getAdhocHomework().get(i).getClassTeacherName());
                        attendanceCalenderClassDetailsModel.setSessionEndTimeText(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getSessionEndTimeText());
                        attendanceCalenderClassDetailsModel.setSessionStartTimeText(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getSessionStartTimeText());
                        attendanceCalenderClassDetailsModel.setCreatedDateText(rfAttendence.getAdhocHomework().get(i).getLstAdhocAttandanceSubjectData().get(j).getCreatedDateText());
                        attendanceCalenderClassDetailsModels.add(attendanceCalenderClassDetailsModel);

                    }
                }
            }
            if (attendanceCalenderClassDetailsModels.size() > 0) {
                attendancemodel.setAdhoc(1);
                attendancemodel.setAttendanceClassDetailsModels(attendanceCalenderClassDetailsModels);
                attendanceDetailModelArrayList.add(attendancemodel);
            }
        }

        // Notified once, after both groups are built, so the adapter sees the complete new list.
        calenderAttendanceListAdapter.notifyDataSetChanged();
    }

    //}}

    private void setMonthLogicData() {
        // The month list runs from January of the current year to the first of January two years
        // later; in 2025 the bounds are 2025-01-01 and 2027-01-01. Whether the end month is
        // included is up to Utility.getMonthBetweenTwoDate.
        int currentYear = Integer.parseInt(Utility.getCurrentDateIn_YYYY());
        String startDate = currentYear + "-01-01";
        String endDate = (currentYear + 2) + "-01-01";
        // Cleared first because this runs again on every month pick and would otherwise add the
        // months twice.
        calenderMonthModelArrayList.clear();
        // The helper is called twice, once for the null check and once for the copy, and each
        // string it returns becomes one month row.
        if (Utility.getMonthBetweenTwoDate(startDate, endDate) != null) {
            ArrayList<String> dateList = new ArrayList<>();
            dateList.addAll(Utility.getMonthBetweenTwoDate(startDate, endDate));
            for (int i = 0; i < dateList.size(); i++) {
                CalenderMonthModel calenderMonthModel = new CalenderMonthModel();
                calenderMonthModel.setDate(dateList.get(i));
                calenderMonthModelArrayList.add(calenderMonthModel);
            }

        }
        callMonthRecyclerView();
    }

    private void callMonthRecyclerView() {
        // A new layout manager and a new month adapter replace the old ones on every call; the new
        // adapter is built with the current selectMonth.
        monthRv.setLayoutManager(new LinearLayoutManager(this));
        attendanceCalendarMonthAdapter = new AttendanceCalendarMonthAdapter(AttendanceCalenderViewActivity.this, calenderMonthModelArrayList, selectMonth);
        monthRv.setAdapter(attendanceCalendarMonthAdapter);
        attendanceCalendarMonthAdapter.setOnMonthItemClickListener(AttendanceCalenderViewActivity.this);
        attendanceCalendarMonthAdapter.notifyDataSetChanged();
    }

    private void callCustomCalendar() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Calendar.MONTH counts from 0, so 1 is added; March is 2 and becomes 3.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        customCalenderLogic(month, year);
        // Seven columns keep the day cells under the seven weekday labels that customCalenderLogic
        // places first.
        calenderRv.setLayoutManager(new GridLayoutManager(this, 7));
        // The map filled by getBundleVal goes to the adapter along with the shared cell list.
        attendanceCalenderAdapter = new AttendanceCalenderAdapter(this, calenderModelArrayList, selectedDateHashMap);
        calenderRv.setAdapter(attendanceCalenderAdapter);
        attendanceCalenderAdapter.setOnAttendanceCalendarItemClickListener(this);

    }

    private void customCalenderLogic(int month, int year) {
        // Rebuilds the shared cell list for the given 1-based month and year; callers notify the
        // grid adapter afterwards.
        calenderModelArrayList.clear();
        Utility dateUtility = new Utility();
        Calendar calendar = Calendar.getInstance();
        // Today's day of month and weekday are set on the helper from the clock, whatever month
        // and year were passed in.
        dateUtility.setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
        dateUtility.setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));

        // Sunday-first labels take grid positions 0 to 6, so the date cells start at position 7.
        String dayArray[] = new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
        ArrayList<CalenderModel> dateArray = new ArrayList<>();
        for (int i = 0; i < dayArray.length; i++) {
            CalenderModel activityDate = new CalenderModel();
            activityDate.setCalenderMonth(dayArray[i]);
            dateArray.add(activityDate);
        }
        calenderModelArrayList.addAll(dateArray);
        calenderModelArrayList.addAll(dateUtility.calculateCalenderDate(month, year));

    }


    @Override
    public void onAttendanceItemClickListener(int headerPosition, int childPosition) {

        // headerPosition picks the group and childPosition the row within it, both matching the
        // list as the last setCalenderData built it.
        Intent i = new Intent(this, MarkAttendanceActivity.class);
        // The adhoc flag sent is the one stored on the row's group.
        i.putExtra(Constants.PARAM_ADHOC, attendanceDetailModelArrayList.get(headerPosition).getAdhoc());
        i.putExtra(Constants.PARAM_SESSION_NAME, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSessionName());
        i.putExtra(Constants.PARAM_SESSION_DESCRIPTION, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSessionDescription());
        i.putExtra(Constants.PARAM_CLASS_ID, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getClassID());
        i.putExtra(Constants.PARAM_ACADEMIC_YEAR_ID, preference.getAcademicYearID());
        i.putExtra(Constants.PARAM_SECTION_ID, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSectionID());
        i.putExtra(Constants.PARAM_SUBJECT_ID, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSubjectId());
        i.putExtra(Constants.PARAM_ATTENDANCE_MASTER_ID, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getAttendanceMasterID());
        // Splitting on whitespace gives the part of date before the appended time. It is sent as
        // the attendance date only when the row has no created date text.
        String[] dateSpace = date.split("\\s+");
        i.putExtra(Constants.PARAM_IS_COMING_FROM, Constants.VALUES_CALENDER_SCREEN);
        // The header text is 'Class-' followed by the class, section and subject names joined by
        // '-', each passed through Utility.capitalLetterFirst.
        i.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getClassName()) + "-" + Utility.capitalLetterFirst(attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSectionName()) + "-" + Utility.capitalLetterFirst(attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSubjectName()));
        i.putExtra(Constants.SESSION_START_DATE, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSessionStartTimeText());
        i.putExtra(Constants.SESSION_END_DATE, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getSessionEndTimeText());
        // A non-empty created date on the row is sent; otherwise the date part of the selected day
        // is sent.
        if(!attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getCreatedDateText().isEmpty()){
            i.putExtra(Constants.PARAM_ATTENDANCE_DATE, attendanceDetailModelArrayList.get(headerPosition).getAttendanceClassDetailsModels().get(childPosition).getCreatedDateText());
        }else
        i.putExtra(Constants.PARAM_ATTENDANCE_DATE, dateSpace[0]);
        // The request code is matched in onActivityResult to reload this date.
        startActivityForResult(i, Constants.REQUEST_ATTENDANCE_CALLBACK);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the marking screen triggers a reload. The same date string is posted
        // again, refreshing the list for the day being viewed.
        if (requestCode == Constants.REQUEST_ATTENDANCE_CALLBACK && resultCode == RESULT_OK) {
            if (Utility.checkInternetConnection(this)) {
                setHomeApiData(boardId, mediumId, instituteId, date);
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }

        }
    }
}
