/*
 * Shows a homework assignment's summary for a teacher and lets them trim it before assigning
 * students. On start it reads template, class, subject, section and exam-assign IDs from the
 * launching Intent and fetches the summary once. The response fills four lists (flattened
 * questions, instructions, PDFs, images) that back four RecyclerView adapters. Question and file
 * deletions go through a confirm dialog and a server call, and the local lists change only after
 * the server reports success. Instruction edits stay local, are mirrored into
 * preference.instructionHaspMap, and are handed to a background WorkManager job when the user
 * leaves or proceeds. PDFs are opened from a fixed external-storage folder after storage
 * permission is granted, and are downloaded first when no file of that name is there.
 */
package com.velvitec.teacher.homework;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.database.DBHelper;
import com.velvitec.teacher.homework.adapter.AssignmentSummaryImageAdapter;
import com.velvitec.teacher.homework.adapter.AssignmentSummaryInstructionAdapter;
import com.velvitec.teacher.homework.adapter.AssignmentSummaryPDFAdapter;
import com.velvitec.teacher.homework.adapter.AssignmentSummaryQuestionHeaderAdapter;
import com.velvitec.teacher.model.InstructionList;
import com.velvitec.teacher.model.RequestAssignmentSummaryModel;
import com.velvitec.teacher.model.ResponseChangeStatus;
import com.velvitec.teacher.model.ResponseGetAssignmentSummaryModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.utility.CheckForSDCard;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.velvitec.teacher.workermanager.InstructionWorkerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for all four adapters, so every item callback receives an index into
 * one of the activity's own lists. Those lists must only be changed together with a
 * notifyDataSetChanged on the matching adapter.
 */
