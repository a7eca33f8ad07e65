/*
 * Shows the chapters and topics passed in through the launching intent, lets the teacher open a
 * question picker for any topic, and keeps a footer count of picked questions and attached files.
 * Control starts in onCreate, which reads the intent extras and binds the list to the adapter.
 * Taps on list items come back through onItemClick. onResume refreshes the footer from the local
 * selection store and the file count saved in Preference. The next button reads every stored
 * selection for the current board, posts it as one template-save request, and opens the summary
 * screen only when the server reports success.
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
import com.velvitec.teacher.homework.adapter.ExerciesGivenAssignmentAdapter;
import com.velvitec.teacher.homework.model.SaveQuestionMainModel;
import com.velvitec.teacher.model.SaveQuestionListPostChildModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork.RfDeleteHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.ListEAChapterInfoMember;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.PaperSetChapterList;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionDataAssignList;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the header buttons and, through the adapter callback interface,
 * for the chapter and topic rows.
 */
public class ExerciseGivenAssignmentActivity extends BaseActvitity implements View.OnClickListener, ExerciesGivenAssignmentAdapter.OnExerciseMainClickListener {

    private RecyclerView recyclerGivenAssignMentExercise;
    APIInterface apiInterface;
    /**
     * Nothing here reads or writes paperSetChapterList.
     */
    private List<PaperSetChapterList> paperSetChapterList;
    /**
     * Set only from the intent extra, then used both by the adapter and by onItemClick to look up
     * chapter and topic IDs by position.
     */
    private List<ListEAChapterInfoMember> listEAChapterInfoMember;
    private TextView tx_header, tx_save;
    private ImageView im_back, imgNext;
    private String eaPaperTemplateID,sectionID,strHeaderfullName;
    /**
     * Starts as an empty list and is replaced by the stored selections each time a save is
     * attempted.
     */
    List<RfQuestionDataAssignList> rfQuestionDataListsdataBase;
    private String classID, subjectID, stHeader, stEAExamAssignID;
    private ExerciesGivenAssignmentAdapter exerciesGivenAssignmentAdapter;
    /**
     * Re-read from Preference on every resume, so it reflects files attached on other screens.
     */
    private int intFileCount;
    private TextView tvQuesCount;
    Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_given_assignment);
        // All view lookups, intent parsing and adapter setup happen here, once per activity
        // instance.
        initilized();
    }

    private void initilized() {
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        rfQuestionDataListsdataBase = new ArrayList<>();
        preference = Preference.getInstance(this);
        tx_header = findViewById(R.id.tx_header);
        tvQuesCount = findViewById(R.id.tvQuesCount);
        tx_save = findViewById(R.id.tx_save);
        im_back = findViewById(R.id.im_back);
        imgNext = findViewById(R.id.imgNext);
        recyclerGivenAssignMentExercise = findViewById(R.id.recyclerGivenExercise);
        recyclerGivenAssignMentExercise.setLayoutManager(new LinearLayoutManager(this));
        // This default title is only a placeholder, because getIntentData runs later and
        // overwrites it with the book name.
        tx_header.setText(getResources().getString(R.string.give_assignment));
        tx_save.setVisibility(View.GONE);
        setOnClickListener();
        // Must run after the views are found, since it writes to tx_header, and before setAdapter,
        // which needs the chapter list it fills.
        getIntentData();
        setAdapter();
    }

    private void setAdapter() {
        // The adapter receives whatever getIntentData stored, so the rows shown are exactly the
        // chapters sent by the caller.
        exerciesGivenAssignmentAdapter = new ExerciesGivenAssignmentAdapter(ExerciseGivenAssignmentActivity.this, listEAChapterInfoMember);
        recyclerGivenAssignMentExercise.setAdapter(exerciesGivenAssignmentAdapter);
        exerciesGivenAssignmentAdapter.setmItemClickListener(ExerciseGivenAssignmentActivity.this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // This is an unchecked cast of a Serializable extra; the caller must put a List of
            // ListEAChapterInfoMember under this key.
            listEAChapterInfoMember = (List<ListEAChapterInfoMember>) intent.getSerializableExtra("listEAChapterInfoMember");
            stHeader = intent.getStringExtra("bookName");
            classID = intent.getStringExtra("classID");
            subjectID = intent.getStringExtra("subjectID");
            eaPaperTemplateID = intent.getStringExtra("eaPaperTemplateID");
            stEAExamAssignID = intent.getStringExtra("stEAExamAssignID");
            sectionID=intent.getStringExtra("sectionID");
            strHeaderfullName=intent.getStringExtra("header");
            // The book name replaces the default title, and onItemClick later reads it back from
            // this view to pass it on.
            tx_header.setText(stHeader);

        }
    }


    private void setOnClickListener() {
        // Only the back and next views get listeners, so the R.id.im_next case in onClick fires
        // only if some other view with that ID is wired to this listener elsewhere.
        im_back.setOnClickListener(this);
        imgNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.im_next:
            // Both next IDs share one branch, so either one starts the save flow.
            case R.id.imgNext:
                callSaveQuestionListApi();
                break;
        }
    }

    /**
     * The second index picks the chapter and the first picks the topic within it. For example, (2,
     * 0) opens chapter 0's third topic. Any lookup failure, such as an index past the end of a
     * list, is caught and printed, and no screen opens.
     */
    @Override
    public void onItemClick(View view, int position, int position2) {
        try {


            Intent intent = new Intent(ExerciseGivenAssignmentActivity.this, QuestionListAssignMentActivity.class);
            intent.putExtra("bookName", tx_header.getText().toString().trim());
            intent.putExtra("classID", classID);
            intent.putExtra("subjectID", subjectID);
            // The outgoing key is spelled eAPaperTemplateID, which differs in case from the
            // eaPaperTemplateID key this screen reads.
            intent.putExtra("eAPaperTemplateID",eaPaperTemplateID);
            intent.putExtra("chapterID",listEAChapterInfoMember.get(position2).getChapterID());
            intent.putExtra("stEAExamAssignID", stEAExamAssignID);
            intent.putExtra("sectionID",sectionID);
            intent.putExtra("header",strHeaderfullName);
            // The header name is always the fixed text "Textbook Solutions", whatever the incoming
            // header was.
            intent.putExtra("headerName","Textbook Solutions");
            // The topic extra is sent only when the chapter has a topic list; otherwise the next
            // screen receives the chapter ID without a topic ID.
            if (listEAChapterInfoMember.get(position2).getListEATopicInfoMember() != null)
                intent.putExtra("topicID",listEAChapterInfoMember.get(position2).getListEATopicInfoMember().get(position).getTopicID
                        ());
            startActivity(intent);}
        catch (Exception ex){
            ex.printStackTrace();
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The footer is refreshed every time the screen comes back into view, so questions picked
        // on the topic screen show up after returning.
        setBottomQuestionCount();
    }

    private void setBottomQuestionCount() {
        // The count returned by this first call is not used; the value shown in the footer comes
        // from the second call below.
        QuestionSelectionDBController.getInstance(this).questionCount();
        intFileCount = preference.getFileCount();
        long questionCount = QuestionSelectionDBController.getInstance(this).questionCount();
        // The plural form is used only for counts above one, so a single file reads "1 file
        // added".
        String strFileAdded = intFileCount > 1 ? "files added" : "file added";
        String strQuestionsAdded;
        String strQuestion;
        // A count of zero or one uses the singular wording. Those strings are only shown in
        // branches where the count is above zero.
        if (questionCount > 1) {
            strQuestionsAdded = "Questions added";
            strQuestion = "Questions";
        } else {
            strQuestionsAdded = "Question added";
            strQuestion = "Question";
        }

        // For non-negative counts, exactly one of these four branches runs. For example, 3
        // questions and 1 file give "3 Questions . 1 file added" with the active next icon.
        if (questionCount > 0 && intFileCount == 0) {
            tvQuesCount.setText(String.valueOf(questionCount) + " " + strQuestionsAdded);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }
        if (questionCount == 0 && intFileCount > 0) {
            tvQuesCount.setText(String.valueOf(intFileCount) + " " + strFileAdded);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }
        if (questionCount > 0 && intFileCount > 0) {
            tvQuesCount.setText(String.valueOf(questionCount) + " " + strQuestion + " . " + intFileCount + " " + strFileAdded);
            imgNext.setImageResource(R.drawable.ic_circle_next);
        }
        // When both counts are zero, the icon switches to the deselected drawable, but the click
        // listener stays attached, so tapping next still sends a request.
        if (questionCount == 0 && intFileCount == 0) {
            imgNext.setImageResource(R.drawable.ic_next_deselect);
            tvQuesCount.setText(getResources().getString(R.string.no_question_added));
        }

    }


    private void callSaveQuestionListApi() {
        // Selections are read from the local store and filtered by the board ID saved in
        // Preference, so questions stored under other boards are left out of the request.
        rfQuestionDataListsdataBase = QuestionSelectionDBController.getInstance(this).getQuestionList(preference.getBoardID());
        List<SaveQuestionListPostChildModel> lstTemplateQuestions = new ArrayList<>();
        for (int i = 0; i < rfQuestionDataListsdataBase.size(); i++) {
            SaveQuestionListPostChildModel saveQuestionListPostChildModel = new SaveQuestionListPostChildModel();
            // Marks are narrowed to int for the request model.
            saveQuestionListPostChildModel.setMarks((int) rfQuestionDataListsdataBase.get(i).getMarks());
            saveQuestionListPostChildModel.setQuestionSource(rfQuestionDataListsdataBase.get(i).getQuestionSource());
            saveQuestionListPostChildModel.setChapterName(rfQuestionDataListsdataBase.get(i).getChapterName());
            saveQuestionListPostChildModel.setChapterId(rfQuestionDataListsdataBase.get(i).getChapterId());
            saveQuestionListPostChildModel.setQuestionid(rfQuestionDataListsdataBase.get(i).getQuestionid());
            saveQuestionListPostChildModel.setBoardID(rfQuestionDataListsdataBase.get(i).getBoardID());
            saveQuestionListPostChildModel.setMediumID(rfQuestionDataListsdataBase.get(i).getMediumID());
            saveQuestionListPostChildModel.setClassID(rfQuestionDataListsdataBase.get(i).getClassID());
            saveQuestionListPostChildModel.setSubjectID(rfQuestionDataListsdataBase.get(i).getSubjectID());
            saveQuestionListPostChildModel.setQuestionDescription(rfQuestionDataListsdataBase.get(i).getQuestionDescription());
            saveQuestionListPostChildModel.setQuestionAnswer(rfQuestionDataListsdataBase.get(i).getQuestionAnswer());
            saveQuestionListPostChildModel.setBloomTaxonomyID(rfQuestionDataListsdataBase.get(i).getBloomTaxonomyID());
            saveQuestionListPostChildModel.setBloomTaxonomyName(rfQuestionDataListsdataBase.get(i).getBloomTaxonomyName());
            saveQuestionListPostChildModel.setDifficultyLevelID(rfQuestionDataListsdataBase.get(i).getDifficultyLevelID());
            saveQuestionListPostChildModel.setDifficultyLevelName(rfQuestionDataListsdataBase.get(i).getDifficultyLevelName());
            saveQuestionListPostChildModel.setQuestionLengthID(rfQuestionDataListsdataBase.get(i).getQuestionLengthID());
            saveQuestionListPostChildModel.setQuestionLengthName(rfQuestionDataListsdataBase.get(i).getQuestionLengthName());
            saveQuestionListPostChildModel.setQuestionNatureID(rfQuestionDataListsdataBase.get(i).getQuestionNatureID());
            saveQuestionListPostChildModel.setQuestionNatureName(rfQuestionDataListsdataBase.get(i).getQuestionNatureName());
            saveQuestionListPostChildModel.setTextbookChapterName(rfQuestionDataListsdataBase.get(i).getTextbookChapterName());
            saveQuestionListPostChildModel.setTextbookChapterId(rfQuestionDataListsdataBase.get(i).getTextbookChapterId());
            saveQuestionListPostChildModel.setQuestionHint(rfQuestionDataListsdataBase.get(i).getQuestionHint());
            // Both indices are 1-based positions in the stored order; the third stored question
            // gets 3 for each. QueNumber, by contrast, is copied unchanged.
            saveQuestionListPostChildModel.setMyIndex(i + 1);
            saveQuestionListPostChildModel.setQueIndex(i + 1);
            saveQuestionListPostChildModel.setQueNumber(rfQuestionDataListsdataBase.get(i).getQueNumber());
            lstTemplateQuestions.add(saveQuestionListPostChildModel);

        }



        // Apart from the template ID, the question list and its size, every header field is a
        // fixed constant, so the request does not depend on anything the teacher entered here.
        SaveQuestionMainModel saveQuestionMainModel=new SaveQuestionMainModel();
        saveQuestionMainModel.setEAPaperTemplateID(eaPaperTemplateID);
        saveQuestionMainModel.setTotalMarks(0);
        saveQuestionMainModel.setPaperType(5);
        saveQuestionMainModel.setDuration("0");
        saveQuestionMainModel.setNegativeMarks(0);
        // The count is taken from the same list that built lstTemplateQuestions, so the two always
        // agree.
        saveQuestionMainModel.setTotalQuestionCount(rfQuestionDataListsdataBase.size());
        saveQuestionMainModel.setChangeStatus(1);
        saveQuestionMainModel.setPaperGenerationMethod(3);
        saveQuestionMainModel.setOMRPaper(false);
        saveQuestionMainModel.setLstTemplateQuestions(lstTemplateQuestions);

        // The progress dialog is shown before the request is queued and hidden in both callbacks,
        // so it does not outlive the request.
        showDialog();
        // The response is parsed as RfDeleteHomework, and only its success flag is read.
        apiInterface.rfSaveQuestionList(preference.getHeader(), saveQuestionMainModel).enqueue(new Callback<RfDeleteHomework>() {
            @Override
            public void onResponse(Call<RfDeleteHomework> call, Response<RfDeleteHomework> response) {
                hideDialog();
                try {

                    // A null body throws here and lands in the catch, which shows an error, as a false
                    // success does. Only a successful save opens the summary.
                    if (response.body().getSuccess()) {

                        Intent intent;
                        // The summary screen receives IDs only, not the question list.
                        intent = new Intent(ExerciseGivenAssignmentActivity.this, AssignmentSummaryActivity.class);
                        intent.putExtra("eAPaperTemplateID",eaPaperTemplateID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("subjectID", subjectID);
                        intent.putExtra("stEAExamAssignID", stEAExamAssignID);
                        intent.putExtra("sectionID",sectionID);
                        startActivity(intent);

                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                }catch ( Exception ex){
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfDeleteHomework> call, Throwable t) {
                // On a network or parsing failure, the call is cancelled and an error is shown.
                // Nothing is retried, and the stored selections are not touched here, so the user
                // can tap next again.
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                hideDialog();
            }
        });

    }
}
