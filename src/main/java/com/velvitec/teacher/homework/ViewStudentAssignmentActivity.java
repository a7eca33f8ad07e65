/*
 * Shows, for one assignment, the students and their homework status, and opens a student's
 * submission when a row is tapped. The class, section, subject and assignment IDs come from the
 * launching intent and are packed into a request sent through Retrofit. The response fills
 * statusArrayList, which the adapter holds by reference, so changing that list and calling
 * notifyDataSetChanged redraws the rows. Tapping a row with a listed status starts the details
 * screen for a result. An OK result sends the same request again to refresh the list.
 */
package com.velvitec.teacher.homework;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.homework.adapter.ViewStudentAssignmentAdapter;
import com.velvitec.teacher.model.RequestAssignmentStatusModel;
import com.velvitec.teacher.model.ResponseAssignmentStatusModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewStudentAssignmentActivity extends BaseActvitity implements View.OnClickListener, ViewStudentAssignmentAdapter.OnViewStudentAssignmentItemClickListener {

    RecyclerView assignmentRv;
    ViewStudentAssignmentAdapter viewStudentAssignmentAdapter;
    /**
     * Shared with the adapter created in initView. The response callback fills this same instance,
     * so it is cleared and refilled in place rather than replaced.
     */
    ArrayList<ResponseAssignmentStatusModel.StudentList> statusArrayList = new ArrayList<>();
    APIInterface apiInterface;
    private ProgressDialog dialog;
    TextView tx_header, allStudentTxt;
    /**
     * Read from the intent extras in getIntentData. Any of them is null if its extra is absent,
     * and they are passed into the request as they are.
     */
    private String classID, sectionID, subjectID, stEAExamAssignID;
    TextView classHeadingTxt;
    private Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_student_assignment);
        // Must run before initView, because initView ends by calling callApi, which copies these
        // IDs into the request.
        getIntentData();
        initView();

    }


    private void initView() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);

        dialog = new ProgressDialog(this);
        assignmentRv = findViewById(R.id.assignmentRv);
        findViewById(R.id.im_back).setOnClickListener(this);
        allStudentTxt = findViewById(R.id.allStudentTxt);
        tx_header = findViewById(R.id.tx_header);
        tx_header.setText(getResources().getString(R.string.students_assignment));
        classHeadingTxt = findViewById(R.id.tx_className);

        assignmentRv.setLayoutManager(new LinearLayoutManager(this));
        viewStudentAssignmentAdapter = new ViewStudentAssignmentAdapter(this, statusArrayList);
        assignmentRv.setAdapter(viewStudentAssignmentAdapter);
        viewStudentAssignmentAdapter.setViewStudentAssignmentItemClickListener(this);

        // The first load starts here, after the adapter and click listener are attached, so the
        // response has a list to fill.
        callApi();
    }

    /**
     * Builds a fresh request from the intent IDs on each call, so a refresh after returning from
     * the details screen sends the same filter. Without a connection no request is made and only a
     * snackbar is shown, so the rows already on screen stay.
     */
    public void callApi() {
        RequestAssignmentStatusModel requestAssignmentStatusModel = new RequestAssignmentStatusModel();
        requestAssignmentStatusModel.setClassId(classID);
        requestAssignmentStatusModel.setSectionId(sectionID);
        requestAssignmentStatusModel.setSubjectId(subjectID);
        requestAssignmentStatusModel.setEAExamAssignID(stEAExamAssignID);

        if (Utility.checkInternetConnection(this)) {
            callAssignmentStatusApi(preference.getHeader(), requestAssignmentStatusModel);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }


    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            stEAExamAssignID = intent.getStringExtra("stEAExamAssignID");
            sectionID = intent.getStringExtra("sectionID");
            classID = intent.getStringExtra("classID");
            subjectID = intent.getStringExtra("subjectID");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    @Override
    public void onViewStudentAssignmentItemClickedListener(int pos) {
        // pos is the adapter position reported by the row, used as an index into statusArrayList,
        // which backs the adapter.
        int studentHomeworkStatus = statusArrayList.get(pos).getHomeworkStatus();

        // Only these homework statuses open the student's submission details.
        switch (studentHomeworkStatus) {
            case Constants.STATUS_APPROAVED:
            case Constants.STATUS_REJECTED:
            case Constants.STATUS_RECIEVED:
            case Constants.STATUS_SUBMITTED:
            case Constants.STATUS_RE_SUBMITTED:
            Intent intent = new Intent(this, AssignmentStudentDetailsActivity.class);
            intent.putExtra("studentName", statusArrayList.get(pos).getStudentName());
            intent.putExtra("homeworkSubmissionID", statusArrayList.get(pos).getHomeworkSubmissionID());
            // Passes whatever the heading shows at tap time, which is the class-section-subject
            // text set by the last successful response.
            intent.putExtra("ClassName", classHeadingTxt.getText().toString().trim());
            intent.putExtra("studentId", statusArrayList.get(pos).getStudentID());
            // Started for a result so that onActivityResult can reload the statuses when the
            // details screen finishes with RESULT_OK.
            startActivityForResult(intent, Constants.REQUEST_VIEW_ASSIGNMENT_CALLBACK);
            break;
        }
    }

    /**
     * Shows the progress dialog, then enqueues the call so the response arrives on the callback
     * instead of blocking the screen. Every path through onResponse and onFailure hides the
     * dialog.
     */
    private void callAssignmentStatusApi(String header, RequestAssignmentStatusModel requestModel) {
        showDialog();
        Call<ResponseAssignmentStatusModel> call = apiInterface.getAssignmentStatus(header, requestModel);
        call.enqueue(new Callback<ResponseAssignmentStatusModel>() {
            @Override
            public void onResponse(Call<ResponseAssignmentStatusModel> call, Response<ResponseAssignmentStatusModel> response) {
                hideDialog();
                if (response.code() == 200 && response.body() != null) {
                    ResponseAssignmentStatusModel responseModel = response.body();
                    // The list is emptied as soon as a 200 with a body arrives, before success is
                    // checked. A body with success false or no data therefore leaves the screen
                    // with no rows.
                    statusArrayList.clear();
                    viewStudentAssignmentAdapter.notifyDataSetChanged();
                    if (responseModel.getSuccess()) {
                        if (responseModel.getData() != null) {
                            statusArrayList.addAll(responseModel.getData().getStudentList());
                            viewStudentAssignmentAdapter.notifyDataSetChanged();
                            // The count is the size of the list just added, so 12 entries gives
                            // "12 Students".
                            allStudentTxt.setText(statusArrayList.size() + " Students");
                            // Builds "Class-" + class + "-" + section + " - " + subject, each part
                            // passed through Utility.capitalLetterFirst. For class 7, section B
                            // and subject Science this reads "Class-7-B - Science".
                            classHeadingTxt.setText("Class-" + Utility.capitalLetterFirst(responseModel.getData().getClassName()) + "-" + Utility.capitalLetterFirst(responseModel.getData().getSectionName()) + " - " + Utility.capitalLetterFirst(responseModel.getData().getSubjectName()));
                        }
                    }
                }
                // A 500 is shown as a no-data snackbar. Any other code that is not 200 only hides
                // the dialog and leaves the list as it was.
                if (response.code() == 500) {
                    hideDialog();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<ResponseAssignmentStatusModel> call, Throwable t) {
                // Network and parsing failures land here. The list is not touched, so earlier rows
                // stay visible under the error snackbar.
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result keeps the current list without a new request.
        if (requestCode == Constants.REQUEST_VIEW_ASSIGNMENT_CALLBACK && resultCode == RESULT_OK) {
            callApi();
        }

    }
}
