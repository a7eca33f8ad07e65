/*
 * Lists the textbook chapters passed in through the launching Intent and lets a teacher build an
 * assignment from them. Tapping a chapter opens ExerciseGivenAssignmentActivity with that
 * chapter's members and the class, subject, section and template IDs. Each onResume reads the
 * uploaded-file count from Preference and the selected-question count from
 * QuestionSelectionDBController, then updates the bottom bar. The next button posts the locally
 * selected questions through Retrofit and opens AssignmentSummaryActivity on success, or opens the
 * summary directly when only files were added. The Intent IDs are read once and forwarded
 * unchanged to every screen started from here.
 */
package com.velvitec.teacher.homework;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.adapter.GiveAssignMentChapterAdapter;
import com.velvitec.teacher.database.QuestionSelectionDBController;
import com.velvitec.teacher.homework.adapter.ShowUploadedFileAdapter;
import com.velvitec.teacher.homework.model.LocalUploadFileModel;
import com.velvitec.teacher.homework.model.SaveQuestionMainModel;
import com.velvitec.teacher.model.SaveQuestionListPostChildModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork.RfDeleteHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.ListEAChapterInfoMember;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.PaperSetChapterList;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.TextBookChapterList;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionDataAssignList;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own back and next taps, and the chapter taps reported by
 * GiveAssignMentChapterAdapter.
 */
public class GiveAssignmentActivityBookChapter extends BaseActvitity implements View.OnClickListener, GiveAssignMentChapterAdapter.onChapterClick {

    private TextView tx_header, tx_className, tvQuesCount;
    private ImageView im_back, imgNext;
    private RecyclerView recyclerViewAssignmentTextBookQuestion;
    /**
     * Number of questions stored in the local selection database; refreshed with intFileCount in
     * setBottomQuestionCount and read by onClick to choose the next step.
     */
    long questionCount;
    APIInterface apiInterface;
    private String boardID, mediunID, instituteID;

