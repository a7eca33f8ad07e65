package com.velvitec.teacher.homework;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.adapter.GiveAssignMentChapterAdapter;
import com.velvitec.teacher.database.QuestionSelectionDBController;
import com.velvitec.teacher.gallery.GalleryWithFolderNameActivity;
import com.velvitec.teacher.homework.adapter.ShowUploadedFileAdapter;
import com.velvitec.teacher.homework.model.GiveAssignMentPostData;
import com.velvitec.teacher.homework.model.LocalUploadFileModel;
import com.velvitec.teacher.homework.model.SaveQuestionMainModel;
import com.velvitec.teacher.model.RequestAssignmentSummaryModel;
import com.velvitec.teacher.model.ResponseChangeStatus;
import com.velvitec.teacher.model.ResponseGetAssignmentSummaryModel;
import com.velvitec.teacher.model.SaveQuestionListPostChildModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork.RfDeleteHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.PaperSetChapterList;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.RfGiveAssinmentMain;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.TextBookChapterList;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionDataAssignList;
import com.velvitec.teacher.utility.AlertPopupDailog;
import com.velvitec.teacher.utility.AlertPopupDailogInterface;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.EqualSpacingItemDecoration;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for its own views, for the leave-without-saving dialog through
 * onClickDailogYesButton, for chapter row taps through onItemClick and for uploaded file taps
 * through onShowImageAndPdfItemClickedListener.
 */
