/*
 * Lists question-bank chapters for a subject and class and lets the teacher mark which chapters
 * show in the app, either one at a time through the adapter or all at once through a select-all
 * checkbox, then posts the marks. Extras read in getIntentData feed both the captions and the
 * fetch request, so onCreate reads them first. Fetched chapters go into rfQuestionModelLists, the
 * list the adapter is built over. The checkbox and the save step read and write showInAppStatus on
 * those same objects. Saving turns each chapter's boolean into 1 or 0 and sends the whole list
 * along with class, subject, institute and user IDs.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.QuestionBankAdapter;
import com.velvitec.teacher.model.QuestionBankModulePost;
import com.velvitec.teacher.model.QuestionBankSaveChildModel;
import com.velvitec.teacher.model.QuestionBankSaveModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionbank.RfQuestionBankModule;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionbank.RfQuestionModelList;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfSave;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionBankModuleActvity extends BaseActvitity implements View.OnClickListener, QuestionBankAdapter.OnCheckBoxClcikListener {
    APIInterface apiInterface;
    Preference preference;
    private RecyclerView recyclerViewQuestionBankModule;
    private TextView tx_save, tx_header, tx_select_class, tx_select_subject, tx_no_data_found;
    private ImageView im_back, im_logo;
    private String title;
    private RelativeLayout rr_selectAll;
    QuestionBankAdapter questionBankAdapter;
    private int clickCheckBoxListener = 1;
    /**
     * Chapters shown in the list. The adapter, the select-all listener and the save step all work
     * on this one instance.
     */
    private ArrayList<RfQuestionModelList> rfQuestionModelLists;
    private String classID = "", subjectID, className, subjectName;
    /**
     * Select-all checkbox. It is also handed to the adapter in setUpAdapter.
     */
    private CheckBox chkSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank_module);
        getIntentData();
        initilized();
    }

    private void initilized() {
        rfQuestionModelLists = new ArrayList();
        tx_header = findViewById(R.id.tx_header);
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        chkSelected = (CheckBox) findViewById(R.id.checkboxSelectAll);

        im_logo = findViewById(R.id.im_logo);
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tx_header);
        tx_no_data_found = findViewById(R.id.tx_no_data_found);
        tx_save = findViewById(R.id.tx_save);
        tx_select_class = findViewById(R.id.tx_select_class);
        tx_select_subject = findViewById(R.id.tx_select_subject);
        rr_selectAll = findViewById(R.id.rr_selectAll);
        recyclerViewQuestionBankModule = findViewById(R.id.recyclerViewQuestionBankModule);

        recyclerViewQuestionBankModule.setLayoutManager(new LinearLayoutManager(this));

        // Draws a divider between chapter rows.
        recyclerViewQuestionBankModule.addItemDecoration(new Utility.SimpleDividerItemDecoration(this));

        tx_header.setText(Utility.capitalLetterFirst(title));
        im_logo.setVisibility(View.GONE);

        tx_select_class.setText(Utility.capitalLetterFirst(className));
        tx_select_subject.setText(Utility.capitalLetterFirst(subjectName));

        setOnClickListenerButton();
        setUpAdapter();
        // Runs last so the adapter and its list exist before the response arrives.
        callGetquestionBankModuleList();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectID = intent.getStringExtra("subjectID");
            subjectName = intent.getStringExtra("subjectName");
            className = intent.getStringExtra("className");
            title = intent.getStringExtra("title");
            classID = intent.getStringExtra("classID");
        }
    }

    private void callGetquestionBankModuleList() {
        // The request is built whether or not the device is online, but it is only sent when a
        // connection is found.
        QuestionBankModulePost questionBankModelPost = new QuestionBankModulePost();
        questionBankModelPost.setInstituteID(preference.getInstituteID());
        questionBankModelPost.setSubjectID(subjectID);
        questionBankModelPost.setClassID(classID);
        if (Utility.checkInternetConnection(this)) {
            getQuestionBank(preference.getHeader(), questionBankModelPost);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));

        }
    }

    private void setOnClickListenerButton() {
        im_back.setOnClickListener(this);
        tx_save.setOnClickListener(this);
        // Handled in its own listener rather than in onClick. isChecked already reflects the new
        // state when this runs, so every chapter takes that value.
        chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    for (RfQuestionModelList rfStudentList : rfQuestionModelLists) {
                        rfStudentList.setShowInAppStatus(true);
                    }
                } else {
                    for (RfQuestionModelList rfStudentList : rfQuestionModelLists) {
                        rfStudentList.setShowInAppStatus(false);
                    }
                }

                // The refresh is posted to the RecyclerView's queue, so it runs after this click
                // handler returns rather than in the middle of it.
                recyclerViewQuestionBankModule.post(new Runnable() {
                    @Override
                    public void run() {
                        questionBankAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void setUpAdapter() {
        // The adapter gets the select-all checkbox together with the shared chapter list.
        questionBankAdapter = new QuestionBankAdapter(this, rfQuestionModelLists, chkSelected);
        recyclerViewQuestionBankModule.setAdapter(questionBankAdapter);
        questionBankAdapter.setOnCheckBoxClcikListener(this);
    }

    private void getQuestionBank(String header, QuestionBankModulePost questionBankModelPost) {
        showDialog();
        Call<RfQuestionBankModule> call = apiInterface.rfQuestionBankModule(header, questionBankModelPost);
        call.enqueue(new Callback<RfQuestionBankModule>() {
            @Override
            public void onResponse(Call<RfQuestionBankModule> call, Response<RfQuestionBankModule> response) {
                // The dialog is closed first, so it also closes when the body is null.
                hideDialog();
                RfQuestionBankModule rfQuestionBankModule = response.body();
                Log.d("ApiCalling", "rfQustionBankList" + new Gson().toJson(response.body()));

                // an error response has no body; it is shown as "no data"
                if (rfQuestionBankModule != null && rfQuestionBankModule.getData() != null) {
                    rfQuestionModelLists.addAll(rfQuestionBankModule.getData());
                }
                // Refreshes in every case, including an empty or missing body.
                questionBankAdapter.notifyDataSetChanged();
                // Visibility follows the row count. An empty result shows the no-data label and
                // hides save and select-all, so an empty list cannot be saved.
                if (rfQuestionModelLists.size() > 0) {
                    checkSelectAllCondition();
                    tx_no_data_found.setVisibility(View.GONE);
                    rr_selectAll.setVisibility(View.VISIBLE);
                    tx_save.setVisibility(View.VISIBLE);
                } else {
                    tx_no_data_found.setVisibility(View.VISIBLE);
                    tx_save.setVisibility(View.GONE);
                    rr_selectAll.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<RfQuestionBankModule> call, Throwable t) {
                call.cancel();
                // A network failure only closes the dialog. The list stays empty, and the
                // visibility set up by the layout is left unchanged.
                hideDialog();
            }
        });
    }

    /**
     * A non-2xx response leaves the body null; the HTTP status message is then shown as an error.
     */
    private void updateQuestionBankModel(String header, QuestionBankSaveModel questionBankSaveModel) {
        showDialog();
        Call<RfTextBookPdfSave> call = apiInterface.rfUpdateQuestionBankModel(header, questionBankSaveModel);
        call.enqueue(new Callback<RfTextBookPdfSave>() {
            @Override
            public void onResponse(Call<RfTextBookPdfSave> call, Response<RfTextBookPdfSave> response) {
                RfTextBookPdfSave rfTextBookPdfSave = response.body();
                Log.d("ApiCalling", "SaveQuestionData" + new Gson().toJson(response.body()));
                hideDialog();
                if (rfTextBookPdfSave == null) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), response.message());
                    return;
                }
                try {
                    if (rfTextBookPdfSave.getSuccess()) {
                        Utility.showSnackBar(findViewById(android.R.id.content), rfTextBookPdfSave.getMessage());
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), rfTextBookPdfSave.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RfTextBookPdfSave> call, Throwable t) {
                call.cancel();
                hideDialog();
                // The throwable's toString text is shown to the user as the error message.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), t.toString());
            }
        });
    }

    private void saveDataQuestionBankSave() {
        ArrayList<QuestionBankSaveChildModel> questionBankSaveChildModels = new ArrayList();
        QuestionBankSaveModel questionBankSaveModel = new QuestionBankSaveModel();
        questionBankSaveModel.setClassID(classID);
        questionBankSaveModel.setInstituteUserID(preference.getInstituteUserID());
        questionBankSaveModel.setInstituteID(preference.getInstituteID());
        questionBankSaveModel.setSubjectID(subjectID);
        // Each chapter becomes one child with its flag as an integer. For example, three chapters
        // marked true, false, true are sent as 1, 0, 1.
        for (int i = 0; i < rfQuestionModelLists.size(); i++) {
            QuestionBankSaveChildModel questionBankSaveChildModel = new QuestionBankSaveChildModel();
            questionBankSaveChildModel.setChapterID(rfQuestionModelLists.get(i).getChapterID());
            questionBankSaveChildModel.setChapterName(rfQuestionModelLists.get(i).getChapterName());
             if (rfQuestionModelLists.get(i).getShowInAppStatus() == true ) {

                 questionBankSaveChildModel.setShowInAppStatus(1);

             }
           else {
                 questionBankSaveChildModel.setShowInAppStatus(0);
            }

            // The chapter's validation info is passed through unchanged from the fetched model.
            questionBankSaveChildModel.setLstCCS_QuestionBankValidationInfoMember(rfQuestionModelLists.get(i).getLstCCSQuestionBankValidationInfoMember());
            questionBankSaveChildModels.add(questionBankSaveChildModel);
            // The same list is set on every pass, which ends the same as setting it once after the
            // loop. With no chapters the setter is never called.
            questionBankSaveModel.setQuestionBankSaveChildModels(questionBankSaveChildModels);

        }
        // No connectivity check is made here. onClick checks before it calls this method.
        updateQuestionBankModel(preference.getHeader(), questionBankSaveModel);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tx_save:
                // The connection is checked once, before the save request is built and sent.
                if (Utility.checkInternetConnection(this)) {
                    saveDataQuestionBankSave();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                }
                break;
        }
    }


    @Override
    public void onClickCheckBox(View view, int select) {
        checkSelectAllCondition();

    }

    private void checkSelectAllCondition() {
        for (RfQuestionModelList rfQustionBankListPojo : rfQuestionModelLists) {
            rfQustionBankListPojo.getShowInAppStatus();
        }
    }
}