    private GiveAssignMentChapterAdapter giveAssignMentChapterAdapter;
    private String stclassAndSubjectName;
    private List<PaperSetChapterList> paperSetChapterList;
    /**
     * Filled from the launching Intent in getIntentData and copied into every Intent this screen
     * starts, so a missing extra travels on as null.
     */
    private String classID, subjectID, eaPaperTemplateID, stEAExamAssignID,sectionID;
    private List<TextBookChapterList> textBookChapterList;
    private List<ListEAChapterInfoMember> listEAChapterInfoMember;
    /**
     * Backing list for the chapter adapter; onItemClick indexes it with the adapter position, so
     * both must keep referring to the same list.
     */
    private List<TextBookChapterList> textBookChapterListFinal;
    private RecyclerView uploadedRv;
    private LinearLayout linear_fileExplorer, linear_camera, linear_gallery;
    BottomSheetDialog bottomSheetDialog;
    Preference preference;
    private ProgressDialog dialog;
    /**
     * Only ever assigned false in this class, so every save request marks the paper as non-OMR.
     */
    private boolean isOMRPaper = false;
    View dividerView;
    /**
     * Reloaded from the database on each save, so it always reflects the current selection rather
     * than the state at onCreate.
     */
    List<RfQuestionDataAssignList> rfQuestionDataListsdataBase;
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    private int REQUEST_PDF = 3;
    private boolean onActvity;
    Bitmap bm;
    File capturedFile;
    ArrayList<LocalUploadFileModel> localUploadFileModelArrayList = new ArrayList<>();
    double fileSizeInMb = 0;
    private int intFileCount;
    ShowUploadedFileAdapter showUploadedFileAdapter;
    LinearLayout uploadLinLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_assignment);
        // initilized must run first because it creates preference, which giveAssignmentDataList
        // reads; the reverse order would throw a NullPointerException.
        initilized();
        giveAssignmentDataList();

    }

    private void initilized() {
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        dialog = new ProgressDialog(this);
        rfQuestionDataListsdataBase = new ArrayList<>();
        textBookChapterList = new ArrayList<>();
        textBookChapterListFinal = new ArrayList<>();
        listEAChapterInfoMember = new ArrayList<>();
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        tvQuesCount = (TextView) findViewById(R.id.tvQuesCount);
        imgNext = (ImageView) findViewById(R.id.imgNext);
        im_back = (ImageView) findViewById(R.id.im_back);
        tx_header = (TextView) findViewById(R.id.tx_header);
        tx_header.setText(getResources().getString(R.string.give_assignment));
        tx_className = (TextView) findViewById(R.id.tx_className);
        uploadLinLay = (LinearLayout) findViewById(R.id.uploadLinLay);
        recyclerViewAssignmentTextBookQuestion = (RecyclerView) findViewById(R.id.recyclerViewAssignmentTextBookQuestion);
        recyclerViewAssignmentTextBookQuestion.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAssignmentTextBookQuestion.addItemDecoration(new EqualSpacingItemDecoration(20, 1));

        dividerView = findViewById(R.id.dividerView);

        uploadedRv = findViewById(R.id.uploadedRv);
        // Starts as the deselected icon; onResume switches it once any question or file count is
        // above zero.
        imgNext.setImageResource(R.drawable.ic_next_deselect);
        setOnClickListener();
        // Runs last because it writes into tx_className and the RecyclerView, which are looked up
        // above.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Replaces the empty list created in initilized; when the extra is absent,
            // getSerializableExtra returns null and the adapter is built with that null.
            textBookChapterListFinal = (List<TextBookChapterList>) intent.getSerializableExtra("textBookChapterList");
            stclassAndSubjectName = intent.getStringExtra("className");
            classID = intent.getStringExtra("classID");
            subjectID = intent.getStringExtra("subjectID");
            eaPaperTemplateID = intent.getStringExtra("eAPaperTemplateID");
            stEAExamAssignID = intent.getStringExtra("stEAExamAssignID");
            sectionID = intent.getStringExtra("sectionID");

            tx_className.setText(stclassAndSubjectName);
            setAdapter();
        }
    }

    private void setAdapter() {
        giveAssignMentChapterAdapter = new GiveAssignMentChapterAdapter(this, textBookChapterListFinal);
        recyclerViewAssignmentTextBookQuestion.setAdapter(giveAssignMentChapterAdapter);
        // Routes row taps back to onItemClick on this activity.
        giveAssignMentChapterAdapter.setOnItemClickListener(this);
    }

    private void setOnClickListener() {
        im_back.setOnClickListener(this);
        imgNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeGoldenSource:
                Intent intent = new Intent(GiveAssignmentActivityBookChapter.this, GoldenSourceActivity.class);
                intent.putExtra("paperSetChapterList", (Serializable) paperSetChapterList);
                intent.putExtra("className", stclassAndSubjectName);
                intent.putExtra("subjectID", subjectID);
                intent.putExtra("classID", classID);
                intent.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                intent.putExtra("stEAExamAssignID", stEAExamAssignID);
                intent.putExtra("sectionID", sectionID);
                intent.putExtra("header", stclassAndSubjectName);
                startActivity(intent);
                break;

            case R.id.im_back:
                GiveAssignmentActivityBookChapter.this.finish();
                break;
            case R.id.imgNext:
                // With both counts above zero, the save call alone is used; it opens the summary
                // itself on success. For example, 2 files and 0 questions skip the API and open
                // the summary at once, and 0 and 0 do nothing.
                if(intFileCount>0 && questionCount>0){
                    callSaveQuestionListApi();
                }else {
                    // Inside this else branch at most one of these two checks can pass, because
                    // both counts above zero was handled above, so the summary is never opened
                    // twice.
                    if (intFileCount > 0) {
                        Intent intent1 = new Intent(this, AssignmentSummaryActivity.class);
                        intent1.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                        intent1.putExtra("classID", classID);
                        intent1.putExtra("subjectID", subjectID);
                        intent1.putExtra("stEAExamAssignID", stEAExamAssignID);
                        intent1.putExtra("sectionID", sectionID);
                        startActivity(intent1);
                    }
                    if (questionCount > 0) {
                        callSaveQuestionListApi();
                    }
                }
                break;
        }
    }

    /**
     * Depends on preference already being set by initilized.
     */
    private void giveAssignmentDataList() {
        boardID = preference.getBoardID();
        mediunID = preference.getMediumID();
        instituteID = preference.getInstituteID();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position comes from the adapter built on textBookChapterListFinal, so it indexes the
        // same chapter the user tapped.
        Intent intent = new Intent(GiveAssignmentActivityBookChapter.this, ExerciseGivenAssignmentActivity.class);
        intent.putExtra("listEAChapterInfoMember", (Serializable) textBookChapterListFinal.get(position).getListEAChapterInfoMember());
        intent.putExtra("paperSetChapterList", (Serializable) paperSetChapterList);
        intent.putExtra("bookName", textBookChapterListFinal.get(position).getTextBookName());
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("classID", classID);
        intent.putExtra("eaPaperTemplateID", eaPaperTemplateID);
        intent.putExtra("stEAExamAssignID", stEAExamAssignID);
        intent.putExtra("sectionID", sectionID);
        intent.putExtra("header", stclassAndSubjectName);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume so counts changed while another screen was in front appear on
        // return.
        setBottomQuestionCount();
    }

    /**
     * For example, 3 questions and 1 file give "3 Questions . 1 file added": the file label stays
     * singular, the question labels go plural, and the third branch applies. For non-negative
     * counts the four branches are mutually exclusive.
     */
    private void setBottomQuestionCount() {
        intFileCount = preference.getFileCount();
        questionCount = QuestionSelectionDBController.getInstance(this).questionCount();
        // Labels start singular and switch to plural only for counts above one, so a count of 1
        // reads "1 file added".
        String strQuestion = "Question", strQuestionsAdded="Question added", strFileAdded = "file added";

        if (intFileCount > 1) {
            strFileAdded = "files added";
        }
        if (questionCount > 1) {
            strQuestionsAdded = "Questions added";
            strQuestion = "Questions";
        }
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
        if (questionCount == 0 && intFileCount == 0) {
            imgNext.setImageResource(R.drawable.ic_next_deselect);
            tvQuesCount.setText(getResources().getString(R.string.no_question_added));
        }
    }

    private void callSaveQuestionListApi() {
        // Reads the current selection again, passing the board ID from preferences, instead of
        // reusing any earlier list.
        rfQuestionDataListsdataBase = QuestionSelectionDBController.getInstance(GiveAssignmentActivityBookChapter.this).getQuestionList(preference.getBoardID());
        List<SaveQuestionListPostChildModel> saveQuestionListPostChildModels = new ArrayList<>();
        // Copies each stored row field by field into the request model, keeping database order.
        for (int i = 0; i < rfQuestionDataListsdataBase.size(); i++) {
            SaveQuestionListPostChildModel saveQuestionListPostChildModel = new SaveQuestionListPostChildModel();
            // Each question is sent with its stored marks and question number.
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
            // Both indexes are the 1-based position in the database list, so the third row gets 3,
            // while queNumber is taken from the stored row and can differ.
            saveQuestionListPostChildModel.setMyIndex(i + 1);
            saveQuestionListPostChildModel.setQueIndex(i + 1);
            saveQuestionListPostChildModel.setQueNumber(rfQuestionDataListsdataBase.get(i).getQueNumber());
            saveQuestionListPostChildModels.add(saveQuestionListPostChildModel);
        }
        SaveQuestionMainModel saveQuestionMainModel = new SaveQuestionMainModel();
        saveQuestionMainModel.setEAPaperTemplateID(eaPaperTemplateID);
        saveQuestionMainModel.setTotalMarks(0);
        saveQuestionMainModel.setPaperType(5);
        saveQuestionMainModel.setDuration("0");
        saveQuestionMainModel.setNegativeMarks(0);
        // Derived from the same list that is sent, so the count always matches the number of
        // entries in the request.
        saveQuestionMainModel.setTotalQuestionCount(rfQuestionDataListsdataBase.size());
        saveQuestionMainModel.setChangeStatus(1);
        saveQuestionMainModel.setPaperGenerationMethod(3);
        saveQuestionMainModel.setOMRPaper(isOMRPaper);
        saveQuestionMainModel.setLstTemplateQuestions(saveQuestionListPostChildModels);

        // Shown before the asynchronous call; each callback path hides it.
        showDialog();
        // enqueue returns at once, and Retrofit delivers the result to the callbacks below on the
        // Android main thread, so they can touch views directly.
        apiInterface.rfSaveQuestionList(preference.getHeader(), saveQuestionMainModel)

                .enqueue(new Callback<RfDeleteHomework>() {
                    @Override
                    public void onResponse(Call<RfDeleteHomework> call, Response<RfDeleteHomework> response) {
                        // Hidden before the body is read, so the dialog still closes when the body
                        // is null. A null body or a false success leaves this screen open with an
                        // error message.
                        hideDialog();
                        // Retrofit gives a null body for non-2xx responses, so those reach the
                        // catch below rather than the else branch.
                        try {
                            if (response.body().getSuccess()) {
                                // Sends the same IDs as the file-only path in onClick; this
                                // activity is not finished, so back returns here.
                                Intent intent1 = new Intent(GiveAssignmentActivityBookChapter.this, AssignmentSummaryActivity.class);
                                intent1.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                                intent1.putExtra("classID", classID);
                                intent1.putExtra("subjectID", subjectID);
                                intent1.putExtra("stEAExamAssignID", stEAExamAssignID);
                                intent1.putExtra("sectionID", sectionID);
                                startActivity(intent1);
                            } else {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            }
                        } catch (Exception e) {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<RfDeleteHomework> call, Throwable t) {
                        // Cancels the call, shows the generic error snackbar and closes the
                        // progress dialog, leaving the user on this screen to retry.
                        call.cancel();
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        hideDialog();
                    }
                });
    }

    public void showFile(String type, File uriFile) {

        // File.toString returns the path, so this rebuilds a File for the same path.
        File file = new File(uriFile.toString());

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri = Uri.fromFile(file);

        intent.setDataAndType(uri, type);

        // setFlags replaces any existing flags; NO_HISTORY keeps the viewer out of the back stack
        // once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when no installed app accepts this Uri and type.
        if (intent.resolveActivity(getPackageManager()) != null) {

            startActivity(intent);

        } else {

            Toast.makeText(this, "No suitable app found!", Toast.LENGTH_SHORT).show();
        }
    }

}