public class GiveAssignmentActivity extends BaseActvitity implements View.OnClickListener, AlertPopupDailogInterface, GiveAssignMentChapterAdapter.onChapterClick, ShowUploadedFileAdapter.OnUploadFileItemClickListener {
    ShowUploadedFileAdapter showUploadedFileAdapter;
    LinearLayout uploadLinLay;
    private RelativeLayout relativeTextbook;
    private ImageView imgNext;
    private RecyclerView recyclerViewAssignmentTextBookQuestion;
    private GiveAssignMentChapterAdapter giveAssignMentChapterAdapter;
    private CardView cardviewQuestionBank, cardviewTextBook;
    private TextView tvTextbookCount, tvTextbookName;
    private RelativeLayout relativeGoldenSource;
    Bitmap bm;
    private String subjectID;
    private TextView tvQuesCountGolden;
    View dividerView;
    private ImageView im_back;
    Preference preference;
    BottomSheetDialog bottomSheetDialog;
    private TextView tx_header;
    private TextView tvQuesCount;
    private String stclassAndSubjectName;
    private TextView tx_className;
    private RecyclerView uploadedRv;
    private String eaPaperTemplateID;
    private String boardID;
    private String mediunID;
    private String instituteID;
    private boolean isOMRPaper = false;
    private ProgressDialog dialog;
    APIInterface apiInterface;
    /**
     * Stored-question count as last read by setBottomQuestionCount. The next button uses this
     * cached value, so it is only as fresh as the last resume, picker result or upload.
     */
    long questionCount;
    List<RfQuestionDataAssignList> rfQuestionDataListsdataBase;
    private String classID;
    /**
     * Question-bank chapters from the chapter fetch. It stays null when no successful response has
     * arrived, and is then passed as a null extra to the screens opened below.
     */
    private List<PaperSetChapterList> paperSetChapterList;
    File capturedFile;
    private List<TextBookChapterList> textBookChapterList;
    private ProgressDialog progressDialog;
    /**
     * The list instance the chapter adapter was built with. It is filled with addAll rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<TextBookChapterList> textBookChapterListFinal;
    private String stEAExamAssignID;
    private String sectionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_assignment_textbook);
        initilized();
        // Rebuilds the camera target from the path saved in onSaveInstanceState, so a photo taken
        // while the activity was recreated can still be found when the result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("capturedFile") != null) {
            capturedFile = new File(savedInstanceState.getString("capturedFile"));
        }
        giveAssignmentDataList();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capturedFile != null) {
            outState.putString("capturedFile", capturedFile.getAbsolutePath());
        }
    }

    private void initilized() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        dialog = new ProgressDialog(GiveAssignmentActivity.this);
        rfQuestionDataListsdataBase = new ArrayList<>();
        textBookChapterList = new ArrayList<>();
        textBookChapterListFinal = new ArrayList<>();

        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        relativeTextbook = findViewById(R.id.relativeTextbook);
        cardviewQuestionBank = findViewById(R.id.cardviewQuestionBank);
        cardviewTextBook = findViewById(R.id.cardviewTextBook);
        tvTextbookCount = findViewById(R.id.tvTextbookCount);
        tvTextbookName = findViewById(R.id.tvTextbookName);
        imgNext = findViewById(R.id.imgNext);
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tx_header);
        tx_header.setText(getResources().getString(R.string.give_assignment));
        tvQuesCountGolden = findViewById(R.id.tvQuesCountGolden);

        tvQuesCount = findViewById(R.id.tvQuesCount);
        tx_className = findViewById(R.id.tx_className);
        relativeGoldenSource = findViewById(R.id.relativeGoldenSource);
        uploadLinLay = (LinearLayout) findViewById(R.id.uploadLinLay);
        recyclerViewAssignmentTextBookQuestion = findViewById(R.id.recyclerViewAssignmentTextBookQuestion);
        recyclerViewAssignmentTextBookQuestion.setLayoutManager(new LinearLayoutManager(GiveAssignmentActivity.this));
        recyclerViewAssignmentTextBookQuestion.addItemDecoration(new EqualSpacingItemDecoration(20, 1));

        dividerView = (View) findViewById(R.id.dividerView);

        uploadedRv = (RecyclerView) findViewById(R.id.uploadedRv);
        // Starts the next button in its inactive look with the no-question text.
        // setBottomQuestionCount replaces both once the counts are known.
        imgNext.setImageResource(R.drawable.ic_next_deselect);
        tvQuesCountGolden.setText(getResources().getString(R.string.no_question_added));
        setOnClickListener();
        setAdapter();
        // Runs after the views are bound because it writes the class name into tx_className.
        getIntentData();


        setAdapterUploadeFile();
        // Clears the delete flag so the first onResume does not reload the file list.
        preference.setDeleteImage(false);
        preference.save(GiveAssignmentActivity.this);
    }

    /**
     * Reads the IDs passed by the caller. Any missing extra stays null and is sent as null in the
     * chapter request and in every intent built below.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            stclassAndSubjectName = intent.getStringExtra("className");
            classID = intent.getStringExtra("classID");
            subjectID = intent.getStringExtra("subjectID");
            eaPaperTemplateID = intent.getStringExtra("eAPaperTemplateID");
            stEAExamAssignID = intent.getStringExtra("stEAExamAssignID");
            sectionID = intent.getStringExtra("sectionID");


            tx_className.setText(stclassAndSubjectName);

        }
    }

    private void setAdapter() {
        giveAssignMentChapterAdapter = new GiveAssignMentChapterAdapter(GiveAssignmentActivity.this, textBookChapterListFinal);
        recyclerViewAssignmentTextBookQuestion.setAdapter(giveAssignMentChapterAdapter);
        giveAssignMentChapterAdapter.setOnItemClickListener(this);
    }

    private void setAdapterUploadeFile() {
        uploadedRv.setLayoutManager(new LinearLayoutManager(GiveAssignmentActivity.this));

        // Binds the adapter to the current list object. getImageListApi replaces that object, so
        // it calls this method again to rebind.
        showUploadedFileAdapter = new ShowUploadedFileAdapter(GiveAssignmentActivity.this, localUploadFileModelArrayList);
        uploadedRv.setAdapter(showUploadedFileAdapter);
        showUploadedFileAdapter.setUploadFileItemClickListener(this);

    }


    private void setOnClickListener() {
        im_back.setOnClickListener(this);
        relativeGoldenSource.setOnClickListener(this);
        uploadLinLay.setOnClickListener(this);

        imgNext.setOnClickListener(this);
        relativeTextbook.setOnClickListener(this);
    }

    private boolean onActvity;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                callBackButton();
                break;
            case R.id.imgNext:

                // The list size reflects the last reload, and questionCount the last
                // setBottomQuestionCount.
                if (localUploadFileModelArrayList.size() > 0 && questionCount > 0) {
                    callSaveQuestionListApi();
                    break;
                } else if (localUploadFileModelArrayList.size() > 0) {
                    Intent intent = new Intent(GiveAssignmentActivity.this, AssignmentSummaryActivity.class);
                    intent.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                    intent.putExtra("classID", classID);
                    intent.putExtra("subjectID", subjectID);
                    intent.putExtra("stEAExamAssignID", stEAExamAssignID);
                    intent.putExtra("sectionID", sectionID);
                    startActivity(intent);
                }
                if (questionCount > 0) {
                    callSaveQuestionListApi();
                }
                break;
            case R.id.relativeGoldenSource:
                // Passes the question-bank chapters and the same IDs to GoldenSourceActivity. The
                // class name is sent twice, as className and as header.
                Intent intent = new Intent(GiveAssignmentActivity.this, GoldenSourceActivity.class);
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
            case R.id.relativeTextbook:
                // Same extras as the question-bank screen, but it carries the full textbook
                // chapter list instead.
                Intent intent2 = new Intent(GiveAssignmentActivity.this, GiveAssignmentActivityBookChapter.class);
                intent2.putExtra("textBookChapterList", (Serializable) textBookChapterListFinal);
                intent2.putExtra("className", stclassAndSubjectName);
                intent2.putExtra("subjectID", subjectID);
                intent2.putExtra("classID", classID);
                intent2.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                intent2.putExtra("stEAExamAssignID", stEAExamAssignID);
                intent2.putExtra("sectionID", sectionID);
                intent2.putExtra("header", stclassAndSubjectName);
                startActivity(intent2);
                break;
            case R.id.uploadLinLay:
                // The source picker opens only after read storage, write storage and camera
                // permissions are all granted.
                checkReadWriteStorageCameraPermission();

                break;
            default:
                break;

        }

    }

    /**
     * Leaving goes through a confirmation dialog. Only its yes button, through
     * onClickDailogYesButton, finishes the activity.
     */
    private void callBackButton() {

        AlertPopupDailog alertPopupDailog = new AlertPopupDailog(GiveAssignmentActivity.this, GiveAssignmentActivity.this);

        alertPopupDailog.openAlertDailog("", getResources().getString(R.string.assignment_not_save));

    }