public class AssignmentSummaryActivity extends BaseActvitity implements View.OnClickListener, AssignmentSummaryPDFAdapter.OnSummaryPDFItemClickListener,
        AssignmentSummaryImageAdapter.OnSummaryImageItemClickListener,
        AssignmentSummaryInstructionAdapter.OnInstructionItemClickListener,
        AssignmentSummaryQuestionHeaderAdapter.onDeleteQuestionItemClickListener
{
    /**
     * Every question of every header, flattened in header order; question click and delete indexes
     * point into this list. Example: headers with 2 and 3 questions give five entries, and index 3
     * is the second question of the second header.
     */
    List<ResponseGetAssignmentSummaryModel.QuestionList> assignmentSummeryQuestionModels;
    /**
     * Used only to decide, together with the two file lists, whether the proceed button is
     * disabled; it is emptied once the last flattened question is deleted.
     */
    private ArrayList<ResponseGetAssignmentSummaryModel.QuestionData> assignmentSummaryQuestionHeaderList = new ArrayList<>();
    /**
     * Instructions shown and edited on this screen; the same list object is put into
     * preference.instructionHaspMap under EAPaperTemplateID after each change.
     */
    ArrayList<InstructionList> instructionListArrayList = new ArrayList<>();
    /**
     * Files from the summary response; an entry is removed only after the server confirms its
     * deletion, and the header row and list are hidden once the list becomes empty.
     */
    ArrayList<ResponseGetAssignmentSummaryModel.PdfFileList> pdfArrayList = new ArrayList<>();
    ArrayList<ResponseGetAssignmentSummaryModel.ImgFileList> imageArrayList = new ArrayList<>();

    /**
     * Combined PDF and image count from the summary response, written to preference. It stays 0
     * when the response had no files, and each confirmed file deletion lowers it by one but never
     * below zero.
     */
    private int fileCount;
    //UI Declare
    TextView imageTitleTxt, pdfTitleTxt;
    TextView classHeadingTxt, tx_header;
    RelativeLayout pdfHeaderRelLay, imageHeaderRelLay;
    RecyclerView questionRv, addInstructionRv, pdfRv, imageRv;
    EditText instructionEdt;
    Button addInstructionBtn, proceedAssignStudentBtn;


    // Variable Declare
    APIInterface apiInterface;
    private Preference preference;
    /**
     * Set by any instruction add, edit or delete; leaving with the back button uploads
     * instructions only when it is true.
     */
    boolean isInstructionEdit = false;
    private ProgressDialog dialog;
    private String classID;
    private String subjectID;
    private String sectionID;
    private String stEAExamAssignID;
    /**
     * Template ID from the launching Intent, used only to request the summary.
     */
    private String eaPaperTemplateID;
    /**
     * Template ID returned by the summary response; it keys the instruction map and the upload
     * job, and stays empty until that response succeeds.
     */
    String EAPaperTemplateID = "";
    /**
     * Position in instructionListArrayList that the editor rewrites while the button shows the
     * edit label; kept pointing at the same instruction when an earlier one is deleted.
     */
    int editPosition;
    /**
     * Remote path of the PDF last tapped, kept across the permission request so the grant callback
     * can still open it.
     */
    String pdfPath = "";

    AssignmentSummaryPDFAdapter assignmentSummaryPDFAdapter;
    AssignmentSummaryImageAdapter assignmentSummaryImageAdapter;
    AssignmentSummaryQuestionHeaderAdapter assignmentSummaryQuestionHeaderAdapter;
    private AssignmentSummaryInstructionAdapter instructionListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_summary);
        initView();
    }

    /**
     * Binds views, creates the API client and progress dialog, and reads the Intent extras.
     * Adapters are attached before the summary request so that the response fills lists that
     * already back the views. Without a connection only a snackbar is shown and all lists stay
     * empty.
     */
    private void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        findViewById(R.id.im_back).setOnClickListener(this);
        classHeadingTxt = findViewById(R.id.tx_className);
        tx_header = findViewById(R.id.tx_header);
        tx_header.setText(getResources().getString(R.string.assignment_summary));
        instructionEdt = findViewById(R.id.instructionEdt);
        addInstructionRv = findViewById(R.id.addInstructionRv);
        addInstructionBtn = findViewById(R.id.addInstructionBtn);
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        dialog = new ProgressDialog(this);
        proceedAssignStudentBtn = findViewById(R.id.proceedAssignStudentBtn);
        proceedAssignStudentBtn.setOnClickListener(this);
        addInstructionBtn.setOnClickListener(this);
        questionRv = findViewById(R.id.questionRv);

        imageRv = findViewById(R.id.imageRv);
        pdfRv = findViewById(R.id.pdfRv);
        imageHeaderRelLay = findViewById(R.id.imageHeaderRelLay);
        pdfHeaderRelLay = findViewById(R.id.pdfHeaderRelLay);
        imageTitleTxt = findViewById(R.id.imageTitleTxt);
        pdfTitleTxt = findViewById(R.id.pdfTitleTxt);

        assignmentSummeryQuestionModels = new ArrayList<>();
        Intent intent = getIntent();
        // Missing extras leave the IDs null; the summary request is still sent with whatever
        // template ID was read.
        if (intent != null) {
            eaPaperTemplateID = intent.getStringExtra("eAPaperTemplateID");
            classID = intent.getStringExtra("classID");
            subjectID = intent.getStringExtra("subjectID");
            stEAExamAssignID = intent.getStringExtra("stEAExamAssignID");
            sectionID = intent.getStringExtra("sectionID");
        }
        setAllAdapter();
        RequestAssignmentSummaryModel requestAssignmentSummaryModel = new RequestAssignmentSummaryModel();
        requestAssignmentSummaryModel.setEAPaperTemplateID(eaPaperTemplateID);
        if (Utility.checkInternetConnection(AssignmentSummaryActivity.this)) {
            callGetAssignmentSummaryListApi(preference.getHeader(), requestAssignmentSummaryModel);

        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    //this method use for set adapter
    private void setAllAdapter() {
        // Questions and instructions scroll vertically, PDFs and images horizontally. Nested
        // scrolling is off on all four lists so they scroll with their parent, and each adapter
        // reports clicks to this activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionRv.setLayoutManager(linearLayoutManager);
        questionRv.setNestedScrollingEnabled(false);
        questionRv.setHasFixedSize(true);
        assignmentSummaryQuestionHeaderAdapter = new AssignmentSummaryQuestionHeaderAdapter(this, assignmentSummeryQuestionModels, this);
        questionRv.setAdapter(assignmentSummaryQuestionHeaderAdapter);
        assignmentSummaryQuestionHeaderAdapter.setDeleteQuestionItemClickListener(this);
        addInstructionRv.setLayoutManager(new LinearLayoutManager(this));
        instructionListAdapter = new AssignmentSummaryInstructionAdapter(this, instructionListArrayList);
        addInstructionRv.setAdapter(instructionListAdapter);
        addInstructionRv.setNestedScrollingEnabled(false);
        addInstructionRv.setHasFixedSize(false);
        instructionListAdapter.setInstructionItemClickListener(this);
        LinearLayoutManager linearHorizontalmanager = new LinearLayoutManager(this);
        linearHorizontalmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pdfRv.setLayoutManager(linearHorizontalmanager);
        assignmentSummaryPDFAdapter = new AssignmentSummaryPDFAdapter(this, pdfArrayList);
        pdfRv.setNestedScrollingEnabled(false);
        pdfRv.setHasFixedSize(false);
        pdfRv.setAdapter(assignmentSummaryPDFAdapter);
        assignmentSummaryPDFAdapter.setPDFItemClickListener(this);
        LinearLayoutManager linearHorizontalImagemanager = new LinearLayoutManager(this);
        linearHorizontalImagemanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRv.setLayoutManager(linearHorizontalImagemanager);
        assignmentSummaryImageAdapter = new AssignmentSummaryImageAdapter(this, imageArrayList);
        imageRv.setNestedScrollingEnabled(false);
        imageRv.setHasFixedSize(false);
        imageRv.setAdapter(assignmentSummaryImageAdapter);
        assignmentSummaryImageAdapter.setImageItemClickListener(this);
    }

    @Override
    public void onDeleteQuestionItemClickListener(View view, int index) {
        // The connection is checked before the dialog, so an offline tap never asks. The
        // server-side paper-question ID and the local question ID are both read now, together with
        // the index.
        if (Utility.checkInternetConnection(AssignmentSummaryActivity.this)) {
            confirmAlertDialog(assignmentSummeryQuestionModels.get(index).getPaperQuestionId(), index,
                    assignmentSummeryQuestionModels.get(index).getQuestionid());
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    /**
     * Only the Yes button acts; No closes the dialog and nothing changes.
     */
    private void confirmAlertDialog(String paperQuestionId, int index, String questionId) {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_delet))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callDeleteQuestionByPaperQuestionIdApi(preference.getHeader(), paperQuestionId, index, questionId);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    @Override
    public void onQuestionItemClickListener(View view, int index) {
        Intent intent = new Intent(AssignmentSummaryActivity.this, QuestionDisplayActivity.class);
        intent.putExtra("question", assignmentSummeryQuestionModels.get(index).getQuestionDescription());
        intent.putExtra("answer", assignmentSummeryQuestionModels.get(index).getQuestionAnswer());
        // Question numbers are one-based, so index 0 shows as question 1.
        intent.putExtra("questionNumber", index + 1);
        startActivityForResult(intent, Constants.REQUEST_CALENDER_VIEW_CALLBACK);
    }

    /**
     * Runs once, from initView. Both callbacks hide the progress dialog before anything else.
     * Results are appended to the existing lists rather than replacing them.
     */
    private void callGetAssignmentSummaryListApi(String header, RequestAssignmentSummaryModel requestAssignmentSummaryModel) {
        showDialog();
        apiInterface.GetAssignmentSummary(header, requestAssignmentSummaryModel).enqueue(new Callback<ResponseGetAssignmentSummaryModel>() {
            @Override
            public void onResponse(Call<ResponseGetAssignmentSummaryModel> call, Response<ResponseGetAssignmentSummaryModel> response) {
                hideDialog();
                // A 200 with a body is required; any other code, or a missing body, shows the
                // generic error. A 200 whose success flag is false shows the server's own message
                // instead.
                if (response.code() == 200 && response.body() != null) {
                    ResponseGetAssignmentSummaryModel responseGetAssignmentSummaryModel = response.body();
                    if (responseGetAssignmentSummaryModel.getSuccess() && responseGetAssignmentSummaryModel.getData() != null) {
                        EAPaperTemplateID = responseGetAssignmentSummaryModel.getData().getEAPaperTemplateID();
                        classHeadingTxt.setText(responseGetAssignmentSummaryModel.getData().getClassDetails());
                        // Instructions go into the map only when the server returned at least one;
                        // an empty result leaves no entry for this template until the user adds
                        // one.
                        if (responseGetAssignmentSummaryModel.getData().getInstructionList() != null && responseGetAssignmentSummaryModel.getData().getInstructionList().size() > 0) {
                            instructionListArrayList.addAll(responseGetAssignmentSummaryModel.getData().getInstructionList());
                            preference.instructionHaspMap.put(EAPaperTemplateID, instructionListArrayList);
                            instructionListAdapter.notifyDataSetChanged();
                        }
                        if (responseGetAssignmentSummaryModel.getData().getImgFileList() != null
                                && responseGetAssignmentSummaryModel.getData().getImgFileList().size() > 0) {
                            imageHeaderRelLay.setVisibility(View.VISIBLE);
                            // The title carries the count, e.g. three images show as 'Images (3)';
                            // the PDF title below follows the same pattern.
                            imageTitleTxt.setText("Images (" + responseGetAssignmentSummaryModel.getData().getImgFileList().size() + ")");
                            imageRv.setVisibility(View.VISIBLE);
                            imageArrayList.addAll(responseGetAssignmentSummaryModel.getData().getImgFileList());
                            assignmentSummaryImageAdapter.notifyDataSetChanged();

                        }
                        if (responseGetAssignmentSummaryModel.getData().getPdfFileList() != null
                                && responseGetAssignmentSummaryModel.getData().getPdfFileList().size() > 0) {
                            pdfHeaderRelLay.setVisibility(View.VISIBLE);
                            pdfTitleTxt.setText("PDF files (" + responseGetAssignmentSummaryModel.getData().getPdfFileList().size() + ")");
                            pdfRv.setVisibility(View.VISIBLE);
                            pdfArrayList.addAll(responseGetAssignmentSummaryModel.getData().getPdfFileList());
                            assignmentSummaryPDFAdapter.notifyDataSetChanged();

                        }
                        // Worked example: 2 PDFs and 3 images give fileCount 5, which is saved to
                        // preference. With no files at all, the stored count is left untouched.
                        int pdfCount = responseGetAssignmentSummaryModel.getData().getPdfFileList() != null
                                ? responseGetAssignmentSummaryModel.getData().getPdfFileList().size() : 0;
                        int imgCount = responseGetAssignmentSummaryModel.getData().getImgFileList() != null
                                ? responseGetAssignmentSummaryModel.getData().getImgFileList().size() : 0;
                        if (pdfCount > 0 || imgCount > 0) {
                            fileCount = pdfCount + imgCount;
                            preference.setFileCount(fileCount);
                            preference.save(AssignmentSummaryActivity.this);
                        }
                        if (responseGetAssignmentSummaryModel.getData().getQuestionData() != null && responseGetAssignmentSummaryModel.getData().getQuestionData().size() > 0) {
                            assignmentSummaryQuestionHeaderList.addAll(responseGetAssignmentSummaryModel.getData().getQuestionData());
                        }
                        // Each header's question list is appended in order to build the flat list.
                        // The null check is part of the loop condition, so a missing question-data
                        // list simply skips the loop.
                        for (int i = 0; responseGetAssignmentSummaryModel.getData().getQuestionData() != null && i < responseGetAssignmentSummaryModel.getData().getQuestionData().size(); i++) {
                            assignmentSummeryQuestionModels.addAll(responseGetAssignmentSummaryModel.getData().getQuestionData().get(i).getQuestionList());
                        }
                        // Notified even when no questions arrived, so the adapter always reflects
                        // the current list.
                        assignmentSummaryQuestionHeaderAdapter.notifyDataSetChanged();
                    } else {
                        Utility.showSnackBar(findViewById(android.R.id.content), responseGetAssignmentSummaryModel.getMessage());
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseGetAssignmentSummaryModel> call, Throwable t) {
                // Network or parsing failures land here: the call is cancelled, the dialog hidden
                // and the generic error shown.
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Removes a question on the server, then locally. The index was captured when the dialog
     * opened, so it must still point at the same entry when the response arrives.
     */
    private void callDeleteQuestionByPaperQuestionIdApi(String headerToken, String paperQuestionID, int index, String questionId) {
        showDialog();
        apiInterface.deleteQuestionByPaperQuestionId(headerToken, paperQuestionID).enqueue(new Callback<ResponseChangeStatus>() {
            @Override
            public void onResponse(Call<ResponseChangeStatus> call, Response<ResponseChangeStatus> response) {
                hideDialog();
                if (response.code() == 200 && response.body() != null) {
                    ResponseChangeStatus responseChangeStatus = response.body();
                    if (responseChangeStatus.getSuccess()) {
                        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.question_deleted_successfully));
                        try {
                            // Also drops the question from the local selection table for the
                            // current board. A database failure is only logged, so the screen
                            // still updates.
                            String whereClause = "boardID = ? and QuestionID = ?";
                            String[] whereArgs = new String[]{String.valueOf(preference.getBoardID()), String.valueOf(questionId)};
                            DBHelper.getInstance(AssignmentSummaryActivity.this).deleteWhereData("select_question_table", whereClause, whereArgs);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Removed from the flat list only; the header list is not touched until no
                        // questions are left.
                        assignmentSummeryQuestionModels.remove(index);
                        if (assignmentSummeryQuestionModels.size() == 0) {
                            assignmentSummaryQuestionHeaderList.clear();
                        }
                        // The proceed button is disabled only when no question headers, PDFs or
                        // images remain. The header list is emptied with the last question.
                        if (assignmentSummaryQuestionHeaderList.size() == 0 && pdfArrayList.size() == 0 && imageArrayList.size() == 0) {
                            proceedAssignStudentBtn.setClickable(false);
                            proceedAssignStudentBtn.setFocusableInTouchMode(false);
                            proceedAssignStudentBtn.setBackgroundResource(R.drawable.bg__disable_color);
                        }
                        assignmentSummaryQuestionHeaderAdapter.notifyDataSetChanged();
                        // Returns the list to its first item after the removal, so the view does
                        // not stay scrolled past the shorter content.
                        questionRv.scrollTo(0, 2);
                        questionRv.getLayoutManager().scrollToPosition(0);
                        questionRv.invalidate();
                        assignmentSummaryQuestionHeaderAdapter.notifyDataSetChanged();
                    } else {
                        Utility.showSnackBar(findViewById(android.R.id.content), responseChangeStatus.getMessage());
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseChangeStatus> call, Throwable t) {
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    @Override
    public void onRemovePDFItemClickedListener(int index) {
        // The material-file ID is read now, before the dialog, so the delete that follows targets
        // the file that was tapped.
        if (Utility.checkInternetConnection(AssignmentSummaryActivity.this)) {
            confirmAlertDialog(index, true, preference.getHeader(), pdfArrayList.get(index).getEASchoolMaterialFileId(), 1);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    @Override
    public void onRemoveImageItemClickedListener(int index) {
        if (Utility.checkInternetConnection(AssignmentSummaryActivity.this)) {
            confirmAlertDialog(index, false, preference.getHeader(), imageArrayList.get(index).getEASchoolMaterialFileId(), 2);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    /**
     * Deletes a PDF when isDeletePDF is true, otherwise an image, once the user confirms.
     */
    private void confirmAlertDialog(int index, boolean isDeletePDF, String header, String fileId, int position) {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_delet))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteImageandPdf(index, isDeletePDF, header, fileId);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    @Override
    public void onShowImageItemClickedListener(int index) {
        Intent intent = new Intent(AssignmentSummaryActivity.this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        // The image's file path reaches the viewer through a bundle under
        // Constants.PARAM_IMAGE_URL.
        bundle.putString(Constants.PARAM_IMAGE_URL, imageArrayList.get(index).getFilePath());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onShowPDFItemClickedListener(int index) {
        // The path is stored before the permission check because, when permissions are missing,
        // the open happens later from onRequestPermissionsResult.
        pdfPath = pdfArrayList.get(index).getFilePath();
        checkReadWriteStoragePermission();
    }

    /**
     * Takes the local name from the last path segment, e.g. '.../docs/week1.pdf' gives
     * 'week1.pdf', and looks for it in the fixed folder under external storage. A file that is
     * already there opens at once; otherwise it is downloaded first. Matching is by name only, so
     * two URLs ending in the same name share one local file. An empty path does nothing.
     */
    private void readWriteStoragePermissionAllow() {
        if (!TextUtils.isEmpty(pdfPath)) {
            String[] pdfpath = pdfPath.split("/");
            String fileName = pdfpath[pdfpath.length - 1];
            if (checkFileDownloadOrNot(fileName)) {
                File file = new File(Environment.getExternalStorageDirectory() + "/CodePlayon/" + fileName);
                showFile("application/pdf", file);
            } else {
                new AssignmentSummaryActivity.DownLoadMediaTask(pdfPath, fileName).execute();
            }
        }
    }

    /**
     * Downloads one PDF into the fixed external-storage folder and opens it when done. Success is
     * not passed through the result, which is always null; onPostExecute decides by checking
     * whether the file exists.
     */
    class DownLoadMediaTask extends AsyncTask<Void, String, String> {
        File apkStorage = null;
        File outputFile = null;
        String path;
        String fileName;

        public DownLoadMediaTask(String pdfpath, String fileName) {
            path = pdfpath;
            this.fileName = fileName;
            String file_name = pdfpath.substring(pdfpath.lastIndexOf('/'), pdfpath.length());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downLoadPdf();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(path);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                // Any status other than 200 is turned into an exception, so the catch block
                // removes any output file and the download counts as failed.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception("HTTP " + c.getResponseCode());
                }
                boolean isSDPresent = new CheckForSDCard().isSDCardPresent();
                if (isSDPresent) {
                    apkStorage = new File(Environment.getExternalStorageDirectory() + "/CodePlayon");
                } else
                    Toast.makeText(AssignmentSummaryActivity.this, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();

                // Creates only the last directory level; its parent is the external storage root.
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e("CreatFile", "Directory Created.");

                }
                outputFile = new File(apkStorage, fileName);
                // A file that already has this name is overwritten, because the output stream
                // opens it from the start.
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }
                fos = new FileOutputStream(outputFile);

                is = c.getInputStream();
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();
            } catch (Exception e) {
                // A failure part way through deletes the partly written file, so the existence
                // check in onPostExecute reports an error instead of opening a broken PDF.
                e.printStackTrace();
                if (outputFile != null) {
                    outputFile.delete();
                }
                outputFile = null;

            } finally {
                // Streams and connection are closed here whatever happened; closing a stream that
                // the try block already closed has no effect.
                try {
                    if (fos != null) fos.close();
                } catch (Exception ignored) {
                }
                try {
                    if (is != null) is.close();
                } catch (Exception ignored) {
                }
                if (c != null) c.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideDialog();
            // Opens the PDF when the file exists; otherwise shows the generic error.
            boolean isDownload = checkFileDownloadOrNot(fileName);
            if (isDownload) {
                openPdf(fileName);
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        }
    }

    /**
     * True whenever a file with this name exists in the fixed folder; its size and content are not
     * checked.
     */
    public boolean checkFileDownloadOrNot(String filename) {
        File file = new File(Environment.getExternalStorageDirectory() + "/CodePlayon/" + filename);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the read/write request code is handled; an empty result array, which the platform
        // returns when the request is interrupted, does nothing.
        if (requestCode == Constants.PERMISSION_REQUEST_READ_WRITE) {
            if (grantResults.length > 0) {
                boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // grantResults follows the order of the permission array sent in
                // checkReadWriteStoragePermission: index 0 is read storage and index 1 is write
                // storage. Keep both arrays in the same order.
                boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // Both grants are needed; anything less goes to readWriteStoragePermissionDeny,
                // which takes no action.
                if (readAccepted && writeAccepted) {
                    readWriteStoragePermissionAllow();
                } else {
                    readWriteStoragePermissionDeny();
                }
            }
        }
    }

    /**
     * Asks for both storage permissions together when either one is missing, so the answer arrives
     * in onRequestPermissionsResult; with both already held, it opens the PDF immediately.
     */
    private void checkReadWriteStoragePermission() {
        int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED || writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    Constants.PERMISSION_REQUEST_READ_WRITE);
        } else {
            readWriteStoragePermissionAllow();
        }
    }

    private void readWriteStoragePermissionDeny() {

    }

    /**
     * Used after a download. A missing PDF viewer is reported by catching
     * ActivityNotFoundException from startActivity.
     */
    public void openPdf(String name) {
        File file = new File(Environment.getExternalStorageDirectory() + "/CodePlayon/" + name);
        Uri path = Uri.fromFile(file);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(path, "application/pdf");
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(AssignmentSummaryActivity.this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used for a file that is already present. It checks resolveActivity before starting, so a
     * missing viewer gives a toast rather than an exception, and NO_HISTORY keeps the viewer out
     * of the back stack once the user leaves it.
     */
    public void showFile(String FILE_EXTENSION, File tagetFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(tagetFilePath.toString())), FILE_EXTENSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(AssignmentSummaryActivity.this, "No suitable app found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes a PDF or image on the server and mirrors the result locally only on success. The
     * deleted-image flag in preference is set for either file type.
     */
    public void deleteImageandPdf(int index, boolean isDeletePDF, String header, String fileId) {
        {
            showDialog();
            apiInterface.deleteImageAndPdfByEASchoolMaterialFileId(header, fileId).enqueue(new Callback<ResponseChangeStatus>() {
                @Override
                public void onResponse(Call<ResponseChangeStatus> call, Response<ResponseChangeStatus> response) {
                    hideDialog();
                    if (response.code() == 200 && response.body() != null) {
                        ResponseChangeStatus responseChangeStatus = response.body();
                        if (responseChangeStatus.getSuccess()) {
                            preference.setDeleteImage(true);
                            preference.save(AssignmentSummaryActivity.this);
                            if (isDeletePDF) {
                                pdfArrayList.remove(index);
                                assignmentSummaryPDFAdapter.notifyDataSetChanged();
                                // Scroll is reset to the first item after the removal.
                                pdfRv.scrollTo(2, 2);
                                pdfRv.getLayoutManager().scrollToPosition(0);
                                pdfRv.invalidate();
                                assignmentSummaryPDFAdapter.notifyDataSetChanged();
                                // When the last PDF goes, the list and its header row are hidden
                                // together; the image branch does the same for images.
                                if (pdfArrayList.size() == 0) {
                                    pdfRv.setVisibility(View.GONE);
                                    pdfHeaderRelLay.setVisibility(View.GONE);
                                }

                            } else {
                                imageArrayList.remove(index);
                                assignmentSummaryImageAdapter.notifyDataSetChanged();
                                imageRv.scrollTo(2, 2);
                                imageRv.getLayoutManager().scrollToPosition(0);
                                imageRv.invalidate();
                                assignmentSummaryImageAdapter.notifyDataSetChanged();
                                if (imageArrayList.size() == 0) {
                                    imageRv.setVisibility(View.GONE);
                                    imageHeaderRelLay.setVisibility(View.GONE);
                                }
                            }
                            // Same rule as after a question delete: proceed is disabled only when
                            // questions, PDFs and images are all gone.
                            if (assignmentSummaryQuestionHeaderList.size() == 0 && pdfArrayList.size() == 0 && imageArrayList.size() == 0) {
                                proceedAssignStudentBtn.setClickable(false);
                                proceedAssignStudentBtn.setFocusableInTouchMode(false);
                                proceedAssignStudentBtn.setBackgroundResource(R.drawable.bg__disable_color);
                            }
                            // Both titles are rewritten after any file delete, e.g. deleting one
                            // of three PDFs shows 'PDF files (2)'.
                            pdfTitleTxt.setText("PDF files (" + pdfArrayList.size() + ")");
                            imageTitleTxt.setText("Images (" + imageArrayList.size() + ")");
                            // Worked example: fileCount 5 becomes 4 and is saved. When it is
                            // already 0, including when the summary had no files, nothing is
                            // saved.
                            if (fileCount > 0) {
                                fileCount = fileCount - 1;
                                preference.setFileCount(fileCount);
                                preference.save(AssignmentSummaryActivity.this);
                            }
                        } else {
                            Utility.showSnackBar(findViewById(android.R.id.content), responseChangeStatus.getMessage());
                        }
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                }

                @Override
                public void onFailure(Call<ResponseChangeStatus> call, Throwable t) {
                    call.cancel();
                    hideDialog();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; the upload is then queued only when instructions were
        // changed and a connection exists.
        super.onBackPressed();
        if (isInstructionEdit) {
            if (Utility.checkInternetConnection(AssignmentSummaryActivity.this)) {
                uploadInstruction(EAPaperTemplateID);

            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }

        }
        finish();

    }

    public void onClick(View v) {

        switch (v.getId()) {
            // Queues the instruction upload only when online and instructions changed, then always
            // returns result code 101 to the caller.
            case R.id.im_back:
                if (Utility.checkInternetConnection(AssignmentSummaryActivity.this)) {
                    if (isInstructionEdit) {
                        uploadInstruction(EAPaperTemplateID);

                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));

                }
                setResult(101, new Intent());
                finish();
                break;
            case R.id.addInstructionBtn:
                // Blank or whitespace-only text is rejected; accepted text is stored as typed,
                // without trimming.
                if (instructionEdt.getText().toString().trim().length() != 0) {
                    Utility.hideSoftKeyboard(AssignmentSummaryActivity.this, instructionEdt);
                    isInstructionEdit = true;
                    // The button label decides the mode. The add label appends a new instruction;
                    // the edit label rewrites the one at editPosition and switches the label back
                    // to add.
                    if (addInstructionBtn.getText().toString().trim().equals(getResources().getString(R.string.add_instruction))) {
                        InstructionList instructionList = new InstructionList();
                        instructionList.setInstruction(instructionEdt.getText().toString());
                        instructionListArrayList.add(instructionList);
                        Toast.makeText(AssignmentSummaryActivity.this, "Instruction added Successfully", Toast.LENGTH_SHORT).show();
                        instructionEdt.setText("");
                    } else if (addInstructionBtn.getText().toString().trim().equals(getResources().getString(R.string.edit_instruction))) {
                        instructionListArrayList.get(editPosition).setInstruction(instructionEdt.getText().toString());
                        instructionEdt.setText("");
                        addInstructionBtn.setText(getResources().getString(R.string.add_instruction));
                        Toast.makeText(AssignmentSummaryActivity.this, "Instruction edited successfully", Toast.LENGTH_SHORT).show();
                    }
                    // The map entry is refreshed in both modes, so it always holds this screen's
                    // list under the template ID from the response.
                    preference.instructionHaspMap.put(EAPaperTemplateID, instructionListArrayList);
                    instructionListAdapter.notifyDataSetChanged();
                    addInstructionRv.scrollTo(0, 3);
                    addInstructionRv.getLayoutManager().scrollToPosition(0);
                    addInstructionRv.invalidate();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "please enter instruction");
                }
                break;

            case R.id.proceedAssignStudentBtn:
                // Queues the instruction upload every time, edited or not. It then opens student
                // assignment with the class heading, the stored institute and academic-year IDs,
                // and the IDs from the launching Intent.
                uploadInstruction(EAPaperTemplateID);
                Intent intent = new Intent(AssignmentSummaryActivity.this, AssignStudentActivity.class);
                intent.putExtra("header", classHeadingTxt.getText().toString().trim());
                intent.putExtra("instituteID", preference.getInstituteID());
                intent.putExtra("AcademicYearID", preference.getAcademicYearID());
                intent.putExtra("EAExamAssignID", stEAExamAssignID);
                intent.putExtra("sectionID", sectionID);
                intent.putExtra("classID", classID);
                intent.putExtra("subjectID", subjectID);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEditInstructionItemClickedListener(int index) {
        // Enters edit mode: remembers the index, loads the text and shows the keyboard; the next
        // add-button tap applies the edit. The cursor goes to the end of the trimmed text, so with
        // 'Read ch 2  ' it lands before the two trailing spaces.
        editPosition = index;
        addInstructionBtn.setText(getResources().getString(R.string.edit_instruction));
        instructionEdt.setText(instructionListArrayList.get(index).getInstruction());
        instructionEdt.requestFocus();
        instructionEdt.setSelection(instructionEdt.getText().toString().trim().length());
        addInstructionRv.scrollToPosition(0);
        Utility.showSoftKeyboard(AssignmentSummaryActivity.this, instructionEdt);
    }

    @Override
    public void onRemoveInstructionItemClickedListener(int index) {
        // No connection check here: removing an instruction stays local until the upload job runs.
        confirmDeleteInstructionAlertDialog(index);
    }

    private void confirmDeleteInstructionAlertDialog(int index) {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_delet))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Marks instructions as changed, so leaving the screen queues an upload.
                        isInstructionEdit = true;
                        instructionListArrayList.remove(index);
                        // While an edit is pending, editPosition is kept on the same instruction.
                        // Example: while editing index 3, deleting index 1 moves editPosition to
                        // 2. Deleting index 3 itself clears the editor and restores the add label,
                        // and deleting a later index changes nothing.
                        if (addInstructionBtn.getText().toString().trim().equals(getResources().getString(R.string.edit_instruction))) {
                            if (index == editPosition) {
                                instructionEdt.setText("");
                                addInstructionBtn.setText(getResources().getString(R.string.add_instruction));
                            } else if (index < editPosition) {
                                editPosition--;
                            }
                        }
                        preference.instructionHaspMap.put(EAPaperTemplateID, instructionListArrayList);
                        instructionListAdapter.notifyDataSetChanged();
                        addInstructionRv.scrollTo(0, 2);
                        addInstructionRv.getLayoutManager().scrollToPosition(0);
                        addInstructionRv.invalidate();
                        Toast.makeText(AssignmentSummaryActivity.this, "Instruction deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Queues a one-time InstructionWorkerManager job whose only input is the template ID, under
     * the key EAPaperTemplateID; the instructions themselves are not in the input data. The job
     * belongs to WorkManager, not this activity, so it can run after finish.
     */
    protected void uploadInstruction(String EAPaperTemplateID) {
        Data myData = new Data.Builder()
                .putString("EAPaperTemplateID", EAPaperTemplateID)
                .build();
        OneTimeWorkRequest myWorkRequest =
                new OneTimeWorkRequest.Builder(InstructionWorkerManager.class)
                        .setInputData(myData)
                        .build();

        if (WorkManager.getInstance() != null) {
            WorkManager.getInstance()
                    .enqueue(myWorkRequest);

        }
    }
}
