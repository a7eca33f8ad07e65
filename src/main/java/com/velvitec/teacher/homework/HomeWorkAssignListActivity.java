/*
 * Shows a teacher's homework for one date in two lists: regular class/section rows and ad hoc
 * rows, each row holding subject entries. On creation it reads the board, medium, institute and
 * academic year IDs from Preference, builds a date-time for today and posts it to
 * rfHomeWorkAssigment; the reply fills the two lists that both adapters share. Taps on subject
 * entries open GiveAssignmentActivity or ViewStudentAssignmentActivity, or first post to
 * api/homework/add. Deletes post to api/eapapertemplate/statuschange, and their replies come back
 * through the base class to onResponse. After a calendar pick, an ad hoc add or a return from
 * GiveAssignmentActivity, both lists are cleared and refetched with examDateTime.
 */
package com.velvitec.teacher.homework;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.velvitec.teacher.adapter.HomeworkAssignMentAdapter;
import com.velvitec.teacher.database.DBHelper;
import com.velvitec.teacher.homework.adapter.AddHocAdapter;
import com.velvitec.teacher.model.HomeWorkAssignmentPost;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfaddhomework.RfAddHomeWork;
import com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork.RfDeleteHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfAdhocHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfHomeAssignMentMain;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfHomeAssignmentList;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfhomeAssignmentListChild;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the base activity's callback for body posts and as the listener for toolbar clicks and
 * for the item taps of both adapters.
 */