    private void checkReadWriteStorageCameraPermission() {

        int hasReadExternalPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWriteExternalPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);

        // All three must be granted. If even one is missing, all three are requested again
        // together.
        if (hasReadExternalPermission == PackageManager.PERMISSION_GRANTED && hasWriteExternalPermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
            readWriteStoragePermissionAllow();
        } else {
            ActivityCompat.requestPermissions(GiveAssignmentActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, Constants.PERMISSION_REQUEST_CAMERA_GALLERY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Indexes 0, 1 and 2 follow the order of the request array in
        // checkReadWriteStorageCameraPermission: read storage, write storage, camera. An empty
        // result, as when the request is interrupted, does nothing.
        if (requestCode == Constants.PERMISSION_REQUEST_CAMERA_GALLERY) {
            if (grantResults.length > 0) {
                boolean readPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writepermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermissionGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (readPermissionGranted && writepermissionGranted && cameraPermissionGranted) {
                    readWriteStoragePermissionAllow();
                } else {
                    readWriteStoragePermissionDeny();
                }
            }
        }
    }

    /**
     * Resets the delete flag before showing the picker, so the onResume after the picker returns
     * does not reload the file list.
     */
    private void readWriteStoragePermissionAllow() {
        preference.setDeleteImage(false);
        preference.save(GiveAssignmentActivity.this);
        DailogImageGallery();
    }

    /**
     * Board, medium and institute IDs come from Preference, while subject, class and template IDs
     * come from the intent, so getIntentData must have run first. isOMRPaper is only ever false in
     * this class.
     */
    private void giveAssignmentDataList() {
        boardID = preference.getBoardID();
        mediunID = preference.getMediumID();
        instituteID = preference.getInstituteID();

        GiveAssignMentPostData requestAssignmentData = new GiveAssignMentPostData(instituteID, subjectID, boardID, mediunID, classID, eaPaperTemplateID, isOMRPaper);

        callgiveAssignMentApi(preference.getHeader(), requestAssignmentData);

    }

    private void callgiveAssignMentApi(String header, GiveAssignMentPostData requestAssignmentData) {
        // Shows the progress dialog and hides it on every outcome. Only codes 200 and 500 get
        // handling; any other code just hides the dialog.
        showDialog();


        Call<RfGiveAssinmentMain> callApi = apiInterface.rfgiveAssigmentList(preference.getHeader(), requestAssignmentData);
        callApi.enqueue(new Callback<RfGiveAssinmentMain>() {
            @Override
            public void onResponse(Call<RfGiveAssinmentMain> call, Response<RfGiveAssinmentMain> response) {
                hideDialog();
                int code = response.code();
                switch (code) {
                    case 200:

                        try {
                            RfGiveAssinmentMain assignmentMain = response.body();

                            // When success is false nothing is added, so the textbook list stays
                            // empty and the question-bank list keeps its earlier value, and below
                            // the textbook card is hidden, along with the question-bank card when
                            // that list is null or empty. A null body throws here and is caught
                            // below, which also skips the card hiding and the adapter refresh.
                            if (assignmentMain.getSuccess()) {
                                textBookChapterList = assignmentMain.getTextbookAndGoldenSourceList().getTextBookChapterList();
                                // Appended into the adapter's own list rather than assigned, so
                                // notifyDataSetChanged shows these rows.
                                textBookChapterListFinal.addAll(textBookChapterList);

                                paperSetChapterList = assignmentMain.getTextbookAndGoldenSourceList().getPaperSetChapterList();
                                if (assignmentMain.getTextbookAndGoldenSourceList().getPaperSetChapterList() != null && assignmentMain.getTextbookAndGoldenSourceList().getPaperSetChapterList().size() > 0) {
                                    // The label is plural only above one: 3 chapters give "3
                                    // Chapters", 1 gives "1 Chapter". With no chapters the text
                                    // keeps the no-question string set in initilized.
                                    if (assignmentMain.getTextbookAndGoldenSourceList().getPaperSetChapterList().size() > 1) {

                                        tvQuesCountGolden.setText(assignmentMain.getTextbookAndGoldenSourceList().getPaperSetChapterList().size() + " Chapters");
                                    } else {
                                        tvQuesCountGolden.setText(assignmentMain.getTextbookAndGoldenSourceList().getPaperSetChapterList().size() + " Chapter");
                                    }
                                }
                            }

                            if (textBookChapterListFinal.size() > 1 && textBookChapterListFinal != null) {

                                // Same plural rule for textbooks: 2 give "2 Textbooks", while 1 or
                                // 0 give the singular, and at 0 the card is hidden just below.
                                tvTextbookCount.setText(textBookChapterListFinal.size() + " Textbooks");
                            } else {
                                tvTextbookCount.setText(textBookChapterListFinal.size() + " Textbook");
                            }

                            // An empty textbook list hides its card, and an empty or null
                            // question-bank list hides its card, so neither source can be opened
                            // with nothing in it.
                            if (textBookChapterListFinal.size() == 0)
                                cardviewTextBook.setVisibility(View.GONE);
                            if (paperSetChapterList == null || paperSetChapterList.size() == 0)
                                cardviewQuestionBank.setVisibility(View.GONE);

                            giveAssignMentChapterAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;
                    // A 500 shows the generic error. The lists stay empty and both cards stay
                    // visible.
                    case 500:
                        Utility.showErrorSnackBar(GiveAssignmentActivity.this.findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;

                }
            }

            @Override
            public void onFailure(Call<RfGiveAssinmentMain> call, Throwable t) {
                call.cancel();
                hideDialog();

                Utility.showErrorSnackBar(GiveAssignmentActivity.this.findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(GiveAssignmentActivity.this, ExerciseGivenAssignmentActivity.class);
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

    private void readWriteStoragePermissionDeny() {
        showSettingsDialog();
    }

    private void showSettingsDialog() {
        // Shown when any of the three permissions is refused. Its positive button opens this app's
        // page in system settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(GiveAssignmentActivity.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // onActivityResult has no branch for request code 101, so returning from settings does
        // nothing until the upload area is tapped again.
        startActivityForResult(intent, 101);
    }


    //for imageselection
    private LinearLayout linear_gallery, linear_camera, linear_fileExplorer;
    /**
     * Uploaded files shown in uploadedRv. getImageListApi replaces the whole list from the server,
     * and its size is the count saved through setFileCount.
     */
    ArrayList<LocalUploadFileModel> localUploadFileModelArrayList = new ArrayList<>();
    /**
     * File count read back from Preference in setBottomQuestionCount, not the list size itself.
     */
    private int intFileCount;
    /**
     * Running total in decimal megabytes. It is reset and rebuilt from the server sizes on each
     * reload, and each new pick or camera shot adds to it.
     */
    double fileSizeInMb = 0.0;

    private void DailogImageGallery() {
        // A new sheet is built on each call. Each of its three options closes the sheet before
        // starting the gallery, the camera or the PDF picker.
        bottomSheetDialog = new BottomSheetDialog(GiveAssignmentActivity.this);
        bottomSheetDialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = bottomSheetDialog.findViewById(R.id.linear_gallery);
        linear_camera = bottomSheetDialog.findViewById(R.id.linear_camera);
        linear_fileExplorer = bottomSheetDialog.findViewById(R.id.linear_fileExplorer);

        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();
                // Free slots out of 15. The gallery opens unless exactly 15 files are listed.
                // fileSizeInMb carries the megabytes of the listed files and any added since.
                int mSelectedFilesSize = 15 - localUploadFileModelArrayList.size();
                if (mSelectedFilesSize != 0) {
                    Intent intent = new Intent(GiveAssignmentActivity.this, GalleryWithFolderNameActivity.class);
                    intent.putExtra(Constants.SELECTCOUNT, mSelectedFilesSize);
                    intent.putExtra(Constants.FILE_SIZE, fileSizeInMb);
                    startActivityForResult(intent, Constants.REQUEST_IMAGE_CALLBACK);
                }
            }
        });
        linear_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCamera();

                bottomSheetDialog.dismiss();
            }
        });
        linear_fileExplorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // Same 15-slot rule as the gallery option.
                int mSelectedFilesSize = 15 - localUploadFileModelArrayList.size();
                if (mSelectedFilesSize != 0) {
                    Intent intent = new Intent(GiveAssignmentActivity.this, OpenPDFGalleryActivity.class);
                    intent.putExtra(Constants.SELECTCOUNT, mSelectedFilesSize);
                    intent.putExtra(Constants.FILE_SIZE, fileSizeInMb);

                    startActivityForResult(intent, Constants.REQUEST_FILE_PDF_CALLBACK);
                }

            }
        });

