/*
 * Shows a month-grid calendar with the classes that have homework on the chosen day, fetched from
 * the home assignment list API, and hands the chosen date back to the caller when the user leaves.
 * onCreate wires up the views, reads the incoming date and loads that day's assignments, builds
 * the day grid for the current month, then builds the month picker list. Picking a month rebuilds
 * the grid's backing list in place. Picking a day replaces the single entry in selectedDateHashMap
 * and requests that day's assignments again. Each successful response clears and refills
 * assignmentDetailModelArrayList, which setAssignmentListView inflates into customLinLay. The date
 * field is shared state: every day pick rewrites it, and onCallBack turns it into the result
 * extra.
 */
package com.velvitec.teacher.homework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.homework.adapter.CalendarMonthAdapter;
import com.velvitec.teacher.homework.adapter.CalenderAdapter;
import com.velvitec.teacher.homework.model.AssignmentClassDetailsModel;
import com.velvitec.teacher.homework.model.AssignmentDetailModel;
import com.velvitec.teacher.homework.model.CalenderModel;
import com.velvitec.teacher.homework.model.CalenderMonthModel;
import com.velvitec.teacher.model.HomeWorkAssignmentPost;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfAdhocHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfHomeAssignMentMain;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfHomeAssignmentList;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfhomeAssignmentListChild;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click handler for the header views and as the listener for both the month
 * adapter and the day adapter, so every user action comes back through the callbacks below.
 */
