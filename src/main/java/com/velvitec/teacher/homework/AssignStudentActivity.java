/*
 * Loads the students of one class section from the server, lets the teacher tick some or all of
 * them, and posts the chosen student IDs against an assignment. onCreate sets up the views and
 * adapter first, then reads the intent extras and requests the list, because the response callback
 * writes into those views. The list is refilled in place in the field the adapter also holds, and
 * each entry's selected flag is read back when submitting. The select-all checkbox and the per-row
 * callback keep the header checkbox and the rows in step. A successful assignment opens
 * HomeWorkAssignListActivity in a cleared task and wipes the local database tables.
 */
package com.velvitec.teacher.homework;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.database.DBHelper;
import com.velvitec.teacher.homework.adapter.AssignStudentAdapter;
import com.velvitec.teacher.model.GetStudentListModel;
import com.velvitec.teacher.model.RFStudentRequestModel;
import com.velvitec.teacher.model.RequestAssignStudentModel;
import com.velvitec.teacher.model.ResponseAssignStudentModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener for the back, submit, header-row and select-all views, and as
 * the adapter's row callback.
 */
public class AssignStudentActivity extends BaseActvitity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AssignStudentAdapter.OnAssignStudentItemClickListener {

    private Preference preference;
    RecyclerView studentRv;
    TextView tx_header, tx_className;
    RelativeLayout noDataFoundRelLay;
    /**
     * The same instance is handed to the adapter in initView. It is cleared and refilled rather
     * than replaced, so the adapter keeps seeing current data. Each entry carries its own selected
     * flag.
     */
    ArrayList<GetStudentListModel.StudentList> studentListArrayList =  new ArrayList<>();
    APIInterface apiInterface;
    LinearLayout bottomLinLay, linearMainLayout;
    TextView allStudentTxt,tvNodatafound;
    AssignStudentAdapter assignStudentAdapter;
    private ProgressDialog dialog;
    RelativeLayout  titleHeaderRelLay;
    CheckBox allStudentCheckBox;
    /**
     * Copied from the launching intent. Any missing extra stays null and goes into the requests as
     * null.
     */
    String instituteID, academicYearID, classID, eaExamAssignID, subjectID, sectionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_student);
        // initView must run first, because getIntentData writes tx_className and starts the
        // network call whose callbacks use the adapter and views.
        initView();  // init view
        getIntentData();
    }

    private void initView() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);  // initialzing api
        dialog = new ProgressDialog(this);  // progress dialog init
        findViewById(R.id.assignAssignmentBtn).setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);
        tx_header = findViewById(R.id.tx_header);
        tvNodatafound = findViewById(R.id.tvNodatafound);
        noDataFoundRelLay = findViewById(R.id.noDataFoundRelLay);
        tx_header.setText(getResources().getString(R.string.assign_student));
        tx_className = findViewById(R.id.tx_className);
        bottomLinLay = findViewById(R.id.bottomLinLay);
        titleHeaderRelLay = findViewById(R.id.titleHeaderRelLay);
        allStudentCheckBox = findViewById(R.id.allStudentCheckBox);
        linearMainLayout = findViewById(R.id.linearMainLayout);
        allStudentCheckBox.setOnClickListener(this);
        titleHeaderRelLay.setOnClickListener(this);
        studentRv = findViewById(R.id.studentRv);
        allStudentTxt = findViewById(R.id.allStudentTxt);
        studentRv.setLayoutManager(new LinearLayoutManager(AssignStudentActivity.this));
        // The adapter shares studentListArrayList, so later notifyDataSetChanged calls are enough
        // to show refills and flag changes.
        assignStudentAdapter = new AssignStudentAdapter(AssignStudentActivity.this, studentListArrayList);
        studentRv.setAdapter(assignStudentAdapter);
        assignStudentAdapter.setAssignStudentItemClickListener(this);
        tvNodatafound.setText(getResources().getString(R.string.NoDataAvailable));
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // With no intent, every ID stays null, but the student list is still requested.
        if (intent != null){
            tx_className.setText(intent.getStringExtra("header"));
            instituteID = intent.getStringExtra("instituteID");
            academicYearID = intent.getStringExtra("AcademicYearID");
            eaExamAssignID = intent.getStringExtra("EAExamAssignID");
            sectionID = intent.getStringExtra("sectionID");
            classID = intent.getStringExtra("classID");
            subjectID = intent.getStringExtra("subjectID");
        }
        getStudentList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // When onClick runs, the checkbox has already toggled itself, so isChecked holds the
            // new state. The loops copy that state onto every student.
            case R.id.allStudentCheckBox:
                if (allStudentCheckBox.isChecked()){
                    allStudentCheckBox.setChecked(true);
                    for (GetStudentListModel.StudentList studentList : studentListArrayList){
                        studentList.setIsSelected(true);
                    }
                }else {
                    allStudentCheckBox.setChecked(false);
                    for (GetStudentListModel.StudentList studentList : studentListArrayList){
                        studentList.setIsSelected(false);
                    }
                }
                // Every row may have changed, so the whole adapter is refreshed and the list is
                // scrolled back to the top.
                assignStudentAdapter.notifyDataSetChanged();
                studentRv.scrollTo(0,2);
                studentRv.getLayoutManager().scrollToPosition(0);
                studentRv.invalidate();
                break;
            case R.id.assignAssignmentBtn:
                checkValidation();
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.titleHeaderRelLay:
                // Tapping anywhere on the header row toggles the checkbox. That click re-enters
                // onClick through the allStudentCheckBox case, so rows and header stay in step.
                allStudentCheckBox.performClick();
                break;
        }
    }

    /**
     * Gathers the IDs of selected students in list order. For example, with 5 students of which
     * the 2nd and 4th are ticked, the request carries those 2 IDs.
     */
    private void checkValidation() {
        ArrayList<String> studentIDList = new ArrayList<>();
        for (GetStudentListModel.StudentList studentList : studentListArrayList){
            if (studentList.getIsSelected()){
                studentIDList.add(studentList.getStudentID());
            }
        }
        // With nothing selected, only a toast is shown and no request is made.
        if (studentIDList.size() > 0){
            RequestAssignStudentModel requestAssignStudentModel = new RequestAssignStudentModel();
            requestAssignStudentModel.setEAExamAssignID(eaExamAssignID);
            requestAssignStudentModel.setAcademicYearID(academicYearID);
            requestAssignStudentModel.setClassID(classID);
            requestAssignStudentModel.setSubjectID(subjectID);
            requestAssignStudentModel.setSectionID(sectionID);
            requestAssignStudentModel.setLstStudentID(studentIDList);
            // Without a connection, a snackbar is shown and the selection is kept for another try.
            if (Utility.checkInternetConnection(this))
                callAssignStudentApi(preference.getHeader(),requestAssignStudentModel);
            else
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }else {
            Toast.makeText(this, "Please select any student", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The request takes a list of section IDs, so the single sectionID from the intent is wrapped
     * in a one-element list.
     */
    private void getStudentList(){
        RFStudentRequestModel rfStudentRequestModel = new RFStudentRequestModel();
        rfStudentRequestModel.setAcademicYearID(academicYearID);
        rfStudentRequestModel.setClassID(classID);
        rfStudentRequestModel.setInstituteID(instituteID);
        ArrayList<String> sectionId = new ArrayList<>();
        sectionId.add(sectionID);
        rfStudentRequestModel.setSectionID(sectionId);
        if (Utility.checkInternetConnection(this))
            callStudentListApi(preference.getHeader(), rfStudentRequestModel);
        else
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
    }

    private void callStudentListApi(String header, RFStudentRequestModel rfStudentRequestModel) {
        // The dialog is shown before enqueueing and hidden at the start of both the response and
        // failure callbacks.
        showDialog();
        Call<GetStudentListModel> call = apiInterface.getStudentList(header, rfStudentRequestModel);
        call.enqueue(new Callback<GetStudentListModel>() {
            @Override
            public void onResponse(Call<GetStudentListModel> call, Response<GetStudentListModel> response) {
                hideDialog();
                if (response.code() == 200 && response.body() != null){
                    GetStudentListModel getStudentListModel = response.body();
                    // Only the first data entry's students are used. If success is false or the
                    // data is empty, the list and views are left as they were.
                    if (getStudentListModel.getSuccess() && getStudentListModel.getData() != null && !getStudentListModel.getData().isEmpty() && getStudentListModel.getData().get(0) != null){
                        showView();
                        studentListArrayList.clear();
                        studentListArrayList.addAll(getStudentListModel.getData().get(0).getStudentsList());
                        assignStudentAdapter.notifyDataSetChanged();
                        // A size above 1 uses the plural string and anything else the singular, so
                        // 3 gives "3 students" while both 1 and 0 use the singular form.
                        if (studentListArrayList.size() > 1)
                            allStudentTxt.setText(studentListArrayList.size()+" "+getResources().getString(R.string.students));
                        else
                            allStudentTxt.setText(studentListArrayList.size()+" "+getResources().getString(R.string.student));
                    }
                }
                // Checked on its own, apart from the 200 branch. A 500 swaps the content for the
                // no-data panel. Other codes, such as 404, change nothing and show no message.
                if (response.code() == 500){
                    noDataFoundRelLay.setVisibility(View.VISIBLE);
                    linearMainLayout.setVisibility(View.GONE);
                    bottomLinLay.setVisibility(View.GONE);
                    allStudentCheckBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetStudentListModel> call, Throwable t) {
                // A transport failure hides the list, header and bottom bar, then reports a
                // generic error.
                call.cancel();
                hideDialog();
                hideView();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Reveals the bottom bar, header row and list once students have been loaded.
     */
    public void showView() {
        bottomLinLay.setVisibility(View.VISIBLE);
        titleHeaderRelLay.setVisibility(View.VISIBLE);
        studentRv.setVisibility(View.VISIBLE);
    }

    /**
     * Used after a failed list request, so an empty list and its controls are not left on screen.
     */
    public void hideView() {
        bottomLinLay.setVisibility(View.GONE);
        studentRv.setVisibility(View.GONE);
        titleHeaderRelLay.setVisibility(View.GONE);
    }


    /**
     * Posts the selected IDs with the assignment, year, class, subject and section IDs taken from
     * the intent.
     */
    private void callAssignStudentApi(String header, RequestAssignStudentModel requestAssignStudentModel) {
        showDialog();
        Call<ResponseAssignStudentModel> call = apiInterface.assignStudent(header, requestAssignStudentModel);
        call.enqueue(new Callback<ResponseAssignStudentModel>() {
            @Override
            public void onResponse(Call<ResponseAssignStudentModel> call, Response<ResponseAssignStudentModel> response) {
                hideDialog();
                if (response.code() == 200  && response.body() != null){
                    ResponseAssignStudentModel assignStudentModel = response.body();
                    if (assignStudentModel.getSuccess()){
                        // The server's message is shown here just before this screen is replaced.
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), assignStudentModel.getMessage());
                        Intent assignIntent = new Intent(AssignStudentActivity.this, HomeWorkAssignListActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this activity and the whole back stack,
                        // so Back from the list screen cannot return here.
                        assignIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(assignIntent);
                        // Runs after startActivity is issued and wipes every table through
                        // DBHelper.
                        DBHelper.getInstance(AssignStudentActivity.this).clearAllTableRecord();
                    }else {
                        // Falls back to the generic error text when the server sends no message.
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), assignStudentModel.getMessage() != null ? assignStudentModel.getMessage() : getResources().getString(R.string.something_wrong));
                    }

                }else {
                    // Non-200 codes and empty bodies get the generic error, and the screen stays
                    // open for a retry.
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseAssignStudentModel> call, Throwable t) {
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Called by the adapter after a row is tapped. It rederives the header checkbox from the flags
     * instead of toggling it.
     */
    @Override
    public void onAssignStudentItemClickedListener(int position) {
        boolean isAllSelect = true;
        // Stops at the first unselected student. For example, 4 of 5 ticked leaves isAllSelect
        // false. An empty list leaves it true, which checks the box.
        for (GetStudentListModel.StudentList studentList : studentListArrayList){
            if (!studentList.getIsSelected()){
                isAllSelect = false;
                break;
            }
        }
        if (isAllSelect) {
            // setChecked does not fire the click listener, so updating the header here never runs
            // the loops in onClick that overwrite every row's flag.
            allStudentCheckBox.setChecked(true);
        }else {
            allStudentCheckBox.setChecked(false);
        }
        assignStudentAdapter.notifyDataSetChanged();
        // Like the select-all path, the list is refreshed and scrolled back to the first row after
        // every row tap.
        studentRv.scrollTo(0,2);
        studentRv.getLayoutManager().scrollToPosition(0);
        studentRv.invalidate();
        assignStudentAdapter.notifyDataSetChanged();
    }

}