        bottomSheetDialog.show();
    }

    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    private int REQUEST_PDF = 3;

    public void callCamera() {
        // Nothing happens when no app can handle the capture intent.
        Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (callCameraApplicationIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = getImageFile();
                // Kept in a field because the camera writes to this file through EXTRA_OUTPUT.
                // onActivityResult reads the file from here, not from the result intent.
                capturedFile = photoFile;
                if (photoFile == null)
                    return;
            } catch (IOException e) {
                return;
            }
            // The camera app gets a content Uri from FileProvider. The authority must match a
            // provider declared for this app, or getUriForFile throws.
            Uri capturedImageUri = FileProvider.getUriForFile(GiveAssignmentActivity.this, "com.velvitec.teacher.provider", photoFile);
            callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
            startActivityForResult(callCameraApplicationIntent, Constants.REQUEST_CAMERA_CODE);
        }
    }

    private File getImageFile() throws IOException {
        // The name is JPEG_, the local date and time, and an underscore. createTempFile then adds
        // a unique number and the .jpg suffix, so two shots taken in the same second still get
        // different files in the app's own Pictures folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(imageFileName, ".jpg", storageDirectory);
        return file;
    }

    private String result = "";
    private final List<BroadcastReceiver> downloadReceivers = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_FILE_PDF_CALLBACK) {
                if (data != null) {
                    if (Utility.checkInternetConnection(GiveAssignmentActivity.this)) {

                        setBottomQuestionCount();
                        // The picker returns parallel arrays of paths, types and names. The upload
                        // uses the paths with one fixed MIME type for the whole batch.
                        setRequestForUploading(data.getStringArrayExtra(Constants.FILEPATH), data.getStringArrayExtra(Constants.FILETYPE), data.getStringArrayExtra(Constants.FILE_NAME), "application/pdf");
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));

                    }
                }
            } else if (requestCode == Constants.REQUEST_IMAGE_CALLBACK) {
                if (data != null) {
                    if (Utility.checkInternetConnection(GiveAssignmentActivity.this)) {

                        setRequestForUploading(data.getStringArrayExtra(Constants.FILEPATH), data.getStringArrayExtra(Constants.FILETYPE), data.getStringArrayExtra(Constants.FILE_NAME), "image/*");
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                    }
                }

            } else {
                try {
                    // capturedFile is set by callCamera and kept across recreation. Any exception
                    // in this branch is caught and dropped, so a failure here shows no message.
                    if (requestCode == Constants.REQUEST_CAMERA_CODE) {
                        if (capturedFile.exists()) {
                            String filepath = capturedFile.getAbsolutePath();
                            if (filepath.length() > 0) {
                                File file = new File(filepath);
                                // Bytes times 0.000001 gives decimal megabytes, so 3,500,000 bytes
                                // adds 3.5. The total covers the listed files and any added since
                                // the last reload. The camera shot is uploaded only while the
                                // total stays at or below 25.0.
                                fileSizeInMb += (double) file.length() * 0.000001;
                                if (fileSizeInMb <= 25.0) {
                                    List<MultipartBody.Part> parts = new ArrayList<>();
                                    LocalUploadFileModel localUploadFileModel = new LocalUploadFileModel();
                                    localUploadFileModel.setPath(filepath);
                                    localUploadFileModel.setType(Constants.FILE_IMAGE);
                                    localUploadFileModel.setFileName(Constants.FILE_NAME);
                                    localUploadFileModel.setApiList("1");

                                    // A single part named files1 that holds the photo.
                                    MultipartBody.Part part = prepareFilePart("files" + 1, new File(filepath), "image/*");
                                    parts.add(part);
                                    RequestBody imei = createPartFromString(eaPaperTemplateID);
                                    if (Utility.checkInternetConnection(GiveAssignmentActivity.this)) {
                                        callUploadsApi(preference.getHeader(), imei, parts);
                                    } else {
                                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                                    }
                                } else {
                                    // Takes the rejected shot back out of the total, so the next
                                    // pick starts from the earlier sum. For example, 23.0 plus a
                                    // 3.5 shot gives 26.5, which is refused, and the total returns
                                    // to 23.0.
                                    fileSizeInMb -= (double) file.length() * 0.000001;
                                    Toast.makeText(GiveAssignmentActivity.this,getResources().getString(R.string.file_size),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }


        }
        // Called for every result, whether handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds each file's size to fileSizeInMb and builds one part per path, named files1, files2 and
     * so on, so three paths give files1 to files3. All parts go in a single upload call together
     * with the template ID.
     */
    public void setRequestForUploading(String[] path, String[] type, String[] fileName, String mimeType) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < path.length; i++) {
            File file = new File(path[i]);
            fileSizeInMb += (double) file.length() * 0.000001;

            MultipartBody.Part part = prepareFilePart("files" + (i + 1), new File(path[i]), mimeType);
            parts.add(part);

        }

        RequestBody imei = createPartFromString(eaPaperTemplateID);


        callUploadsApi(preference.getHeader(), imei, parts);

    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, File vFile, String mimeType) {

        // OkHttp reads the file from disk when the request body is written, not at this point.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), vFile);
        return MultipartBody.Part.createFormData(partName, vFile.getName(), requestBody);
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // Sends the string as a plain form field part with the multipart form media type.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    private void callUploadsApi(String header, RequestBody imei, List<MultipartBody.Part> parts) {
        // The progress dialog stays up until the upload answers or fails.
        showDialog();

        Call<ResponseChangeStatus> callApi = apiInterface.uploadMultipleFilesDynamic(header, imei, parts);
        callApi.enqueue(new retrofit2.Callback<ResponseChangeStatus>() {
            @Override
            public void onResponse(Call<ResponseChangeStatus> call, Response<ResponseChangeStatus> response) {
                hideDialog();
                if (response.code() == 200 && response.body() != null) {
                    ResponseChangeStatus responseChangeStatus = response.body();
                    // Any non-null success value takes this path.
                    if (responseChangeStatus.getSuccess() != null) {

                        // The reload runs asynchronously, and when it answers the list, the file
                        // count and the bottom bar are set again.
                        callGetImageList();
                        onActvity = true;

                        // The count saved here is the list size from before the reload answers.
                        // getImageListApi saves it again from the new list.
                        preference.setFileCount(localUploadFileModelArrayList.size());
                        preference.save(GiveAssignmentActivity.this);
                        setBottomQuestionCount();
                        showUploadedFileAdapter.notifyDataSetChanged();
                        dividerView.setVisibility(View.GONE);
                        uploadedRv.setVisibility(View.VISIBLE);
                        // Makes the list visible and scrolls it back to the first row.
                        uploadedRv.scrollTo(0, 2);
                        uploadedRv.getLayoutManager().scrollToPosition(0);
                        uploadedRv.invalidate();


                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), responseChangeStatus.getMessage());
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

                }

            }

            @Override
            public void onFailure(Call<ResponseChangeStatus> call, Throwable t) {
                hideDialog();
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

            }
        });
    }

    /**
     * Builds the bottom text from the saved file count and the local question count. The four
     * branches cover every pair of non-negative counts, and the next icon is active whenever
     * either count is above zero.
     */
    private void setBottomQuestionCount() {

        intFileCount = preference.getFileCount();
        questionCount = QuestionSelectionDBController.getInstance(GiveAssignmentActivity.this).questionCount();


        // Plural only above one: 1 file gives "file added" and 2 give "files added", and questions
        // follow the same rule.
        String strFileAdded = intFileCount > 1 ? "files" + " " + "added" : "file" + " " + "added";
        String strQuestionsAdded = questionCount > 1 ? (questionCount == 1 ? "Question" : "Questions") + " " + "added" : "Question" + " " + "added";
        String strQuestion = questionCount > 1 ? (questionCount == 1 ? "Question" : "Questions") : "Question";


        if (questionCount > 0 && intFileCount == 0) {
            String finalValue = String.valueOf(questionCount) + " " + strQuestionsAdded;
            tvQuesCount.setText(finalValue);
            imgNext.setImageResource(R.drawable.ic_circle_next);

        }
        if (questionCount == 0 && intFileCount > 0) {
            String finalValue = String.valueOf(intFileCount) + " " + strFileAdded;
            tvQuesCount.setText(finalValue);
            imgNext.setImageResource(R.drawable.ic_circle_next);

        }
        if (questionCount > 0 && intFileCount > 0) {
            // Both present: 3 questions and 2 files give "3 Questions . 2 files added".
            String finalValue = String.valueOf(questionCount) + " " + strQuestion + " . " + intFileCount + " " + strFileAdded;
            tvQuesCount.setText(finalValue);
            imgNext.setImageResource(R.drawable.ic_circle_next);

        }
        if (questionCount == 0 && intFileCount == 0) {
            imgNext.setImageResource(R.drawable.ic_next_deselect);
            tvQuesCount.setText(getResources().getString(R.string.no_question_added));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads both counts each time the screen comes back, so the bar matches the local store
        // and Preference at that moment.
        setBottomQuestionCount();
        // The file list is reloaded only when the delete flag is set, and this class only ever
        // sets that flag to false.
        if (preference.isDeleteImage())
            callGetImageList();
    }

    @Override
    protected void onDestroy() {
        // Receivers still waiting for a download are unregistered here. Finished ones have already
        // removed themselves from the list, so none is unregistered twice.
        for (BroadcastReceiver receiver : downloadReceivers) {
            unregisterReceiver(receiver);
        }
        downloadReceivers.clear();
        super.onDestroy();
    }

    private void callGetImageList() {
        // The request carries only the template ID.
        RequestAssignmentSummaryModel requestAssignmentSummaryModel = new RequestAssignmentSummaryModel();
        requestAssignmentSummaryModel.setEAPaperTemplateID(eaPaperTemplateID);

        if (Utility.checkInternetConnection(GiveAssignmentActivity.this)) {
            getImageListApi(preference.getHeader(), requestAssignmentSummaryModel);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void callSaveQuestionListApi() {
        // Reads the stored questions for the board ID in Preference and replaces
        // rfQuestionDataListsdataBase with the result.
        rfQuestionDataListsdataBase = QuestionSelectionDBController.getInstance(GiveAssignmentActivity.this).getQuestionList(preference.getBoardID());

        List<SaveQuestionListPostChildModel> listPostChildModelsArrayList = new ArrayList<>();
        for (int i = 0; i < rfQuestionDataListsdataBase.size(); i++) {
            SaveQuestionListPostChildModel saveQuestionListPostChildModel = new SaveQuestionListPostChildModel();
            // Marks and the question number are the stored ones; the paper-level values below are
            // fixed constants. The two indexes are 1-based positions in the database list, so the
            // first question gets 1.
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
            saveQuestionListPostChildModel.setMyIndex(i + 1);
            saveQuestionListPostChildModel.setQueIndex(i + 1);
            saveQuestionListPostChildModel.setQueNumber(rfQuestionDataListsdataBase.get(i).getQueNumber());

            listPostChildModelsArrayList.add(saveQuestionListPostChildModel);

        }

        // totalQuestionCount is the number of stored questions sent, so 4 stored questions give a
        // count of 4 and indexes 1 to 4.
        SaveQuestionMainModel saveQuestionMainModel = new SaveQuestionMainModel();
        saveQuestionMainModel.setEAPaperTemplateID(eaPaperTemplateID);
        saveQuestionMainModel.setTotalMarks(0);
        saveQuestionMainModel.setPaperType(5);
        saveQuestionMainModel.setDuration("0");
        saveQuestionMainModel.setNegativeMarks(0);
        saveQuestionMainModel.setTotalQuestionCount(rfQuestionDataListsdataBase.size());
        saveQuestionMainModel.setChangeStatus(1);
        saveQuestionMainModel.setPaperGenerationMethod(3);
        saveQuestionMainModel.setOMRPaper(false);

        saveQuestionMainModel.setLstTemplateQuestions(listPostChildModelsArrayList);

        // hideDialog closes this dialog on both response and failure.
        showDialog();

        Call<RfDeleteHomework> callapi = apiInterface.rfSaveQuestionList(preference.getHeader(), saveQuestionMainModel);

        callapi.enqueue(new Callback<RfDeleteHomework>() {
            @Override
            public void onResponse(Call<RfDeleteHomework> call, Response<RfDeleteHomework> response) {
                hideDialog();
                try {
                    // Only a true success flag opens the summary. A null body or a false flag
                    // shows an error.
                    if (response.body() != null && Boolean.TRUE.equals(response.body().getSuccess())) {
                        Intent intent = new Intent(GiveAssignmentActivity.this, AssignmentSummaryActivity.class);
                        intent.putExtra("eAPaperTemplateID", eaPaperTemplateID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("subjectID", subjectID);
                        intent.putExtra("stEAExamAssignID", stEAExamAssignID);
                        intent.putExtra("sectionID", sectionID);
                        // The summary opens on top, and this activity stays in the back stack.
                        startActivity(intent);
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                } catch (Exception e) {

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


    @Override
    public void onShowImageAndPdfItemClickedListener(int position) {
        if (localUploadFileModelArrayList.get(position).getType().equals(Constants.FILE_DOCUMENT)) {
            String path = localUploadFileModelArrayList.get(position).getPath();
            String[] pathList = path.split("/");
            String fileName = pathList[pathList.length - 1];

            // Only whether that name exists in the download folder decides, so two server paths
            // that end in the same name share one local copy.
            if (checkFileDownloadOrNot(fileName)) {
                openPdf(fileName);

            } else {
                new DownLoadMediaTask(localUploadFileModelArrayList.get(position).getPath(), fileName).execute();
            }

        } else {
            Intent intent = new Intent(GiveAssignmentActivity.this, ImageViewerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(Constants.PARAM_IMAGE_URL, localUploadFileModelArrayList.get(position).getPath());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onClickDailogYesButton() {
        Intent intent = new Intent();
        setResult(Constants.GIVE_HOME_ASSIGNMENT_ACITVITY, intent);
        finish();
    }
    @Override
    public void onBackPressed() {
       callBackButton();
    }


    private void getImageListApi(String header, RequestAssignmentSummaryModel requestAssignmentSummaryModel) {

        // Fetches the template's uploaded images and PDFs and rebuilds the list, the megabyte
        // total, the saved file count and the bottom bar from them.
        Call<ResponseGetAssignmentSummaryModel> getAssignmentSummaryModelCall = apiInterface.GetAssignmentSummary(header, requestAssignmentSummaryModel);
        getAssignmentSummaryModelCall.enqueue(new Callback<ResponseGetAssignmentSummaryModel>() {
            @Override
            public void onResponse(Call<ResponseGetAssignmentSummaryModel> call, Response<ResponseGetAssignmentSummaryModel> response) {

                if (response.code() == 200 && response.body() != null) {

                    // The field is replaced before the success check, so an unsuccessful answer
                    // leaves it as a new empty list.
                    localUploadFileModelArrayList = new ArrayList<>();
                    localUploadFileModelArrayList.clear();
                    ResponseGetAssignmentSummaryModel model = response.body();
                    if (model.getSuccess() && model.getData() != null) {
                        // The total restarts from zero and is rebuilt from the server's byte
                        // sizes.
                        fileSizeInMb = 0.0;
                        List<ResponseGetAssignmentSummaryModel.ImgFileList> imgFileList = model.getData().getImgFileList();
                        if (imgFileList != null && model.getData().getImgFileList().size() > 0) {
                            for (int i = 0; i < model.getData().getImgFileList().size(); i++) {
                                String path = model.getData().getImgFileList().get(i).getFilePath();

                                // The display name is the part after the last hyphen, so a path
                                // ending in x-y-report.jpg gives report.jpg.
                                String[] pathList = path.split("-");
                                String fileName = pathList[pathList.length - 1];
                                int localFileSize = model.getData().getImgFileList().get(i).getFileSize();
                                fileSizeInMb += (double) localFileSize * 0.000001;
                                int oneMbFileSize = 1024 * 1024;
                                int diffMbFileSize = localFileSize / oneMbFileSize;

                                LocalUploadFileModel localUploadFileModel = new LocalUploadFileModel();
                                localUploadFileModel.setPath(model.getData().getImgFileList().get(i).getFilePath());
                                localUploadFileModel.setType(Constants.FILE_IMAGE);
                                localUploadFileModel.setFileName(fileName);
                                localUploadFileModel.setApiList("2");
                                // The per-file size text comes from fileSizeInMb(int), while the
                                // field with the same name keeps the running total.
                                localUploadFileModel.setFileSize(fileSizeInMb(localFileSize));
                                localUploadFileModelArrayList.add(localUploadFileModel);
                            }
                        }

                        if (model.getData().getPdfFileList() != null && model.getData().getPdfFileList().size() > 0) {
                            for (int i = 0; i < model.getData().getPdfFileList().size(); i++) {

                                LocalUploadFileModel localUploadFileModel = new LocalUploadFileModel();
                                localUploadFileModel.setPath(model.getData().getPdfFileList().get(i).getFilePath());
                                // Every PDF entry is typed as a document, and that type routes
                                // taps to the download path.
                                localUploadFileModel.setType(Constants.FILE_DOCUMENT);
                                localUploadFileModel.setApiList("2");

                                // If reading one PDF's name or size fails, the error is printed
                                // and the entry is still added without them.
                                try {
                                    String path = model.getData().getPdfFileList().get(i).getFilePath();

                                    String[] pathList = path.split("-");
                                    String fileName = pathList[pathList.length - 1];

                                    int localFileSizePDF = model.getData().getPdfFileList().get(i).getFileSize();
                                    fileSizeInMb += (double) localFileSizePDF * 0.000001;
                                    localUploadFileModel.setFileName(fileName);
                                    localUploadFileModel.setFileSize(fileSizeInMb(localFileSizePDF));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                localUploadFileModelArrayList.add(localUploadFileModel);
                            }
                        }
                        // Rebinds the adapter to the new list before saving its size as the file
                        // count and refreshing the bottom bar.
                        setAdapterUploadeFile();
                        preference.setFileCount(localUploadFileModelArrayList.size());
                        preference.save(GiveAssignmentActivity.this);
                        setBottomQuestionCount();
                    } else {
                        Utility.showSnackBar(findViewById(android.R.id.content), model.getMessage());
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseGetAssignmentSummaryModel> call, Throwable t) {
                call.cancel();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    public String fileSizeInMb(int fileSize) {

        double fileSizeInKB = fileSize * 0.000001;
        DecimalFormat format = new DecimalFormat("#.##");

        return format.format(fileSizeInKB);
    }

    public void openPdf(String fileName) {

        // Looks for the file in a fixed folder under the external storage root, the same place
        // DownLoadMediaTask saves to, and hands a file Uri to any PDF viewer. With no viewer
        // installed, a toast is shown instead.
        String path = Environment.getExternalStorageDirectory() + "/CodePlayon/" + fileName;
        File file = new File(path);
        Uri uri = Uri.fromFile(file);


        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(uri, "application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean checkFileDownloadOrNot(String fileName) {
        // Returns true exactly when the file exists in that folder. Nothing is opened here.
        String pathStr = Environment.getExternalStorageDirectory() + "/CodePlayon/" + fileName;
        File file = new File(pathStr);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Hands one PDF download to DownloadManager and opens the file when that download completes.
     * The task only builds and enqueues the request in the background, and the transfer itself
     * runs in the system download service.
     */
    class DownLoadMediaTask extends AsyncTask<Void, String, String> {
        String path;
        File apkStorage = null;
        File outputFile = null;
        String fileName;

        public DownLoadMediaTask(String path, String fileName) {
            this.path = path;
            this.fileName = fileName;
            String lastSegment = path.substring(path.lastIndexOf('/'), path.length());
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground starts.
            super.onPreExecute();
            downLoadPdf();
        }

        @Override
        protected String doInBackground(Void... voids) {

            try {
                String pathFile = Environment.getExternalStorageDirectory() + "/CodePlayon/" + fileName;
                Uri uri = Uri.parse("file://" + new File(pathFile));

                // path is the server path, used as the source Uri. The destination is the same
                // folder and name that openPdf and checkFileDownloadOrNot use.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
                request.setDescription("Downloading....");
                request.setTitle(" TITLE ");

                //Destination
                request.setDestinationUri(uri);

                // get download service and enqueue file
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // The id lets the receiver ignore completion broadcasts that belong to other
                // downloads.
                final long downloadId = manager.enqueue(request);

                // opens the PDF once the download has finished
                BroadcastReceiver onComplete = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctxt, Intent intent) {
                        // Registered without a handler, so this runs on the main thread and can
                        // open the viewer and hide the dialog directly. It reacts to any
                        // completion broadcast that carries this id.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId)
                            return;
                        Log.d("Update status", "Download completed");
                        result = "sucess";

                        openPdf(fileName);
                        hideDialog();
                        unregisterReceiver(this);
                        downloadReceivers.remove(this);
                    }
                };
                // Registered on the activity, and it stays registered until its own download
                // completes or the activity is destroyed.
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                downloadReceivers.add(onComplete);

            } catch (Exception e) {
                // A failure while building or enqueuing the request is logged and reported in
                // onPostExecute, and no receiver is registered in that case.
                e.printStackTrace();
                outputFile = null;
                return "failed";
            }

            // null means the request was enqueued. onPostExecute then does nothing, and the
            // receiver finishes the job.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only the failed enqueue returns a non-null result, so only that case hides the
            // dialog here and shows the generic error.
            if (result != null) {
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }

        }
    }
}