public class CalenderViewActivity extends BaseActvitity implements View.OnClickListener, CalendarMonthAdapter.OnCalenderMonthItemClickListener, CalenderAdapter.OnCalenderItemClickListener{
    /**
     * Holds the selected day in Constants.TIME_FORMAT_DD_MMM_YYYY, then a space, then
     * Utility.getCurrentTime(). It is sent to the API and is what onCallBack returns.
     */
    private String date;
    private String instituteId;
    private String boardId;
    private String mediumId;
    private Preference preference;
    private ProgressDialog dialog;
    private APIInterface apiInterface;
    private RecyclerView calenderRv;
    private ArrayList<CalenderModel> calenderModelArrayList=new ArrayList<>();
    private ArrayList<AssignmentDetailModel> assignmentDetailModelArrayList=new ArrayList<>();
    /**
     * Set once to the current month (1-based) and year in callCustomCalendar. Month picks pass
     * their own values to customCalenderLogic and leave these unchanged.
     */
    private int month;
    private int year;
    private RecyclerView monthRv;
    private LinearLayout transparentBgLinLay;
    private CalenderAdapter calenderAdapter;
    private TextView selectedMonthTxt;
    private ArrayList<CalenderMonthModel> calenderMonthModelArrayList=new ArrayList<>();
    /**
     * Month label in Constants.TIME_FORMAT_MMMM_YYYY, given to each new CalendarMonthAdapter so
     * the adapter can tell which month is current.
     */
    private String selectMonth;
    private LinearLayout dropDownParentLinLay;
    private ImageView dropDownImg;
    private LinearLayout calenderParentLinLay;
    private LinearLayout monthPopUpLinLay;
    private CalendarMonthAdapter calendarMonthAdapter;
    private LinearLayout customLinLay;
    /**
     * Holds at most one entry whose key and value are both the selected day in
     * Constants.TIME_FORMAT_yyyy_MM_dd. The map is only cleared and refilled, never reassigned, so
     * the reference handed to CalenderAdapter stays the one being edited.
     */
    private HashMap<String,String> selectedDateHashMap=new HashMap<>();
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        dialog=new ProgressDialog(this);
        // The order matters. initView must set preference and selectMonth before getBundleVal
        // reads the ids and setMonthLogicData uses the month label. getBundleVal fills
        // selectedDateHashMap before callCustomCalendar hands that map to the day adapter.
        initView();
        getBundleVal();
        callCustomCalendar();
        setMonthLogicData();
    }

    private void initView() {
        preference=Preference.getInstance(this);
        apiInterface= ApiClient.getClient().create(APIInterface.class);
        TextView txt_header=(TextView)findViewById(R.id.tx_header);
        txt_header.setText(getResources().getString(R.string.calendar));
        calenderRv=(RecyclerView)findViewById(R.id.calenderRv);
        selectedMonthTxt=(TextView)findViewById(R.id.selectedMonthTxt);
        monthRv=(RecyclerView)findViewById(R.id.monthRv);
        dropDownImg=(ImageView)findViewById(R.id.dropDownImg);
        customLinLay=(LinearLayout)findViewById(R.id.customLinLay);
        dropDownParentLinLay=(LinearLayout)findViewById(R.id.dropDownParentLinLay);
        calenderParentLinLay=(LinearLayout)findViewById(R.id.calenderParentLinLay);
        monthPopUpLinLay=(LinearLayout)findViewById(R.id.monthPopUpLinLay);
        transparentBgLinLay=(LinearLayout)findViewById(R.id.transparentBgLinLay);
        dropDownParentLinLay.setOnClickListener(this);
        transparentBgLinLay.setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);
        // Both calls reformat today's date from yyyy_MM_dd to MMMM_YYYY, so the stored label and
        // the shown label start out identical.
        selectMonth= Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(),Constants.TIME_FORMAT_yyyy_MM_dd,Constants.TIME_FORMAT_MMMM_YYYY);
        selectedMonthTxt.setText(Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(),Constants.TIME_FORMAT_yyyy_MM_dd,Constants.TIME_FORMAT_MMMM_YYYY));
    }

    private void getBundleVal() {
        // Runs only when the launching intent carries extras. Otherwise date and the ids stay null
        // and no request is made.
        if(getIntent().getExtras()!=null){
            date=getIntent().getStringExtra(Constants.PARAM_DATE);
            boardId=preference.getBoardID();
            mediumId=preference.getMediumID();
            instituteId=preference.getInstituteID();
            selectedDateHashMap.clear();
            // The incoming date arrives in DD_MMM_YYYY, but the day adapter keys on yyyy_MM_dd, so
            // it is reformatted before the calendar grid is built.
            selectedDateHashMap.put(Utility.getChangeDateFormat(date,Constants.TIME_FORMAT_DD_MMM_YYYY,Constants.TIME_FORMAT_yyyy_MM_dd),Utility.getChangeDateFormat(date,Constants.TIME_FORMAT_DD_MMM_YYYY,Constants.TIME_FORMAT_yyyy_MM_dd));
            // The current time is appended so the date sent to the API and later returned has the
            // same shape as the one built when the user picks a day.
            date=date+" "+Utility.getCurrentTime();
            setHomeApiData(boardId,mediumId,instituteId,date);
        }
    }

    /**
     * Builds the activity result from the selected date and closes the screen. Both the back key
     * and the header back icon route here.
     */
    private void onCallBack() {
        SimpleDateFormat sdf=new SimpleDateFormat(Constants.TIME_FORMAT_yyyy_MM_dd, Locale.getDefault());
        try {
            String str[]=date.split("\\s+");
            // Both dates are parsed with a day-only pattern, so the comparison ignores the time
            // part that follows the space in date.
            Date d1=sdf.parse(Utility.getCurrentDateIn_YYYY_MM_DD());
            Date d2=sdf.parse(Utility.getChangeDateFormat(str[0],Constants.TIME_FORMAT_DD_MMM_YYYY,Constants.TIME_FORMAT_yyyy_MM_dd));
            Intent i=new Intent();
            // A selected day of today or later is returned unchanged. A past day is replaced by
            // today's date, keeping the original time part (str[1]). For example, if the user
            // picked a day last week, the caller receives today's date with that same time part.
            if(d1.before(d2)){
                i.putExtra(Constants.PARAM_DATE,date);
            }else if(d1.equals(d2)){
                i.putExtra(Constants.PARAM_DATE,date);
            }else{
                String s1=Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(),Constants.TIME_FORMAT_yyyy_MM_dd,Constants.TIME_FORMAT_DD_MMM_YYYY);
                i.putExtra(Constants.PARAM_DATE,s1+" "+str[1]);
            }
            // The caller reads the chosen date from the Constants.PARAM_DATE extra of a RESULT_OK
            // result.
            setResult(Activity.RESULT_OK,i);
            super.onBackPressed();
            finish();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onCallBack();
                break;
            case R.id.dropDownParentLinLay:
                // The GONE check makes the drop-down row a toggle: it opens the month popup when
                // hidden and closes it otherwise.
                if(monthPopUpLinLay.getVisibility() == View.GONE) {
                    // The listener first removes itself, so it runs only once. It then gives
                    // monthRv the calendar block's measured height, so the month list fills the
                    // same space the calendar occupies.
                    calenderParentLinLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            calenderParentLinLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int height = calenderParentLinLay.getMeasuredHeight();
                            int width = calenderParentLinLay.getMeasuredWidth();
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.height = height;
                            monthRv.setLayoutParams(layoutParams);
                        }
                    });
                    // Clearing the image first drops the current drawable before the arrow icon is
                    // swapped to match the popup state.
                    dropDownImg.setImageBitmap(null);
                    dropDownImg.setImageResource(R.drawable.ic_arrow_up);
                    monthPopUpLinLay.setVisibility(View.VISIBLE);
                    // Refreshes the month rows each time the popup opens.
                    calendarMonthAdapter.notifyDataSetChanged();
                }else{
                    dropDownImg.setImageBitmap(null);
                    dropDownImg.setImageResource(R.drawable.ic_arrow_down);
                    monthPopUpLinLay.setVisibility(View.GONE);
                }
                break;
            // A tap on the dimmed background outside the popup closes it the same way as the
            // toggle's close branch.
            case R.id.transparentBgLinLay:
                dropDownImg.setImageBitmap(null);
                dropDownImg.setImageResource(R.drawable.ic_arrow_down);
                monthPopUpLinLay.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onCallBack();
    }

    @Override
    public void onCalenderMonthItemClickedListener(String ym, String monthYear) {
        monthPopUpLinLay.setVisibility(View.GONE);
        dropDownImg.setImageBitmap(null);
        dropDownImg.setImageResource(R.drawable.ic_arrow_down);
        selectMonth=monthYear;
        selectedMonthTxt.setText(monthYear);
        // Rebuilds the month list with a new adapter so that the updated selectMonth reaches it.
        setMonthLogicData();

        String str[]=ym.split("-");
        // The first hyphen-separated part is passed as the year and the second as the month. For
        // "Y-3", customCalenderLogic receives month 3 and year Y.
        customCalenderLogic(Integer.parseInt(str[1]),Integer.parseInt(str[0]));
        calenderAdapter.notifyDataSetChanged();
        // After the backing list is refilled, the grid is moved back to its first row so the
        // weekday header row is visible.
        calenderRv.scrollTo(0,2);
        calenderRv.getLayoutManager().scrollToPosition(0);
        calenderRv.invalidate();
    }

    @Override
    public void onCalenderItemClickedListener(String date) {
       // Clearing before the put keeps exactly one highlighted day.
       selectedDateHashMap.clear();
        selectedDateHashMap.put(date,date);
        calenderAdapter.notifyDataSetChanged();
        calenderRv.scrollTo(0,2);
        calenderRv.getLayoutManager().scrollToPosition(0);
        calenderRv.invalidate();
        // Converted back to DD_MMM_YYYY plus the current time, so onCallBack and the API receive
        // the same shape as the intent extra produced.
        this.date=Utility.getChangeDateFormat(date,Constants.TIME_FORMAT_yyyy_MM_dd,Constants.TIME_FORMAT_DD_MMM_YYYY);
        this.date=this.date+" "+Utility.getCurrentTime();
        // With no connection, the highlight and this.date still change, but the list below keeps
        // the previous day's assignments.
        if (Utility.checkInternetConnection(this)) {
            setHomeApiData(boardId,mediumId,instituteId,this.date);
        }else{
            Utility.showErrorSnackBar(findViewById(android.R.id.content),getResources().getString(R.string.check_internet));
        }
    }

    /***************************************Call Home Assignment List Api****************************************/
    public void setHomeApiData( final String boardId, final String mediumId,
                                final String instituteId, final String date) {
        HomeWorkAssignmentPost homeWorkAssignmentPost = new HomeWorkAssignmentPost(boardId, mediumId,
                instituteId, date, preference.getAcademicYearID());
        callHomeAssignmentListApi( preference.getHeader(), homeWorkAssignmentPost);
    }


    /**
     * Sends the request asynchronously under a progress dialog. The callback then rebuilds or
     * clears the assignment list on the main thread.
     */
    private void callHomeAssignmentListApi(String auth, HomeWorkAssignmentPost homeWorkAssignmentPost) {
        showDialog();
        Call<RfHomeAssignMentMain> rfHomeAssignMentMainCall = apiInterface.rfHomeWorkAssigment(auth, homeWorkAssignmentPost);
        rfHomeAssignMentMainCall.enqueue(new Callback<RfHomeAssignMentMain>() {
            @Override
            public void onResponse(Call<RfHomeAssignMentMain> call, Response<RfHomeAssignMentMain> response) {
                hideDialog();
                // A 200 response with a body and the success flag replaces the list. A failure
                // flag clears any shown rows and shows the server's message.
                if (response.code() == 200 && response.body() != null) {
                    RfHomeAssignMentMain rfHomeAssignMentMain = response.body();
                    if (rfHomeAssignMentMain.getSuccess()) {
                        assignmentDetailModelArrayList.clear();
                        customLinLay.removeAllViews();
                        setData(rfHomeAssignMentMain);
                    }else{
                        if(assignmentDetailModelArrayList.size()>0) {
                            assignmentDetailModelArrayList.clear();
                            customLinLay.removeAllViews();
                        }
                        Utility.showSnackBar(findViewById(android.R.id.content),rfHomeAssignMentMain.getMessage());
                    }
                } else {
                    // A non-200 or empty response clears the rows if some are shown. The no-data
                    // message appears only when nothing was shown.
                    if(assignmentDetailModelArrayList.size()>0){
                        assignmentDetailModelArrayList.clear();
                        customLinLay.removeAllViews();
                    }else {
                        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found_assignments));
                    }
                }
                // A 500 response always triggers the no-data message, in addition to whatever the
                // branch above did.
                if (response.code() == 500) {
                    Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found_assignments));
                }
            }

            @Override
            public void onFailure(Call<RfHomeAssignMentMain> call, Throwable t) {
                // Network or parsing failures only dismiss the dialog, so whatever assignments
                // were displayed stay on screen.
                hideDialog();
                call.cancel();
            }
        });
    }
    //Set Data In AssignmentDetailModel Model Class
    public void setData(RfHomeAssignMentMain rfHomeAssignMentMain) {
        if (rfHomeAssignMentMain.getData() != null) {
            for (int i = 0; i < rfHomeAssignMentMain.getData().size(); i++) {
                if(rfHomeAssignMentMain.getData().get(i)!=null) {
                    // Classes with an empty subject list are skipped before any model is built.
                    if (rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData()
                            .size() > 0) {
                        AssignmentDetailModel assignmentDetailModel = new AssignmentDetailModel();
                        assignmentDetailModel.setHeaderName("assignment assigned");
                        assignmentDetailModel.setClassName(rfHomeAssignMentMain.getData().get(i).getClassName());
                        assignmentDetailModel.setSectionName(rfHomeAssignMentMain.getData().get(i).getSectionName());
                        assignmentDetailModel.setClassId(rfHomeAssignMentMain.getData().get(i).getClassID());
                        assignmentDetailModel.setSectionId(rfHomeAssignMentMain.getData().get(i).getSectionID());
                        assignmentDetailModel.setClassTeacherUserId(rfHomeAssignMentMain.getData().get(i).getClassTeacherUserID());
                        assignmentDetailModel.setClassTeacherName(rfHomeAssignMentMain.getData().get(i).getClassTeacherName());
                        //Set AssignmentClassDetailsModel Data
                        ArrayList<AssignmentClassDetailsModel> assignmentClassDetailsModelArrayList = new ArrayList<>();
                        for (int j = 0; j < rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().size(); j++) {
                            // Only subjects with a nonzero getTodaysHomeworkCount become rows. For
                            // a class whose three subjects have counts 2, 0 and 1, two rows are
                            // kept, and the header later reads "2 assignment assigned".
                            if(rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().get(j).getTodaysHomeworkCount()!=0) {
                                AssignmentClassDetailsModel assignmentClassDetailsModel = new AssignmentClassDetailsModel();
                                assignmentClassDetailsModel.setSubjectId(rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().get(j).getSubjectId());
                                // Class and section names are copied onto every subject row,
                                // apparently so each row can build its own class and section
                                // label.
                                assignmentClassDetailsModel.setSectionName(rfHomeAssignMentMain.getData().get(i).getSectionName());
                                assignmentClassDetailsModel.setClassName(rfHomeAssignMentMain.getData().get(i).getClassName());
                                assignmentClassDetailsModel.setSubjectName(rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().get(j).getSubjectName());
                                assignmentClassDetailsModel.setEAExamAssignID(rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().get(j).geteAExamAssignID());
                                assignmentClassDetailsModel.setTotalAssignment(rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().get(j).getTotalAssignStudentCount());
                                assignmentClassDetailsModel.setNoOfAssignmentSubmitted(rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().get(j).getTotalAssinmentRecivedCount());
                                assignmentClassDetailsModel.setSubjectTeacherUserID(rfHomeAssignMentMain.getData().get(i).getLstHomeworkSubjectData().get(j).getSubjectTeacherUserID());
                                assignmentClassDetailsModelArrayList.add(assignmentClassDetailsModel);
                            }
                        }
                        // A class is added only if at least one subject survived the filter, so no
                        // header is drawn with zero rows.
                        if(assignmentClassDetailsModelArrayList.size()>0) {
                            assignmentDetailModel.setAssignmentClassDetailsModels(assignmentClassDetailsModelArrayList);
                            assignmentDetailModelArrayList.add(assignmentDetailModel);
                        }
                    }
                }
            }
            // The ad-hoc block repeats the same filtering and grouping, but with its own header
            // text and subject list.
            for (int i = 0; i < rfHomeAssignMentMain.getAdhocHomework().size(); i++) {
                if (rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData()
                        .size() > 0) {
                    AssignmentDetailModel assignmentDetailModel = new AssignmentDetailModel();
                    assignmentDetailModel.setHeaderName("Ad-Hoc assignment assigned");
                    assignmentDetailModel.setClassName(rfHomeAssignMentMain.getAdhocHomework().get(i).getClassName());
                    assignmentDetailModel.setSectionName(rfHomeAssignMentMain.getAdhocHomework().get(i).getSectionName());
                    assignmentDetailModel.setClassId(rfHomeAssignMentMain.getAdhocHomework().get(i).getClassID());
                    assignmentDetailModel.setSectionId(rfHomeAssignMentMain.getAdhocHomework().get(i).getSectionID());
                    assignmentDetailModel.setClassTeacherUserId(rfHomeAssignMentMain.getAdhocHomework().get(i).getClassTeacherUserID());
                    assignmentDetailModel.setClassTeacherName(rfHomeAssignMentMain.getAdhocHomework().get(i).getClassTeacherName());
                    //Set AssignmentClassDetailsModel Data
                    ArrayList<AssignmentClassDetailsModel> assignmentClassDetailsModelArrayList = new ArrayList<>();
                    for (int j = 0; j < rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().size(); j++) {
                        if(rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().get(j).getTodaysHomeworkCount()!=0) {
                            AssignmentClassDetailsModel assignmentClassDetailsModel = new AssignmentClassDetailsModel();
                            assignmentClassDetailsModel.setSubjectId(rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().get(j).getSubjectId());
                            assignmentClassDetailsModel.setSectionName(rfHomeAssignMentMain.getAdhocHomework().get(i).getSectionName());
                            assignmentClassDetailsModel.setClassName(rfHomeAssignMentMain.getAdhocHomework().get(i).getClassName());
                            assignmentClassDetailsModel.setSubjectName(rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().get(j).getSubjectName());
                            assignmentClassDetailsModel.setEAExamAssignID(rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().get(j).geteAExamAssignID());
                            assignmentClassDetailsModel.setTotalAssignment(rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().get(j).getTotalAssignStudentCount());
                            assignmentClassDetailsModel.setNoOfAssignmentSubmitted(rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().get(j).getTotalAssinmentRecivedCount());
                            assignmentClassDetailsModel.setSubjectTeacherUserID(rfHomeAssignMentMain.getAdhocHomework().get(i).getLstAdhocHomeworkSubjectData().get(j).getSubjectTeacherUserID());
                            assignmentClassDetailsModelArrayList.add(assignmentClassDetailsModel);
                        }
                    }
                    if(assignmentClassDetailsModelArrayList.size()>0) {
                        assignmentDetailModel.setAssignmentClassDetailsModels(assignmentClassDetailsModelArrayList);
                        assignmentDetailModelArrayList.add(assignmentDetailModel);
                    }
                }
            }

        }
        // Runs even when getData() is null, so the user still gets either the rendered list or the
        // no-data message.
        setAssignmentListView();

    }
    //Get all months from the start of this year to the start of the year after next
    private void setMonthLogicData() {
        // With current year Y, the range runs from Y-01-01 to (Y+2)-01-01, and
        // Utility.getMonthBetweenTwoDate supplies the month strings in between.
        Integer year=Integer.parseInt(Utility.getCurrentDateIn_YYYY());
        String firstMonth=year+"-01-01";
        year=year+2;
        String lastMonth=year+"-01-01";
        // Cleared on every call because month picks rebuild this list.
        calenderMonthModelArrayList.clear();
        // The helper is called twice: once to check for null and once to copy the result.
        if(Utility.getMonthBetweenTwoDate(firstMonth,lastMonth)!=null){
            ArrayList<String> monthList=new ArrayList<>();
            monthList.addAll(Utility.getMonthBetweenTwoDate(firstMonth,lastMonth));
            for(int i=0;i<monthList.size();i++) {
                CalenderMonthModel calenderMonthModel = new CalenderMonthModel();
                calenderMonthModel.setDate(monthList.get(i));
                calenderMonthModelArrayList.add(calenderMonthModel);
            }
        }


        callMonthRecyclerView();
    }

    //Set Month RecyclerView
    private void callMonthRecyclerView() {
        // A new layout manager and adapter are attached on each call, which is how a changed
        // selectMonth takes effect.
        monthRv.setLayoutManager(new LinearLayoutManager(this));
        calendarMonthAdapter=new CalendarMonthAdapter(this,calenderMonthModelArrayList,selectMonth);
        monthRv.setAdapter(calendarMonthAdapter);
        calendarMonthAdapter.setOnMonthItemClickListener(this);
        calendarMonthAdapter.notifyDataSetChanged();
    }

    //Custom Calendar Logic
    private void callCustomCalendar() {
        // The grid opens on today's month. month is stored 1-based because Calendar.MONTH is
        // 0-based.
        Calendar calendar=Calendar.getInstance(Locale.getDefault());
        month=calendar.get(Calendar.MONTH)+1;
        year=calendar.get(Calendar.YEAR) ;
        customCalenderLogic(month,year);
        // Seven columns line up the seven weekday labels as the first row, with each following row
        // as one week.
        calenderRv.setLayoutManager(new GridLayoutManager(this,7));
        calenderAdapter=new CalenderAdapter(this,calenderModelArrayList,selectedDateHashMap);
        calenderRv.setAdapter(calenderAdapter);
        calenderAdapter.setOnCalendarItemClickListener(this);
    }

    //Show Custom Calender According to year and month
    private void customCalenderLogic(int month, int year) {
        // The list is cleared and refilled rather than replaced, because the day adapter was built
        // around this same list object.
        calenderModelArrayList.clear();
        Utility myObj =new Utility();
        final Calendar c = Calendar.getInstance();
        // Today's day of month and weekday are always passed in, whatever month is being shown.
        myObj.setCurrentDayOfMonth(c.get(Calendar.DAY_OF_MONTH));
        myObj.setCurrentWeekDay(c.get(Calendar.DAY_OF_WEEK));
        // These seven labels fill the first grid row. The grid cells from
        // Utility.calculateCalenderDate follow them.
        String weekDays[] = { "Su" , "Mo" , "Tu" , "We" , "Th" , "Fr" , "Sa" };
        ArrayList<CalenderModel> calenderModelArrayList1=new ArrayList<>();
        for(int i=0;i<weekDays.length;i++) {
            CalenderModel calenderModel = new CalenderModel();
            calenderModel.setCalenderMonth(weekDays[i]);
            calenderModelArrayList1.add(calenderModel);
        }
        calenderModelArrayList.addAll(calenderModelArrayList1);
        calenderModelArrayList.addAll(myObj.calculateCalenderDate(month,year));
    }

    //Set Assignment List View
    public void setAssignmentListView() {
        // The null and size check sends an empty result to the no-data snackbar instead of leaving
        // a blank area.
        if(assignmentDetailModelArrayList!=null&&assignmentDetailModelArrayList.size()>0) {
            // Removes the previous day's views so rows are not appended twice.
            customLinLay.removeAllViews();
            for (int i = 0; i < assignmentDetailModelArrayList.size(); i++) {
                LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View subRowView = layoutInflater.inflate(R.layout.calendar_assigment_row_first, null);
                TextView headerTxt = (TextView) subRowView.findViewById(R.id.headerTxt);
                LinearLayout classLinLay = (LinearLayout) subRowView.findViewById(R.id.classLinLay);
                // The header shows the count of surviving subject rows before the group's header
                // text, as in "2 Ad-Hoc assignment assigned".
                String header=assignmentDetailModelArrayList.get(i).getAssignmentClassDetailsModels().size()+" "+assignmentDetailModelArrayList.get(i).getHeaderName();
                headerTxt.setText(header);

                for (int j = 0; j < assignmentDetailModelArrayList.get(i).getAssignmentClassDetailsModels().size(); j++) {
                    View childRowView = layoutInflater.inflate(R.layout.calendar_assigment_row_second, null);
                    TextView classSubjectTxt = (TextView) childRowView.findViewById(R.id.classSubjectTxt);
                    TextView assignmentStatusTxt = (TextView) childRowView.findViewById(R.id.assignmentStatusTxt);
                    RelativeLayout frameLinLay=(RelativeLayout)childRowView.findViewById(R.id.frameLinLay);
                    // The tag stores the group and row indices as "i,j", and the click handler
                    // parses them back. They are looked up in assignmentDetailModelArrayList at
                    // click time, so they point into whatever that list holds then.
                    childRowView.setTag(i + "," + j);
                    childRowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Go To Student Assignment Module
                            String str[]=v.getTag().toString().split(",");
                            int i=Integer.parseInt(str[0]);
                            int j=Integer.parseInt(str[1]);
                            // Opens the student assignment screen with the group's class and
                            // section ids and the row's subject and exam-assign ids.
                            Intent viewStudentAssignmentIntent = new Intent(CalenderViewActivity.this, ViewStudentAssignmentActivity.class);
                            viewStudentAssignmentIntent.putExtra("classID",assignmentDetailModelArrayList.get(i).getClassId());
                            viewStudentAssignmentIntent.putExtra("subjectID",assignmentDetailModelArrayList.get(i).getAssignmentClassDetailsModels().get(j).getSubjectId());
                            viewStudentAssignmentIntent.putExtra("stEAExamAssignID", assignmentDetailModelArrayList.get(i).getAssignmentClassDetailsModels().get(j).getEAExamAssignID());
                            viewStudentAssignmentIntent.putExtra("sectionID", assignmentDetailModelArrayList.get(i).getSectionId());
                            startActivity(viewStudentAssignmentIntent);
                        }
                    });
                    classSubjectTxt.setText(assignmentDetailModelArrayList.get(i).getAssignmentClassDetailsModels().get(j).getCompleteClassSectionName());
                    // Shows the submitted count held by the row model.
                    assignmentStatusTxt.setText(assignmentDetailModelArrayList.get(i).getAssignmentClassDetailsModels().get(j).getNoOfAssignmentSubmitted());
                    int status =  assignmentDetailModelArrayList.get(i).getAssignmentClassDetailsModels().get(j).getAssignmentStatus();
                    // Status values 0, 1 and 2 each get a tinted background and a matching text
                    // colour. Any other value keeps the layout's default colours.
                    switch (status) {
                        case 0:
                            // The argb value uses alpha 10 out of 255 with the same RGB digits as
                            // the colour resource name, giving a faint tint of the text colour.
                            Utility.setBgColor(frameLinLay,Color.argb(10,92, 181, 146),getResources().getColor(R.color.color_5CB592));
                            classSubjectTxt.setTextColor(getResources().getColor(R.color.color_5CB592));
                            break;
                        case 1:
                            Utility.setBgColor(frameLinLay,Color.argb(10,184,96,154),getResources().getColor(R.color.color_B8609A));
                            classSubjectTxt.setTextColor(getResources().getColor(R.color.color_B8609A));
                            break;
                        case 2:
                            Utility.setBgColor(frameLinLay,Color.argb(10,83, 129, 227),getResources().getColor(R.color.color_5381E3));
                            classSubjectTxt.setTextColor(getResources().getColor(R.color.color_5381E3));
                            break;

                    }
                    classLinLay.addView(childRowView);
                }
                customLinLay.addView(subRowView);
            }
        }else{
            Utility.showSnackBar(findViewById(android.R.id.content),getResources().getString(R.string.no_data_found_assignments));
        }
    }
}
