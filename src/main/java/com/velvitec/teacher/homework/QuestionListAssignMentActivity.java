/*
 * Shows a paged list of questions fetched from the server for one paper template, class and
 * subject, and lets the teacher tick the questions to use. Ticks are stored in a local selection
 * table through QuestionSelectionDBController and DBHelper, not in the list itself. Setup reads
 * the intent extras once and requests the first page. Load More appends the next page to
 * rfQuestionDataLists, the same list object the adapter draws from. Ticking inserts a row and
 * unticking deletes it by board and question ID, and the bottom counter is redrawn after each
 * change and on resume. Next reads every stored row, posts a save request and, on success, opens
 * AssignmentSummaryActivity with the same IDs.
 */
package com.velvitec.teacher.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.database.DBHelper;
import com.velvitec.teacher.database.QuestionSelectionDBController;
import com.velvitec.teacher.homework.adapter.SelectQuestionAssignMentAdapter;
import com.velvitec.teacher.homework.model.QuestionListAssignmentPost;
import com.velvitec.teacher.homework.model.SaveQuestionMainModel;
import com.velvitec.teacher.model.RfQuestionCheckListModel;
import com.velvitec.teacher.model.SaveQuestionListPostChildModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork.RfDeleteHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionDataAssignList;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionListAssignment;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionListAssignMentActivity extends BaseActvitity implements View.OnClickListener,
        SelectQuestionAssignMentAdapter.OnClickListener {

    /**
     * Hidden once the question list request answers with HTTP 500, which ends paging on this
     * screen.
     */
    private Button btnLoadMore;

    private RecyclerView recyclerQuestionListAssignment;
    private SelectQuestionAssignMentAdapter selectQuestionAssignMentAdapter;

    Preference preference;
    APIInterface apiInterface;

    /**
     * Rows the adapter draws; assigned once in initilized and only appended to afterwards, so the
     * adapter keeps seeing the same list and notifyDataSetChanged is enough to refresh it.
     */
    List<RfQuestionCheckListModel> rfQuestionDataLists;
    /**
     * Starts empty and is replaced in callSaveQuestionListApi with the rows stored for the current
     * board; checkApi uses it to pre-tick matching rows, so it only affects pages loaded after a
     * save attempt.
     */
    List<RfQuestionDataAssignList> rfQuestionDataListsdataBase;

    String bookName;

    /**
     * Copied from the intent; chapterID or topicID may be null, in which case an empty ID list is
     * sent.
     */
    private String classID, subjectID, chapterID, topicID, stEAExamAssignID, sectionID;

    private String eaPaperTemplateID;

    /**
     * Last page number requested; starts at the int default of 0.
     */
    private int pageIndex;

    private TextView tvQuesCount;

    /**
     * Cached by setBottomQuestionCount from Preference.
     */
    private int intFileCount;

    /**
     * Cached by setBottomQuestionCount from the selection table.
     */
    long questionCount;

    private ImageView im_back, imgNext;

    private TextView tx_header, tx_className;

    private String stHeaderName, stHeaderNameNew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list_assignment);
        initilized();
    }

    /**
     * Order matters here: both lists exist before setUpAdapter hands rfQuestionDataLists to the
     * adapter, views are found before getIntentData writes their text and listeners are attached,
     * and the adapter is set before the first request because checkApi calls notifyDataSetChanged
     * on it.
     */
    private void initilized() {

        tx_className = findViewById(R.id.tx_className);

        rfQuestionDataListsdataBase = new ArrayList<>();
        rfQuestionDataLists = new ArrayList<>();

        tx_header = findViewById(R.id.tx_header);

        tvQuesCount = findViewById(R.id.tvQuesCount);

        im_back = findViewById(R.id.im_back);

        imgNext = findViewById(R.id.imgNext);

        btnLoadMore = findViewById(R.id.btnLoadMore);

        preference = Preference.getInstance(this);

        apiInterface = ApiClient.getClient().create(APIInterface.class);

        recyclerQuestionListAssignment = findViewById(R.id.recyclerQuestionListAssignment);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerQuestionListAssignment.setLayoutManager(layoutManager);
        recyclerQuestionListAssignment.addItemDecoration(new EqualSpacingItemDecoration(20, 1));

        getIntentData();

        setOnClickListener();

        setUpAdapter();

        callQuestionListApi();
    }

    /**
     * Any missing extra is read as null; only the header text goes through
     * Utility.capitalLetterFirst.
     */
    private void getIntentData() {

        Intent intent = getIntent();

        if (intent != null) {

            bookName = intent.getStringExtra("bookName");

            classID = intent.getStringExtra("classID");

            subjectID = intent.getStringExtra("subjectID");

            eaPaperTemplateID = intent.getStringExtra("eAPaperTemplateID");

            chapterID = intent.getStringExtra("chapterID");

            topicID = intent.getStringExtra("topicID");

            stEAExamAssignID = intent.getStringExtra("stEAExamAssignID");

            sectionID = intent.getStringExtra("sectionID");

            stHeaderName = intent.getStringExtra("header");

            stHeaderNameNew = intent.getStringExtra("headerName");

            tx_className.setText(stHeaderName);

            tx_header.setText(Utility.capitalLetterFirst(stHeaderNameNew));

        }
    }

    /**
     * Builds the request for the next page from the IDs read out of the intent.
     */
    private void callQuestionListApi() {

        // pageIndex starts at 0, so the first request sends 1 and each Load More sends the next
        // page. The count goes up before the request is made and goes back if the network call fails.
        pageIndex = pageIndex + 1;


        List<String> chapterIds;
        List<String> topicIds;


        // A null ID becomes an immutable empty list, otherwise a one-element list, so the request
        // never carries a null entry.
        if (chapterID != null) {

            chapterIds = new ArrayList<>();
            chapterIds.add(chapterID);
        } else {

            chapterIds = Collections.emptyList();
        }

        if (topicID != null) {

            topicIds = new ArrayList<>();
            topicIds.add(topicID);
        } else {

            topicIds = Collections.emptyList();
        }


        // Only the template, class, subject, ID lists and page number vary between calls; the
        // other literal arguments are the same for every page.
        QuestionListAssignmentPost questionListAssignmentPost = new QuestionListAssignmentPost(eaPaperTemplateID, 0, classID, subjectID, chapterIds, topicIds,
                false, pageIndex, 25, 5);

        callQuestionListApi(questionListAssignmentPost);
    }

    /**
     * The activity registers itself twice, so row taps reach onQuestionClick and checkbox changes
     * reach onClickCheckBox.
     */
    private void setUpAdapter() {
        selectQuestionAssignMentAdapter = new SelectQuestionAssignMentAdapter(this, rfQuestionDataLists);
        recyclerQuestionListAssignment.setAdapter(selectQuestionAssignMentAdapter);
        selectQuestionAssignMentAdapter.setOnQuestionClickListener(this);
        selectQuestionAssignMentAdapter.setOnCheckBoxClcikListener(this);
    }

    private void setOnClickListener() {
        im_back.setOnClickListener(this);
        btnLoadMore.setOnClickListener(this);
        imgNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnLoadMore:
                callQuestionListApi();
                break;

            case R.id.im_back:
                finish();
                break;

            // Only stored questions allow the save; the file count shown in the bottom bar is not
            // checked here.
            case R.id.imgNext:

                if (QuestionSelectionDBController.getInstance(this).questionCount() > 0) {

                    callSaveQuestionListApi();
                } else {

                    Utility.showSnackBar(findViewById(android.R.id.content), "Select Question.");
                }
                break;
        }
    }


    /**
     * The progress dialog stays up until a callback arrives; both onResponse and onFailure hide
     * it.
     */
    private void callQuestionListApi(QuestionListAssignmentPost questionListAssignmentPost) {

        showDialog();

        Call<RfQuestionListAssignment> rfQuestionListAssignmentCall = apiInterface.rfAssignQuestionList(preference.getHeader(), questionListAssignmentPost);


        rfQuestionListAssignmentCall.enqueue(new Callback<RfQuestionListAssignment>() {
            @Override
            public void onResponse(Call<RfQuestionListAssignment> call, Response<RfQuestionListAssignment> response) {

                // Hidden first so that every response path, including the catch, closes the
                // dialog.
                hideDialog();
                RfQuestionCheckListModel rfQuestionCheckListModel;
                try {

                    RfQuestionListAssignment body = response.body();

                    // Only a 200 with a body is read; if the success flag is false nothing is
                    // appended, but checkApi still runs and refreshes the adapter.
                    if (response.code() == 200 && response.body() != null) {

                        if (body.getSuccess()) {


                            // Each server row is copied into a new model and appended after
                            // earlier pages, so adapter positions keep counting on: if earlier
                            // pages gave 10 rows, the first new row lands at index 10.
                            for (int i = 0; i < body.getRfQuestionDataLists().size(); i++) {
                                rfQuestionCheckListModel = new RfQuestionCheckListModel();

                                rfQuestionCheckListModel.setMarks(body.getRfQuestionDataLists().get(i).getMarks());
                                rfQuestionCheckListModel.setQuestionSource(body.getRfQuestionDataLists().get(i).getQuestionSource());
                                rfQuestionCheckListModel.setChapterName(body.getRfQuestionDataLists().get(i).getChapterName());
                                rfQuestionCheckListModel.setChapterId(body.getRfQuestionDataLists().get(i).getChapterId());
                                rfQuestionCheckListModel.setQuestionid(body.getRfQuestionDataLists().get(i).getQuestionid());
                                rfQuestionCheckListModel.setBoardID(body.getRfQuestionDataLists().get(i).getBoardID());
                                rfQuestionCheckListModel.setMediumID(body.getRfQuestionDataLists().get(i).getMediumID());
                                rfQuestionCheckListModel.setClassID(body.getRfQuestionDataLists().get(i).getClassID());
                                rfQuestionCheckListModel.setSubjectID(body.getRfQuestionDataLists().get(i).getSubjectID());
                                rfQuestionCheckListModel.setQuestionDescription(body.getRfQuestionDataLists().get(i).getQuestionDescription());
                                rfQuestionCheckListModel.setQuestionAnswer(body.getRfQuestionDataLists().get(i).getQuestionAnswer());
                                rfQuestionCheckListModel.setBloomTaxonomyID(body.getRfQuestionDataLists().get(i).getBloomTaxonomyID());
                                rfQuestionCheckListModel.setBloomTaxonomyName(body.getRfQuestionDataLists().get(i).getBloomTaxonomyName());
                                rfQuestionCheckListModel.setDifficultyLevelID(body.getRfQuestionDataLists().get(i).getDifficultyLevelID());
                                rfQuestionCheckListModel.setDifficultyLevelName(body.getRfQuestionDataLists().get(i).getDifficultyLevelName());
                                rfQuestionCheckListModel.setQuestionLengthID(body.getRfQuestionDataLists().get(i).getQuestionLengthID());
                                rfQuestionCheckListModel.setQuestionLengthName(body.getRfQuestionDataLists().get(i).getQuestionLengthName());
                                rfQuestionCheckListModel.setQuestionNatureID(body.getRfQuestionDataLists().get(i).getQuestionNatureID());
                                rfQuestionCheckListModel.setQuestionNatureName(body.getRfQuestionDataLists().get(i).getQuestionNatureName());
                                rfQuestionCheckListModel.setTextbookChapterId(body.getRfQuestionDataLists().get(i).getTextbookChapterId());
                                rfQuestionCheckListModel.setTextbookChapterName(body.getRfQuestionDataLists().get(i).getTextbookChapterName());
                                rfQuestionCheckListModel.setQuestionHint(body.getRfQuestionDataLists().get(i).getQuestionHint());
                                rfQuestionCheckListModel.setMyIndex(body.getRfQuestionDataLists().get(i).getMyIndex());
                                rfQuestionCheckListModel.setQueIndex(body.getRfQuestionDataLists().get(i).getQueIndex());
                                rfQuestionCheckListModel.setQueNumber(body.getRfQuestionDataLists().get(i).getQueNumber());
                                rfQuestionCheckListModel.setQuestionid(body.getRfQuestionDataLists().get(i).getQuestionid());
                                rfQuestionCheckListModel.setQuestionDescription(body.getRfQuestionDataLists().get(i).getQuestionDescription());
                                rfQuestionCheckListModel.setQuestionAnswer(body.getRfQuestionDataLists().get(i).getQuestionAnswer());
                                rfQuestionCheckListModel.setBoardID(body.getRfQuestionDataLists().get(i).getBoardID());
                                // Every fetched row starts unticked; checkApi may then tick it
                                // from the stored selection.
                                rfQuestionCheckListModel.setCheckShow(false);
                                rfQuestionDataLists.add(rfQuestionCheckListModel);
                            }
                        }

                        checkApi();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A 500 is treated as the end of the data: the message is shown and Load More
                // disappears, while pageIndex stays at the page that failed.
                if (response.code() == 500) {
                    Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found));
                    btnLoadMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RfQuestionListAssignment> call, Throwable t) {

                pageIndex = pageIndex - 1;
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                hideDialog();
            }
        });
    }

    /**
     * Compares every shown row, earlier pages included, with every stored row by question ID, so
     * the work grows as shown rows times stored rows; matches are ticked and the adapter is
     * refreshed even when nothing was stored.
     */
    private void checkApi() {

        if (rfQuestionDataListsdataBase.size() > 0) {

            for (int k = 0; k < rfQuestionDataLists.size(); k++) {

                for (int j = 0; j < rfQuestionDataListsdataBase.size(); j++) {

                    if (rfQuestionDataListsdataBase.get(j).getQuestionid().equals(rfQuestionDataLists.get(k).getQuestionid())) {

                        rfQuestionDataLists.get(k).setCheckShow(true);
                    }
                }
            }
        }

        selectQuestionAssignMentAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the full question and answer; the number passed is 1-based, so the row at position 0
     * is shown as question 1.
     */
    @Override
    public void onQuestionClick(View view, int position) {

        Intent intent = new Intent(this, QuestionDisplayActivity.class);
        intent.putExtra("question", rfQuestionDataLists.get(position).getQuestionDescription());
        intent.putExtra("answer", rfQuestionDataLists.get(position).getQuestionAnswer());
        intent.putExtra("questionNumber", position + 1);
        startActivity(intent);

    }

    /**
     * Mirrors each checkbox change straight into the selection table, then redraws the counter.
     */
    @Override
    public void onClickCheckBox(View view, int position, boolean isChecked) {

        if (isChecked) {
            // Both index arguments get the 1-based list position, while the question number comes
            // from the row itself.
            QuestionSelectionDBController.getInstance(this).insertSelectQuestion(rfQuestionDataLists.get(position).getMarks(), rfQuestionDataLists.get(position).getQuestionSource(), rfQuestionDataLists.get(position).getChapterName(), rfQuestionDataLists.get(position).getChapterId(),
                    rfQuestionDataLists.get(position).getQuestionid(), rfQuestionDataLists.get(position).getBoardID(), rfQuestionDataLists.get(position).getMediumID(), rfQuestionDataLists.get(position).getClassID(), rfQuestionDataLists.get(position).getSubjectID(),
                    rfQuestionDataLists.get(position).getQuestionDescription(), rfQuestionDataLists.get(position).getQuestionAnswer(), rfQuestionDataLists.get(position).getBloomTaxonomyID(), rfQuestionDataLists.get(position).getBloomTaxonomyName(), rfQuestionDataLists.get(position).getDifficultyLevelID(),
                    rfQuestionDataLists.get(position).getDifficultyLevelName(), rfQuestionDataLists.get(position).getQuestionLengthID(), rfQuestionDataLists.get(position).getQuestionLengthName(), rfQuestionDataLists.get(position).getQuestionNatureID(), rfQuestionDataLists.get(position).getQuestionNatureName(),
                    rfQuestionDataLists.get(position).getTextbookChapterName(), rfQuestionDataLists.get(position).getTextbookChapterId(), rfQuestionDataLists.get(position).getQuestionHint(), position + 1, position + 1, rfQuestionDataLists.get(position).getQueNumber());
        } else {

            // The delete bypasses the controller and matches on the board ID from Preference plus
            // the question ID, so these table and column names have to keep matching the rows
            // insertSelectQuestion writes for an untick to undo a tick.
            String whereClause = "boardID = ? and QuestionID = ?";
            String[] whereArgs = new String[]{String.valueOf(preference.getBoardID()), String.valueOf(rfQuestionDataLists.get(position).getQuestionid())};

            DBHelper.getInstance(this).deleteWhereData("select_question_table", whereClause, whereArgs);
        }

        setBottomQuestionCount();
    }


    /**
     * Builds the save payload from the selection table rather than from the visible list, so
     * questions ticked on any loaded page are included.
     */
    private void callSaveQuestionListApi() {

        // Also replaces the field, so pages loaded later have these questions pre-ticked by
        // checkApi.
        rfQuestionDataListsdataBase = QuestionSelectionDBController.getInstance(this).getQuestionList(preference.getBoardID());

        List<SaveQuestionListPostChildModel> lstTemplateQuestions = new ArrayList<>();
        for (int i = 0; i < rfQuestionDataListsdataBase.size(); i++) {

            SaveQuestionListPostChildModel saveQuestionList = new SaveQuestionListPostChildModel();
            // Every row is sent with the marks value and the question number read from the table.
            saveQuestionList.setMarks((int) rfQuestionDataListsdataBase.get(i).getMarks());
            saveQuestionList.setQuestionSource(rfQuestionDataListsdataBase.get(i).getQuestionSource());
            saveQuestionList.setChapterName(rfQuestionDataListsdataBase.get(i).getChapterName());
            saveQuestionList.setChapterId(rfQuestionDataListsdataBase.get(i).getChapterId());
            saveQuestionList.setQuestionid(rfQuestionDataListsdataBase.get(i).getQuestionid());
            saveQuestionList.setBoardID(rfQuestionDataListsdataBase.get(i).getBoardID());
            saveQuestionList.setMediumID(rfQuestionDataListsdataBase.get(i).getMediumID());
            saveQuestionList.setClassID(rfQuestionDataListsdataBase.get(i).getClassID());
            saveQuestionList.setSubjectID(rfQuestionDataListsdataBase.get(i).getSubjectID());
            saveQuestionList.setQuestionDescription(rfQuestionDataListsdataBase.get(i).getQuestionDescription());
            saveQuestionList.setQuestionAnswer(rfQuestionDataListsdataBase.get(i).getQuestionAnswer());
            saveQuestionList.setBloomTaxonomyID(rfQuestionDataListsdataBase.get(i).getBloomTaxonomyID());
            saveQuestionList.setBloomTaxonomyName(rfQuestionDataListsdataBase.get(i).getBloomTaxonomyName());
            saveQuestionList.setDifficultyLevelID(rfQuestionDataListsdataBase.get(i).getDifficultyLevelID());
            saveQuestionList.setDifficultyLevelName(rfQuestionDataListsdataBase.get(i).getDifficultyLevelName());
            saveQuestionList.setQuestionLengthID(rfQuestionDataListsdataBase.get(i).getQuestionLengthID());
            saveQuestionList.setQuestionLengthName(rfQuestionDataListsdataBase.get(i).getQuestionLengthName());
            saveQuestionList.setQuestionNatureID(rfQuestionDataListsdataBase.get(i).getQuestionNatureID());
            saveQuestionList.setQuestionNatureName(rfQuestionDataListsdataBase.get(i).getQuestionNatureName());
            saveQuestionList.setTextbookChapterName(rfQuestionDataListsdataBase.get(i).getTextbookChapterName());
            saveQuestionList.setTextbookChapterId(rfQuestionDataListsdataBase.get(i).getTextbookChapterId());
            saveQuestionList.setQuestionHint(rfQuestionDataListsdataBase.get(i).getQuestionHint());
            // Indexes are renumbered 1..n in the order the table returns, closing any gaps: two
            // stored rows first ticked at positions 3 and 7 go out as 1 and 2.
            saveQuestionList.setMyIndex(i + 1);
            saveQuestionList.setQueIndex(i + 1);
            saveQuestionList.setQueNumber(rfQuestionDataListsdataBase.get(i).getQueNumber());

            lstTemplateQuestions.add(saveQuestionList);
        }

        // Header fields are fixed literals except the template ID and the question count.
        SaveQuestionMainModel saveQuestionMainModel = new SaveQuestionMainModel();
        saveQuestionMainModel.setEAPaperTemplateID(eaPaperTemplateID);
        saveQuestionMainModel.setTotalMarks(0);
        saveQuestionMainModel.setPaperType(5);
        saveQuestionMainModel.setDuration("0");
        saveQuestionMainModel.setNegativeMarks(0);
        // Equals the size of lstTemplateQuestions, since exactly one child is built per stored
        // row.
        saveQuestionMainModel.setTotalQuestionCount(rfQuestionDataListsdataBase.size());
        saveQuestionMainModel.setChangeStatus(1);
        saveQuestionMainModel.setPaperGenerationMethod(3);
        saveQuestionMainModel.setOMRPaper(false);
        saveQuestionMainModel.setLstTemplateQuestions(lstTemplateQuestions);

        showDialog();

        Call<RfDeleteHomework> rfSaveQuestionListCall = apiInterface.rfSaveQuestionList(preference.getHeader(), saveQuestionMainModel);

        rfSaveQuestionListCall.enqueue(new Callback<RfDeleteHomework>() {
            @Override
            public void onResponse(Call<RfDeleteHomework> call, Response<RfDeleteHomework> response) {

                hideDialog();

                try {

                    RfDeleteHomework body = response.body();

                    // The same IDs this screen received are passed on; finish is not called, so
                    // this screen stays on the back stack.
                    if (body != null && body.getSuccess()) {

                        Intent intent = new Intent(QuestionListAssignMentActivity.this, AssignmentSummaryActivity.class);
                        intent.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("subjectID", subjectID);
                        intent.putExtra("stEAExamAssignID", stEAExamAssignID);
                        intent.putExtra("sectionID", sectionID);
                        startActivity(intent);
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                } catch (Exception e) {

                    // If reading the response throws, the summary screen is still opened with the
                    // same extras before the trace is logged.
                    Intent intent = new Intent(QuestionListAssignMentActivity.this, AssignmentSummaryActivity.class);
                    intent.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                    intent.putExtra("classID", classID);
                    intent.putExtra("subjectID", subjectID);
                    intent.putExtra("stEAExamAssignID", stEAExamAssignID);
                    intent.putExtra("sectionID", sectionID);
                    startActivity(intent);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<RfDeleteHomework> call, Throwable t) {
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                hideDialog();
            }
        });

    }


    /**
     * Counts are reread each time the screen comes to the foreground, which also covers the first
     * display after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setBottomQuestionCount();
    }

    /**
     * Reads the file count from Preference and the question count from the table, then picks the
     * one of four cases that matches.
     */
    private void setBottomQuestionCount() {

        intFileCount = preference.getFileCount();

        questionCount = QuestionSelectionDBController.getInstance(this).questionCount();

        String fileAddedFinal = "";

        String questionsAddedFinal = "";

        String questionsFinal = "";

        //for file
        if (intFileCount > 1) {

            fileAddedFinal = "files added";
        } else {

            fileAddedFinal = "file added";
        }


        if (questionCount > 1) {

            questionsAddedFinal = "Questions added";
            questionsFinal = "Questions";

        } else {
            questionsFinal = "Question";
            questionsAddedFinal = "Question added";
        }


        //when question count is greater then 0 and file count is 0
        if (questionCount > 0 && intFileCount == 0) {

            tvQuesCount.setText(String.valueOf(questionCount) + " " + questionsAddedFinal);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }

        if (questionCount == 0 && intFileCount > 0) {

            tvQuesCount.setText(String.valueOf(intFileCount) + " " + fileAddedFinal);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }

        // With both counts set, the question word drops "added": 3 questions and 1 file show as "3
        // Questions . 1 file added".
        if (questionCount > 0 && intFileCount > 0) {

            tvQuesCount.setText(String.valueOf(questionCount) + " " + questionsFinal + " . " + intFileCount + " " + fileAddedFinal);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }

        // Only when both counts are zero does Next switch to the deselected icon; for negative
        // counts no branch matches and the previous text stays.
        if (questionCount == 0 && intFileCount == 0) {

            imgNext.setImageResource(R.drawable.ic_next_deselect);
            tvQuesCount.setText(getResources().getString(R.string.no_question_added));
        }
    }


}
