/*
 * Lists the chapters handed over by the calling screen, opens a question screen for whichever
 * chapter is tapped, and shows a bottom bar with how many questions and files have been picked so
 * far. Picked questions are read from a local database through QuestionSelectionDBController, and
 * the file count comes from Preference. Both are read again on every onResume, so the bar is
 * current after returning from a chapter screen. The next button turns every stored question for
 * the current board into one save request and posts it. On success it opens the assignment summary
 * screen with the same template, class, subject, section and assignment IDs this screen received.
 */
package com.velvitec.teacher.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.database.QuestionSelectionDBController;
import com.velvitec.teacher.homework.adapter.GoldeSourceAdapter;
import com.velvitec.teacher.homework.model.SaveQuestionMainModel;
import com.velvitec.teacher.model.SaveQuestionListPostChildModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork.RfDeleteHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.PaperSetChapterList;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionDataAssignList;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnChapterClick so the adapter can report chapter taps back to this activity.
 */
public class GoldenSourceActivity extends BaseActvitity implements View.OnClickListener, GoldeSourceAdapter.OnChapterClick {

    private RecyclerView recyclerViewGoldenSource;
    /**
     * These IDs come from the launching intent. They are never changed here, only forwarded to the
     * chapter screen and the summary screen.
     */
    private String strHeaderfullName, classID, subjectID, eaPaperTemplateID, stEAExamAssignID, sectionID;
    private GoldeSourceAdapter goldeSourceAdapter;
    private ImageView im_back, imgNext;
    private TextView tx_header, tx_className, tv_classSection, tvQuesCount;
    /**
     * Comes from the intent. It stays null if the extra is absent, and it is handed to the adapter
     * as is.
     */
    private List<PaperSetChapterList> paperSetChapterList;
    private String stHeader;
    APIInterface apiInterface;
    private int intFileCount;
    Preference preference;
    /**
     * Starts empty and is replaced with a fresh database read each time the save request is built.
     */
    List<RfQuestionDataAssignList> rfQuestionDataListsdataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_source);
        initilized();
    }

    /**
     * Order matters: getIntentData must fill paperSetChapterList before setAdapterValues passes it
     * to the adapter, or the adapter gets null.
     */
    private void initilized() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        rfQuestionDataListsdataBase = new ArrayList<>();
        recyclerViewGoldenSource = findViewById(R.id.recyclerViewGoldenSource);
        recyclerViewGoldenSource.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoldenSource.addItemDecoration(new EqualSpacingItemDecoration(20, 1));
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tx_header);
        tx_className = findViewById(R.id.tx_className);
        tv_classSection = findViewById(R.id.tv_classSection);
        imgNext = findViewById(R.id.imgNext);
        tvQuesCount = findViewById(R.id.tvQuesCount);
        tx_header.setText(getResources().getString(R.string.golden_source));
        setOnClickListener();
        getIntentData();
        setAdapterValues();
    }

    private void setAdapterValues() {
        goldeSourceAdapter = new GoldeSourceAdapter(this, paperSetChapterList);
        recyclerViewGoldenSource.setAdapter(goldeSourceAdapter);
        // Registers this activity so taps reach onItemChapterClick with the tapped position.
        goldeSourceAdapter.setOnClickitemListener(this);

    }

    private void setOnClickListener() {
        im_back.setOnClickListener(this);
        imgNext.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            tx_className.setText(intent.getStringExtra("className"));
            // Unchecked cast of the serialized extra, hence the suppression on this method. A
            // missing extra yields null, and the chapter count text below is then left unset.
            paperSetChapterList = (List<PaperSetChapterList>) intent.getSerializableExtra("paperSetChapterList");
            classID = intent.getStringExtra("classID");
            subjectID = intent.getStringExtra("subjectID");
            eaPaperTemplateID = intent.getStringExtra("eAPaperTemplateID");
            stEAExamAssignID = intent.getStringExtra("stEAExamAssignID");
            sectionID = intent.getStringExtra("sectionID");
            strHeaderfullName = intent.getStringExtra("header");
        }

        if (paperSetChapterList != null) {
            // For example, a list of 7 chapters shows "7 Chapters".
            tv_classSection.setText(paperSetChapterList.size() + " Chapters");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back and next views are registered with this listener, so any other id falls
        // through and nothing happens.
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.imgNext:
                // The save request is sent whatever the counts are. The counts only change the
                // icon shown on this button.
                callSaveQuestionListApi();
                break;
        }

    }

    /*goldeSourceActivity to questionListAssignMentActivity interface onclick*/
    @Override
    public void onItemChapterClick(View view, int position) {
        // Carries the shared IDs forward, plus the tapped chapter's ID and its name (sent as
        // bookName). The position indexes the same list the adapter was built from.
        Intent intent = new Intent(this, QuestionListAssignMentActivity.class);
        intent.putExtra("bookName", paperSetChapterList.get(position).getChapterName());
        intent.putExtra("classID", classID);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("eAPaperTemplateID", eaPaperTemplateID);
        intent.putExtra("chapterID", paperSetChapterList.get(position).getChapterID());
        intent.putExtra("stEAExamAssignID", stEAExamAssignID);
        intent.putExtra("sectionID", sectionID);
        intent.putExtra("header", strHeaderfullName);
        intent.putExtra("headerName", getResources().getString(R.string.golden_source));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return from a chapter screen, so the bar reflects
        // questions added or removed there.
        setBottomQuestionCount();
    }

    /*Set bottom question and file count*/
    private void setBottomQuestionCount() {

        QuestionSelectionDBController.getInstance(this).questionCount();
        intFileCount = preference.getFileCount();
        long questionCount = QuestionSelectionDBController.getInstance(this).questionCount();
        String strQuestion, strQuestionsAdded, strFileAdded;
        // Chooses singular or plural wording: 1 gives "file added", 2 gives "files added".
        if (intFileCount > 1) strFileAdded = "files added";
        else strFileAdded = "file added";
        if (questionCount > 1) {
            strQuestionsAdded = "Questions added";
            strQuestion = "Questions";
        } else {
            strQuestion = "Question";
            strQuestionsAdded = "Question added";
        }
        // For non-negative counts the four conditions below are mutually exclusive and together
        // cover every case, so exactly one sets the text and icon. For example, 3 questions and 2
        // files give "3 Questions . 2 files added".
        if (questionCount > 0 && intFileCount == 0) {
            tvQuesCount.setText(questionCount + " " + strQuestionsAdded);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }
        // For example, 0 questions and 1 file give "1 file added".
        if (questionCount == 0 && intFileCount > 0) {
            tvQuesCount.setText(intFileCount + " " + strFileAdded);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }
        if (questionCount > 0 && intFileCount > 0) {
            tvQuesCount.setText(questionCount + " " + strQuestion + " . " + intFileCount + " " + strFileAdded);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }
        // With nothing picked, the next icon switches to its deselected image and a fixed message
        // is shown.
        if (questionCount == 0 && intFileCount == 0) {
            imgNext.setImageResource(R.drawable.ic_next_deselect);
            tvQuesCount.setText(getResources().getString(R.string.no_question_added));
        }
    }

    /*CallApi*/
    private void callSaveQuestionListApi() {
        // Selects stored questions by the board ID kept in preferences. The class and subject IDs
        // of this screen are not used in the lookup.
        rfQuestionDataListsdataBase = QuestionSelectionDBController.getInstance(GoldenSourceActivity.this).getQuestionList(preference.getBoardID());
        List<SaveQuestionListPostChildModel> lstTemplateQuestions = new ArrayList<>();

        // Copies each stored row field by field into a request child model, keeping the database
        // order.
        for (int i = 0; i < rfQuestionDataListsdataBase.size(); i++) {
            SaveQuestionListPostChildModel saveQuestionPostChildModelList = new SaveQuestionListPostChildModel();
            // The cast drops any fractional part of the marks, so 2.5 would be sent as 2.
            saveQuestionPostChildModelList.setMarks((int) rfQuestionDataListsdataBase.get(i).getMarks());
            saveQuestionPostChildModelList.setQuestionSource(rfQuestionDataListsdataBase.get(i).getQuestionSource());
            saveQuestionPostChildModelList.setChapterName(rfQuestionDataListsdataBase.get(i).getChapterName());
            saveQuestionPostChildModelList.setChapterId(rfQuestionDataListsdataBase.get(i).getChapterId());
            saveQuestionPostChildModelList.setQuestionid(rfQuestionDataListsdataBase.get(i).getQuestionid());
            saveQuestionPostChildModelList.setBoardID(rfQuestionDataListsdataBase.get(i).getBoardID());
            saveQuestionPostChildModelList.setMediumID(rfQuestionDataListsdataBase.get(i).getMediumID());
            saveQuestionPostChildModelList.setClassID(rfQuestionDataListsdataBase.get(i).getClassID());
            saveQuestionPostChildModelList.setSubjectID(rfQuestionDataListsdataBase.get(i).getSubjectID());
            saveQuestionPostChildModelList.setQuestionDescription(rfQuestionDataListsdataBase.get(i).getQuestionDescription());
            saveQuestionPostChildModelList.setQuestionAnswer(rfQuestionDataListsdataBase.get(i).getQuestionAnswer());
            saveQuestionPostChildModelList.setBloomTaxonomyID(rfQuestionDataListsdataBase.get(i).getBloomTaxonomyID());
            saveQuestionPostChildModelList.setBloomTaxonomyName(rfQuestionDataListsdataBase.get(i).getBloomTaxonomyName());
            saveQuestionPostChildModelList.setDifficultyLevelID(rfQuestionDataListsdataBase.get(i).getDifficultyLevelID());
            saveQuestionPostChildModelList.setDifficultyLevelName(rfQuestionDataListsdataBase.get(i).getDifficultyLevelName());
            saveQuestionPostChildModelList.setQuestionLengthID(rfQuestionDataListsdataBase.get(i).getQuestionLengthID());
            saveQuestionPostChildModelList.setQuestionLengthName(rfQuestionDataListsdataBase.get(i).getQuestionLengthName());
            saveQuestionPostChildModelList.setQuestionNatureID(rfQuestionDataListsdataBase.get(i).getQuestionNatureID());
            saveQuestionPostChildModelList.setQuestionNatureName(rfQuestionDataListsdataBase.get(i).getQuestionNatureName());
            saveQuestionPostChildModelList.setTextbookChapterName(rfQuestionDataListsdataBase.get(i).getTextbookChapterName());
            saveQuestionPostChildModelList.setTextbookChapterId(rfQuestionDataListsdataBase.get(i).getTextbookChapterId());
            saveQuestionPostChildModelList.setQuestionHint(rfQuestionDataListsdataBase.get(i).getQuestionHint());
            // Positions are 1-based, so the first question gets 1 and the third gets 3. MyIndex
            // and QueIndex both follow list order, while QueNumber is copied from the stored row.
            int index = i + 1;
            saveQuestionPostChildModelList.setMyIndex(index);
            saveQuestionPostChildModelList.setQueIndex(index);
            saveQuestionPostChildModelList.setQueNumber(rfQuestionDataListsdataBase.get(i).getQueNumber());
            lstTemplateQuestions.add(saveQuestionPostChildModelList);
        }
        // Apart from the template ID, the question list and its size, every header field is set to
        // a fixed constant here.
        SaveQuestionMainModel saveQuestionPostModel = new SaveQuestionMainModel();
        saveQuestionPostModel.setEAPaperTemplateID(eaPaperTemplateID);
        saveQuestionPostModel.setTotalMarks(0);
        saveQuestionPostModel.setPaperType(5);
        saveQuestionPostModel.setDuration("0");
        saveQuestionPostModel.setNegativeMarks(0);
        // Equals the number of rows read above, which is also the number of entries in
        // lstTemplateQuestions.
        saveQuestionPostModel.setTotalQuestionCount(rfQuestionDataListsdataBase.size());
        saveQuestionPostModel.setChangeStatus(1);
        saveQuestionPostModel.setPaperGenerationMethod(3);
        saveQuestionPostModel.setOMRPaper(false);
        saveQuestionPostModel.setLstTemplateQuestions(lstTemplateQuestions);

        // The progress dialog opens before the asynchronous call and is closed in both callbacks.
        showDialog();
        // Sends the auth header from preferences. Retrofit runs the callbacks on the main thread,
        // so they can touch views directly.
        apiInterface.rfSaveQuestionList(preference.getHeader(), saveQuestionPostModel).enqueue(new Callback<RfDeleteHomework>() {
            @Override
            public void onResponse(Call<RfDeleteHomework> call, Response<RfDeleteHomework> response) {
                // The dialog is closed before the body is read, so it also closes when reading the
                // body throws.
                hideDialog();
                // A response with no body makes getSuccess throw. The catch below turns that into
                // the same error snackbar.
                try {
                    // The summary screen opens only when the server reports success. Otherwise the
                    // user stays here and sees an error.
                    if (response.body().getSuccess()) {
                        Intent intent = new Intent(GoldenSourceActivity.this, AssignmentSummaryActivity.class);
                        intent.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("subjectID", subjectID);
                        intent.putExtra("stEAExamAssignID", stEAExamAssignID);
                        intent.putExtra("sectionID", sectionID);
                        // This activity is not finished, so pressing back on the summary screen
                        // returns here.
                        startActivity(intent);
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }

                } catch (Exception e) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfDeleteHomework> call, Throwable t) {
                // Cancels the failed call before reporting the error; the dialog is closed
                // afterwards.
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                hideDialog();
            }
        });
    }
}