public class HomeWorkAssignListActivity extends BaseActvitity implements BaseActvitity.BaseCallbacks, View.OnClickListener, HomeworkAssignMentAdapter.OnHomeworkAssignGivenHomeworkClick, AddHocAdapter.OnAddGivenHomeworkClick {
    Preference preference;
    APIInterface apiInterface;
    private ImageView im_back, im_add;
    private Button calenderViewButton, selectedDateBtn;
    private TextView tx_header, adhocHeaderTxt, tvNodatafound;
    private RecyclerView recyclerHomeworkAssignment, recyclerAddHome;
    /**
     * rfHomeAssignmentListListData holds the regular class/section rows and is the list given to
     * HomeworkAssignMentAdapter. Clear it before each refetch, because the reply handler appends
     * to it.
     */
    List<RfHomeAssignmentList> rfHomeAssignmentLists, rfHomeAssignmentListListData;
    /**
     * Ad hoc rows, passed by reference to AddHocAdapter. Like the regular list, it must be cleared
     * before a refetch.
     */
    List<RfAdhocHomework> rfAddhomeList;
    private HomeworkAssignMentAdapter homeworkAssignMentAdapter;
    private AddHocAdapter addHocAdapter;
    /**
     * Set when a subject entry is tapped and read again in onResponse, so a newly created homework
     * opens with the same title as the tapped entry.
     */
    private String headerTitle;
    /**
     * Read once from Preference in initilized and reused for every list refetch.
     */
    private String boardID, mediunID, instituteID;
    /**
     * apiDate is the selected day in the TIME_FORMAT_DD_MMM_YYYY pattern. examDateTime is apiDate,
     * a space and the time at which it was last built. It is sent with every list request and
     * every homework add.
     */
    private String apiDate, examDateTime;
    private LinearLayout linearLayoutMain;
    private RelativeLayout noDataFoundRelLay;
    private int AddhocType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_assignment_list);
        // All view lookups, adapter wiring and the first fetch happen here, so the layout must be
        // set first.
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
        rfAddhomeList = new ArrayList<>();
        rfHomeAssignmentLists = new ArrayList<>();
        rfHomeAssignmentListListData = new ArrayList<>();
        recyclerHomeworkAssignment = findViewById(R.id.recyclerHomeworkAssignment);
        recyclerAddHome = findViewById(R.id.recyclerAddHome);
        linearLayoutMain = findViewById(R.id.linearLayoutMain);
        noDataFoundRelLay = findViewById(R.id.noDataFoundRelLay);
        recyclerHomeworkAssignment.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddHome.setLayoutManager(new LinearLayoutManager(this));
        tx_header.setText(getResources().getString(R.string.home_assignment));
        // Registers this activity as the base class's BaseCallbacks. onResponse below matches the
        // same url strings that getAddHomeWork and deleteHomework post.
        callbacks = this;
        setonclickListener();
        // The adapters are attached while the lists are still empty. Later fetches fill the same
        // list objects and then call notifyDataSetChanged.
        setUpAdapter();
        boardID = preference.getBoardID();
        mediunID = preference.getMediumID();
        // Today's date comes as yyyy-MM-dd and is reformatted to the DD_MMM_YYYY pattern, which
        // the request and the calendar screen both take.
        apiDate = Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(), Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_DD_MMM_YYYY);

        // The button shows today's yyyy-MM-dd date through the calendar display format, not
        // apiDate.
        selectedDateBtn.setText(Utility.getChangeCalenderDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD()));
        instituteID = preference.getInstituteID();
        // The current time is appended, so examDateTime has the form "<apiDate> <time>".
        examDateTime = apiDate + " " + Utility.getCurrentTime();

        HomeWorkAssignmentPost homeWorkAssignmentPost = new HomeWorkAssignmentPost(boardID, mediunID, instituteID, examDateTime, preference.getAcademicYearID());
        // Without a connection only a snackbar is shown. The lists stay empty until a later action
        // refetches.
        if (Utility.checkInternetConnection(this)) {
            callHomeAssignmentListApi(preference.getHeader(), homeWorkAssignmentPost);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    /**
     * Posts the date request and, on a 200 reply, appends its rows to the shared lists. Every
     * caller clears both lists first, so a reload replaces the rows rather than adding to them.
     */
    private void callHomeAssignmentListApi(String headers, HomeWorkAssignmentPost homeWorkAssignmentPost) {
        // Both onResponse and onFailure call hideDialog, so the progress dialog closes on every
        // outcome.
        showDialog();
        apiInterface.rfHomeWorkAssigment(headers, homeWorkAssignmentPost).enqueue(new Callback<RfHomeAssignMentMain>() {
            @Override
            public void onResponse(Call<RfHomeAssignMentMain> call, Response<RfHomeAssignMentMain> response) {
                hideDialog();
                // Only 200 and 500 change the panels. Any other code hides the progress dialog
                // and keeps the panels, with the lists shown as they now stand.
                if (response.code() == 200) {
                    linearLayoutMain.setVisibility(View.VISIBLE);
                    noDataFoundRelLay.setVisibility(View.GONE);
                    RfHomeAssignMentMain rfHomeAssignmentListMain = response.body();
                    if (rfHomeAssignmentListMain.getSuccess()) {
                        // addAll appends. Rows from an earlier fetch would stay unless the caller
                        // had cleared the lists.
                        rfHomeAssignmentListListData.addAll(rfHomeAssignmentListMain.getData());
                        rfAddhomeList.addAll(rfHomeAssignmentListMain.getAdhocHomework());
                        // The ad hoc heading depends only on the ad hoc list. For example, a reply
                        // with 3 regular rows and 0 ad hoc rows shows the main panel with the
                        // heading hidden.
                        if (rfAddhomeList.size() > 0) {
                            adhocHeaderTxt.setVisibility(View.VISIBLE);
                        } else {
                            adhocHeaderTxt.setVisibility(View.GONE);
                        }
                    } else {
                        // A 200 reply whose success flag is false swaps the main panel for the
                        // no-data panel and adds nothing to either list.
                        linearLayoutMain.setVisibility(View.GONE);
                        noDataFoundRelLay.setVisibility(View.VISIBLE);
                        tvNodatafound.setText(getResources().getString(R.string.no_data_found));
                    }


                }
                // Runs for every response code, so the adapters redraw whatever the lists hold,
                // including the emptied lists after a refetch that found nothing.
                homeworkAssignMentAdapter.notifyDataSetChanged();
                addHocAdapter.notifyDataSetChanged();

                if (response.code() == 500) {
                    linearLayoutMain.setVisibility(View.GONE);
                    noDataFoundRelLay.setVisibility(View.VISIBLE);
                    tvNodatafound.setText(getResources().getString(R.string.no_data_found));
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found));

                }

            }

            @Override
            public void onFailure(Call<RfHomeAssignMentMain> call, Throwable t) {
                // The adapters are still notified here, because a caller may have just cleared
                // both lists.
                call.cancel();
                hideDialog();
                homeworkAssignMentAdapter.notifyDataSetChanged();
                addHocAdapter.notifyDataSetChanged();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

            }
        });

    }

    private void setonclickListener() {
        im_back.setOnClickListener(this);
        im_add.setOnClickListener(this);
        calenderViewButton.setOnClickListener(this);

    }

    /**
     * Each adapter wraps one of the activity's own list objects, so the clear and addAll calls in
     * this activity change what the RecyclerViews show.
     */
    private void setUpAdapter() {
        homeworkAssignMentAdapter = new HomeworkAssignMentAdapter(this, rfHomeAssignmentListListData);
        homeworkAssignMentAdapter.setOnHomeworkAssignGivenHomeworkClick(this);
        addHocAdapter = new AddHocAdapter(this, rfAddhomeList);
        recyclerAddHome.setAdapter(addHocAdapter);
        recyclerHomeworkAssignment.setAdapter(homeworkAssignMentAdapter);

        addHocAdapter.setOnAdHocGivenHomeworkClick(this);
    }


    @Override
    public void onClick(View v) {
        // Only the back, add and calendar views are registered in setonclickListener, so only
        // these three ids arrive here.
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.im_add:
                Intent intent = new Intent(this, AddHocAssignMentActivity.class);
                // The ad hoc screen gets the full date-time under the key "apiDate", not apiDate
                // alone.
                intent.putExtra("apiDate", examDateTime);
                // The request code is matched in onActivityResult. A RESULT_OK reloads the same
                // date with the existing examDateTime.
                startActivityForResult(intent, Constants.REQUEST_ADD_HOC_CALLBACK);
                break;

            case R.id.calenderViewButton:
                Intent intent3 = new Intent(this, CalenderViewActivity.class);
                // The calendar screen gets the date without the time.
                intent3.putExtra(Constants.PARAM_DATE, apiDate);
                startActivityForResult(intent3, Constants.REQUEST_CALENDER_VIEW_CALLBACK);

                break;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The calendar screen returns a date-time string in PARAM_DATE. Only RESULT_OK triggers a
        // reload, so backing out keeps the current date and rows.
        if (requestCode == Constants.REQUEST_CALENDER_VIEW_CALLBACK) {
            if (resultCode == RESULT_OK) {
                rfHomeAssignmentListListData.clear();
                rfAddhomeList.clear();
                String DateTime = data.getStringExtra(Constants.PARAM_DATE);
                // Splitting on runs of whitespace leaves the date as the first token. That token
                // becomes the new apiDate, so a later add or delete refetch uses the picked day.
                String[] apiDateTime = DateTime.split("\\s+");
                apiDate = apiDateTime[0];
                // The date is turned from the DD_MMM_YYYY pattern back to yyyy-MM-dd, because the
                // button's display format takes yyyy-MM-dd, as in initilized.
                String dateTimeFormat = Utility.getChangeDateFormat(apiDateTime[0], Constants.TIME_FORMAT_DD_MMM_YYYY, Constants.TIME_FORMAT_yyyy_MM_dd);
                selectedDateBtn.setText(Utility.getChangeCalenderDateFormat(dateTimeFormat));
                // The time part is rebuilt from the current clock, not taken from the returned
                // string.
                examDateTime = apiDate + " " + Utility.getCurrentTime();
                HomeWorkAssignmentPost homeWorkAssignmentPost = new HomeWorkAssignmentPost(boardID, mediunID, instituteID, examDateTime, preference.getAcademicYearID());
                callHomeAssignmentListApi(preference.getHeader(), homeWorkAssignmentPost);
            }
        }

        if (requestCode == Constants.REQUEST_ADD_HOC_CALLBACK) {
            if (resultCode == RESULT_OK) {
                rfHomeAssignmentListListData.clear();
                rfAddhomeList.clear();
                // examDateTime is reused unchanged, so the list reloads for the day already shown.
                HomeWorkAssignmentPost homeWorkAssignmentPost = new HomeWorkAssignmentPost(boardID, mediunID, instituteID, examDateTime, preference.getAcademicYearID());
                callHomeAssignmentListApi(preference.getHeader(), homeWorkAssignmentPost);
            }
        }

        // The resultCode is not checked here, so any return from GiveAssignmentActivity refetches
        // both lists.
        if (requestCode == Constants.GIVE_HOME_ASSIGNMENT_ACITVITY) {
            rfHomeAssignmentListListData.clear();
            rfAddhomeList.clear();
            HomeWorkAssignmentPost homeWorkAssignmentPost = new HomeWorkAssignmentPost(boardID, mediunID, instituteID, examDateTime, preference.getAcademicYearID());
            callHomeAssignmentListApi(preference.getHeader(), homeWorkAssignmentPost);
        }


    }


    @Override
    public void onItemOnHomeworkAssignGivenHomeworkClick(View view, int pos, int groupPosition) {
        // The title is built as "Class-<class>-<section>-<subject>", with each part passed through
        // Utility.capitalLetterFirst, and is kept in headerTitle for onResponse.
        headerTitle = "Class-" + Utility.capitalLetterFirst(rfHomeAssignmentListListData.get(groupPosition).getClassName()) + "-" + Utility.capitalLetterFirst(rfHomeAssignmentListListData.get(groupPosition)
                .getSectionName()) + "-" + Utility.capitalLetterFirst(rfHomeAssignmentListListData.get(groupPosition).getLstHomeworkSubjectData().get(pos).getSubjectName());

        // An all-zero template ID means no homework exists yet, so one is created first
        if (!rfHomeAssignmentListListData.get(groupPosition).getLstHomeworkSubjectData().get(pos).geteAPaperTemplateID().equals("00000000-0000-0000-0000-000000000000")) {
            // An existing template opens GiveAssignmentActivity straight away with the row's class
            // and section IDs and the entry's subject, template and exam-assign IDs. Its return
            // triggers a refetch.
            Intent intent = new Intent(this, GiveAssignmentActivity.class);
            intent.putExtra("className", headerTitle);
            intent.putExtra("classID", rfHomeAssignmentListListData.get(groupPosition).getClassID());
            intent.putExtra("subjectID", rfHomeAssignmentListListData.get(groupPosition).getLstHomeworkSubjectData().get(pos).getSubjectId());
            intent.putExtra("eAPaperTemplateID", rfHomeAssignmentListListData.get(groupPosition).getLstHomeworkSubjectData().get(pos).geteAPaperTemplateID());
            intent.putExtra("stEAExamAssignID", rfHomeAssignmentListListData.get(groupPosition).getLstHomeworkSubjectData().get(pos).geteAExamAssignID());
            intent.putExtra("sectionID", rfHomeAssignmentListListData.get(groupPosition).getSectionID());
            startActivityForResult(intent, Constants.GIVE_HOME_ASSIGNMENT_ACITVITY);
        } else {
            AddhocType = 1;
            // The new homework's IDs come back in the api/homework/add reply, and onResponse opens
            // GiveAssignmentActivity with them.
            getAddHomeWork(rfHomeAssignmentListListData.get(groupPosition).getClassID(), rfHomeAssignmentListListData.get(groupPosition).getLstHomeworkSubjectData().get(pos).getSubjectId(),
                    rfHomeAssignmentListListData.get(groupPosition).getSectionID());

        }
    }

    @Override
    public void onItemOnDeleteHomeworkAssignGiven(View view, int pos, int clickPosition) {
        if (Utility.checkInternetConnection(this)) {
            // The delete only goes out after the user confirms in confirmAlertDailog. The template
            // ID is read now, at tap time.
            confirmAlertDailog(rfHomeAssignmentListListData.get(clickPosition).getLstHomeworkSubjectData().get(pos).geteAPaperTemplateID());
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }


    @Override
    public void onItemAddHocOnDeleteStatusClick(View view, int pos, int clickPosition) {
        if (Utility.checkInternetConnection(this)) {
            // This is the ad hoc form of the regular delete: clickPosition picks the ad hoc row
            // and pos picks the subject inside it.
            confirmAlertDailog(rfAddhomeList.get(clickPosition).getLstAdhocHomeworkSubjectData().get(pos).geteAPaperTemplateID());
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    @Override
    public void onItemOncompleteStatusClick(View view, int pos, int clickPosition) {
        // Opens the students' view for the tapped entry and passes no template ID. startActivity
        // is used, so the return does not trigger a refetch here. onResume still runs.
        Intent intent = new Intent(this, ViewStudentAssignmentActivity.class);
        intent.putExtra("classID", rfHomeAssignmentListListData.get(clickPosition).getClassID());
        intent.putExtra("subjectID", rfHomeAssignmentListListData.get(clickPosition).getLstHomeworkSubjectData().get(pos).getSubjectId());
        intent.putExtra("stEAExamAssignID", rfHomeAssignmentListListData.get(clickPosition).getLstHomeworkSubjectData().get(pos).geteAExamAssignID());
        intent.putExtra("sectionID", rfHomeAssignmentListListData.get(clickPosition).getSectionID());
        startActivity(intent);
    }

    @Override
    public void onItemOnAddHocGivenHomeworkClick(View view, int pos, int groupPosition) {
        // This is the ad hoc form of onItemOnHomeworkAssignGivenHomeworkClick. It reads from
        // rfAddhomeList and its per-row subject list, and it checks the connection before posting
        // the add.
        headerTitle = "Class-" + Utility.capitalLetterFirst(rfAddhomeList.get(groupPosition).getClassName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(groupPosition)
                .getSectionName()) + "-" + Utility.capitalLetterFirst(rfAddhomeList.get(groupPosition).getLstAdhocHomeworkSubjectData().get(pos).getSubjectName());

        if (!rfAddhomeList.get(groupPosition).getLstAdhocHomeworkSubjectData().get(pos).geteAPaperTemplateID().equals("00000000-0000-0000-0000-000000000000")) {
            Intent intent = new Intent(this, GiveAssignmentActivity.class);
            intent.putExtra("className", headerTitle);
            intent.putExtra("classID", rfAddhomeList.get(groupPosition).getClassID());
            intent.putExtra("subjectID", rfAddhomeList.get(groupPosition).getLstAdhocHomeworkSubjectData().get(pos).getSubjectId());
            intent.putExtra("eAPaperTemplateID", rfAddhomeList.get(groupPosition).getLstAdhocHomeworkSubjectData().get(pos).geteAPaperTemplateID());
            intent.putExtra("stEAExamAssignID", rfAddhomeList.get(groupPosition).getLstAdhocHomeworkSubjectData().get(pos).geteAExamAssignID());
            intent.putExtra("sectionID", rfAddhomeList.get(groupPosition).getSectionID());
            startActivityForResult(intent, Constants.GIVE_HOME_ASSIGNMENT_ACITVITY);
        } else {
            AddhocType = 2;
            if (Utility.checkInternetConnection(this)) {
                getAddHomeWork(rfAddhomeList.get(groupPosition).getClassID(), rfAddhomeList.get(groupPosition).getLstAdhocHomeworkSubjectData().get(pos).getSubjectId(), rfAddhomeList.get(groupPosition).getSectionID());
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }

        }
    }

    @Override
    public void onItemAddHocOncompleteStatusClick(View view, int pos, int clickPosition) {
        // Same as onItemOncompleteStatusClick, but it reads the IDs from the ad hoc list.
        Intent intent = new Intent(this, ViewStudentAssignmentActivity.class);
        intent.putExtra("classID", rfAddhomeList.get(clickPosition).getClassID());
        intent.putExtra("subjectID", rfAddhomeList.get(clickPosition).getLstAdhocHomeworkSubjectData().get(pos).getSubjectId());
        intent.putExtra("stEAExamAssignID", rfAddhomeList.get(clickPosition).getLstAdhocHomeworkSubjectData().get(pos).geteAExamAssignID());
        intent.putExtra("sectionID", rfAddhomeList.get(clickPosition).getSectionID());
        startActivity(intent);
    }


    @Override
    public void onResponse(ResponseBody response, String url) {
        String res = "";
        try {
            res = response.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The add reply carries the created homework's IDs. Those IDs, not the tapped row's, go to
        // GiveAssignmentActivity, and headerTitle is the one set by the earlier tap.
        if (url.contains("api/homework/add")) {
            try {
                RfAddHomeWork rfAddHomeWork = new Gson().fromJson(res, RfAddHomeWork.class);
                if (rfAddHomeWork.getSuccess()) {
                    Intent intent = new Intent(this, GiveAssignmentActivity.class);
                    intent.putExtra("className", headerTitle);
                    intent.putExtra("classID", rfAddHomeWork.getData().getClassID());
                    intent.putExtra("subjectID", rfAddHomeWork.getData().getSubjectID());
                    intent.putExtra("eAPaperTemplateID", rfAddHomeWork.getData().getEAPaperTemplateID());
                    intent.putExtra("stEAExamAssignID", rfAddHomeWork.getData().getEAExamAssignID());
                    intent.putExtra("sectionID", rfAddHomeWork.getData().getSectionID());
                    // The same request code as a direct open, so the return refetches the list
                    // through onActivityResult.
                    startActivityForResult(intent, Constants.GIVE_HOME_ASSIGNMENT_ACITVITY);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), rfAddHomeWork.getMessage());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (url.contains("api/eapapertemplate/statuschange")) {
            try {
                RfDeleteHomework rfDeleteHomework = new Gson().fromJson(res, RfDeleteHomework.class);
                // After a successful status change both lists are cleared and refetched for the
                // current examDateTime. The local database records are also cleared.
                if (rfDeleteHomework.getSuccess()) {
                    Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.delete_sucessfully));
                    rfHomeAssignmentListListData.clear();
                    rfAddhomeList.clear();
                    HomeWorkAssignmentPost homeWorkAssignmentPost = new HomeWorkAssignmentPost(boardID, mediunID, instituteID, examDateTime, preference.getAcademicYearID());
                    callHomeAssignmentListApi(preference.getHeader(), homeWorkAssignmentPost);
                    DBHelper.getInstance(this).clearAllTableRecord();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), rfDeleteHomework.getMessage());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Sends the identifiers for a new homework on the current examDateTime. Both exam-assign and
     * template IDs are sent as the all-zero GUID, and the server's reply supplies the real ones.
     */
    private void getAddHomeWork(String classID, String subId, String sectionID) {
        Map<String, String> map = new HashMap<>();
        map.put("InstituteID", preference.getInstituteID());
        map.put("InstituteUserID", preference.getInstituteUserID());
        map.put("ClassID", classID);
        map.put("BoardID", preference.getBoardID());
        map.put("MediumID", preference.getMediumID());
        map.put("SubjectID", subId);
        map.put("SectionID", sectionID);
        map.put("PaperType", "5");
        map.put("PaperGenerationMethod", "3");
        map.put("EAExamAssignID", "00000000-0000-0000-0000-000000000000");
        map.put("ExamDateTime", examDateTime);
        map.put("EAPaperTemplateID", "00000000-0000-0000-0000-000000000000");
        map.put("AcademicYearID", preference.getAcademicYearID());
        // The reply is handled in onResponse under the url "api/homework/add".
        postBodyHeader("api/homework/add", map, true);
    }

    /**
     * Posts a status change for one template. A successful reply reloads the lists in onResponse.
     */
    private void deleteHomework(String eAPaperTemplateID) {
        Map<String, String> map = new HashMap<>();
        map.put("EAPaperTemplateID", eAPaperTemplateID);
        map.put("Status", "2");
        postBodyHeader("api/eapapertemplate/statuschange", map, true);
    }

    /**
     * The Yes button runs deleteHomework with the ID captured when the dialog was built. No has a
     * null listener, so it only closes the dialog.
     */
    private void confirmAlertDailog(String stEATamplateID) {

        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_delet))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deleteHomework(stEATamplateID);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    @Override
    public void onError(String errorMessage, String url) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            DBHelper.getInstance(this).clearAllTableRecord();
            preference.setFileCount(0);
            preference.save(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
