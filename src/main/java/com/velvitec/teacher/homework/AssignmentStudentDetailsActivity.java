/*
 * Displays one student's homework submission and lets the teacher approve or reject it. Intent
 * extras supply the submission and student ids, a Retrofit call fetches the submitted PDFs and
 * images into two horizontal lists, and approve or reject posts a status change and closes the
 * screen with RESULT_OK. Tapping a PDF stores its path, checks storage permissions, then either
 * opens an existing copy in the public Downloads folder or queues a DownloadManager download whose
 * completion broadcast opens the file. Tapping an image opens ImageViewerActivity with that
 * image's path.
 */
package com.velvitec.teacher.homework;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.homework.adapter.StudentDetailsImageAdapter;
import com.velvitec.teacher.homework.adapter.StudentDetailsPdfAdapter;
import com.velvitec.teacher.model.RequestChangeStatus;
import com.velvitec.teacher.model.RequestGetStudentDetails;
import com.velvitec.teacher.model.ResponseChangeStatus;
import com.velvitec.teacher.model.ResponseGetStudentDetails;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the buttons and as the item listener for both adapters, so
 * every user action is handled by a method of this class.
 */
public class AssignmentStudentDetailsActivity extends BaseActvitity implements View.OnClickListener,
        StudentDetailsPdfAdapter.OnPDFItemClickListener, StudentDetailsImageAdapter.OnImageItemClickListener {

    private Preference preference;
    APIInterface apiInterface;
    TextView classHeadingTxt;
    /**
     * Read from the intent extras in getBundleData and sent unchanged with both status-change
     * requests; they stay null if the activity starts without extras.
     */
    String studentId, homeworkSubmissionID;
    private ProgressDialog dialog;
    RecyclerView imageRv, pdfRv;
    StudentDetailsImageAdapter studentDetailsImageAdapter;
    StudentDetailsPdfAdapter studentDetailsPdfAdapter;
    /**
     * The same list instances are passed to the adapters in initView, so responses fill these
     * lists in place and then notify the adapters instead of replacing them.
     */
    ArrayList<ResponseGetStudentDetails.LstpdfFile> pdfArrayList = new ArrayList<>();
    ArrayList<ResponseGetStudentDetails.LstimgFile> imageArrayList = new ArrayList<>();
    TextView mainTitleTxt;
    TextView tvDate;
    TextView pdfTitleTxt, imageTitleTxt;
    /**
     * Holds the path of the last tapped PDF across the asynchronous permission request, so the
     * permission result callback can still find which file to open.
     */
    String pdfPath = "";
    /**
     * Written by the download task and its completion receiver, and returned from doInBackground.
     */
    String result = "";
    TextView tx_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_student_details);
        // initView must run first, because getBundleData writes to the views and reads the
        // preference and API client it creates.
        initView();
        getBundleData();
    }

    /**
     * Without extras nothing is loaded, so both lists stay empty and the ids stay null.
     */
    private void getBundleData() {
        if (getIntent().getExtras() != null) {
            mainTitleTxt.setText("Assignment submitted by " + Utility.capitalLetterFirst(getIntent().getStringExtra("studentName")));
            classHeadingTxt.setText(getIntent().getStringExtra("ClassName"));
            homeworkSubmissionID = getIntent().getStringExtra("homeworkSubmissionID");
            studentId = getIntent().getStringExtra("studentId");

            RequestGetStudentDetails requestGetStudentDetails = new RequestGetStudentDetails();
            // The request is built from the same extra already stored in homeworkSubmissionID.
            requestGetStudentDetails.setHomeworkSubmissionID(getIntent().getStringExtra("homeworkSubmissionID"));

            if (Utility.checkInternetConnection(this))
                callGetStudentDetailsApi(preference.getHeader(), requestGetStudentDetails);
            else
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void initView() {

        // Default VM policy so file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        dialog = new ProgressDialog(AssignmentStudentDetailsActivity.this);

        findViewById(R.id.approvedBtn).setOnClickListener(this);
        findViewById(R.id.RejectBtn).setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);
        imageRv = findViewById(R.id.imageRv);
        pdfRv = findViewById(R.id.pdfRv);
        mainTitleTxt = findViewById(R.id.mainTitleTxt);
        tvDate = findViewById(R.id.tvDate);
        imageTitleTxt = findViewById(R.id.imageTitleTxt);
        pdfTitleTxt = findViewById(R.id.pdfTitleTxt);
        tx_header = findViewById(R.id.tx_header);
        tx_header.setText(getResources().getString(R.string.assignment_student_detail));
        classHeadingTxt = findViewById(R.id.tx_className);

        //PDF
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Each list scrolls sideways; the PDF and image lists get separate layout managers because
        // a RecyclerView cannot share one.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pdfRv.setLayoutManager(layoutManager);
        studentDetailsPdfAdapter = new StudentDetailsPdfAdapter(this, pdfArrayList);
        pdfRv.setAdapter(studentDetailsPdfAdapter);
        studentDetailsPdfAdapter.setPDFItemClickListener(this);

        //IMAGE
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRv.setLayoutManager(layoutManager1);
        studentDetailsImageAdapter = new StudentDetailsImageAdapter(this, imageArrayList);
        imageRv.setAdapter(studentDetailsImageAdapter);
        studentDetailsImageAdapter.setImageItemClickListener(this);
    }

    /**
     * Shows the progress dialog, queues the details request, and fills the date, PDF list and
     * image list from the reply on the callback.
     */
    private void callGetStudentDetailsApi(String header, RequestGetStudentDetails requestGetStudentDetails) {
        showDialog();
        Call<ResponseGetStudentDetails> call = apiInterface.getStudentDetailsApi(header, requestGetStudentDetails);
        call.enqueue(new Callback<ResponseGetStudentDetails>() {
            @Override
            public void onResponse(Call<ResponseGetStudentDetails> call, Response<ResponseGetStudentDetails> response) {

                hideDialog();
                // Only HTTP 200 with a body is handled as a reply; any other code, such as 500,
                // shows the generic error message.
                if (response.code() == 200 && response.body() != null) {
                    ResponseGetStudentDetails responseGetStudentDetails = response.body();
                    if (responseGetStudentDetails.getSuccess() && responseGetStudentDetails.getData() != null) {
                        tvDate.setText("Submitted at " + responseGetStudentDetails.getData().getCreateddateTimeText());

                        // A section is made visible only for a non-null, non-empty list, and its
                        // title shows the count; three PDFs give "PDF files  (3)".
                        if (responseGetStudentDetails.getData().getLstpdfFiles() != null && responseGetStudentDetails.getData().getLstpdfFiles().size() > 0) {
                            // addAll appends to the list, which starts empty because this request
                            // runs once per getBundleData call.
                            pdfArrayList.addAll(responseGetStudentDetails.getData().getLstpdfFiles());
                            pdfTitleTxt.setText("PDF files  (" + responseGetStudentDetails.getData().getLstpdfFiles().size() + ")");
                            pdfRv.setVisibility(View.VISIBLE);
                            pdfTitleTxt.setVisibility(View.VISIBLE);
                            studentDetailsPdfAdapter.notifyDataSetChanged();
                        }
                        if (responseGetStudentDetails.getData().getLstimgFiles() != null && responseGetStudentDetails.getData().getLstimgFiles().size() > 0) {
                            imageArrayList.addAll(responseGetStudentDetails.getData().getLstimgFiles());
                            imageRv.setVisibility(View.VISIBLE);
                            imageTitleTxt.setVisibility(View.VISIBLE);
                            imageTitleTxt.setText("Images  (" + responseGetStudentDetails.getData().getLstimgFiles().size() + ")");
                            studentDetailsImageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A reply with success false or no data shows the server's message and
                        // leaves both lists empty.
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), responseGetStudentDetails.getMessage());
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseGetStudentDetails> call, Throwable t) {
                // The dialog is hidden on failure as well, so it does not stay on screen after a
                // network error.
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

            }
        });
    }


    @Override
    public void onClick(View view) {

        // The request object is built for every click but filled and sent only by the approve and
        // reject branches.
        RequestChangeStatus requestChangeStatus = new RequestChangeStatus();

        switch (view.getId()) {
            case R.id.approvedBtn:
                if (Utility.checkInternetConnection(this)) {
                    // Approve and reject both use the ids read from the intent extras.
                    requestChangeStatus.setHomeworkStatus(Constants.STATUS_APPROAVED);
                    requestChangeStatus.setHomeworkSubmissionID(homeworkSubmissionID);
                    requestChangeStatus.setStudentID(studentId);
                    callRejectApprovedApi(preference.getHeader(), requestChangeStatus);
                } else
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                break;

            case R.id.RejectBtn:
                if (Utility.checkInternetConnection(this)) {
                    requestChangeStatus.setHomeworkStatus(Constants.STATUS_REJECTED);
                    requestChangeStatus.setHomeworkSubmissionID(homeworkSubmissionID);
                    requestChangeStatus.setStudentID(studentId);
                    callRejectApprovedApi(preference.getHeader(), requestChangeStatus);
                } else
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                break;

            case R.id.im_back:
                Intent intent = new Intent();
                // Going back returns RESULT_OK, the same result a successful status change
                // returns.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Posts the new status; success shows the server's message and finishes with RESULT_OK, while
     * any failure keeps the screen open so the teacher can try again.
     */
    private void callRejectApprovedApi(String header, RequestChangeStatus requestChangeStatus) {
        showDialog();
        Call<ResponseChangeStatus> call = apiInterface.changeStatus(header, requestChangeStatus);
        call.enqueue(new Callback<ResponseChangeStatus>() {
            @Override
            public void onResponse(Call<ResponseChangeStatus> call, Response<ResponseChangeStatus> response) {

                hideDialog();
                if (response.code() == 200 && response.body() != null) {
                    ResponseChangeStatus responseChangeStatus = response.body();
                    if (responseChangeStatus.getSuccess()) {

                        Utility.showErrorSnackBar(findViewById(android.R.id.content), responseChangeStatus.getMessage());
                        Intent resultIntent = new Intent();
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), responseChangeStatus.getMessage());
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
    public void onPDFItemClickedListener(int position) {

        // The position indexes pdfArrayList, the same list the PDF adapter displays.
        pdfPath = pdfArrayList.get(position).getFilePath();

        // The file is opened only after the permission check, either at once or later from
        // onRequestPermissionsResult.
        checkReadWriteStoragePermission();
    }


    /**
     * Builds a file URI for the given local file and asks another app to view it with the given
     * MIME type.
     */
    public void showFile(String type, File filePath) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.fromFile(new File(filePath.toString())), type);
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // resolveActivity returns null when no installed app handles the type, which shows a toast
        // instead of throwing ActivityNotFoundException.
        if (target.resolveActivity(getPackageManager()) != null)
            startActivity(target);
        else
            Toast.makeText(AssignmentStudentDetailsActivity.this, "No suitable app found!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onImageItemClickedListener(int position) {
        // The image path travels as a bundle extra under Constants.PARAM_IMAGE_URL for the viewer
        // to read.
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Constants.PARAM_IMAGE_URL, imageArrayList.get(position).getFilePath());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before super.onBackPressed because the result must be set before the
        // activity finishes.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    /**
     * Request code that ties the storage permission request below to its result in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID_READ_WRITE_STORAGE = 128;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQ_ID_READ_WRITE_STORAGE) {

            // An empty result array means the permission dialog was dismissed without an answer,
            // so nothing happens and the user can tap the PDF again.
            if (grantResults.length <= 0) {
                return;
            }

            // Indexes follow the array passed to requestPermissions: 0 is read storage and 1 is
            // write storage.
            boolean readPerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (readPerm && writePerm) {
                readWriteStoragePermissionAllow();
            } else {
                readWriteStoragePermissionDeny();
            }
        }
    }

    private void readWriteStoragePermissionDeny() {
    }

    /**
     * Runs once both storage permissions are granted and acts on the stored pdfPath; an empty path
     * does nothing.
     */
    private void readWriteStoragePermissionAllow() {

        if (!TextUtils.isEmpty(pdfPath)) {

            // File name is the last segment of the remote path
            String[] splited = pdfPath.split("/");
            // The name is the text after the last slash; "uploads/hw/report.pdf" gives
            // "report.pdf".
            String pdfName = splited[splited.length - 1];

            // A copy already in the public Downloads folder is opened directly. Otherwise the file
            // is downloaded there.
            if (checkFileDownloadOrNot(pdfName)) {
                File yourFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdfName);
                showFile("application/pdf", yourFile);
            } else
                new DownLoadMediaTask(pdfPath, pdfName).execute();
        }
    }

    /**
     * Matching is by file name alone, so any file in Downloads with that name counts as already
     * downloaded.
     */
    public boolean checkFileDownloadOrNot(String pdfName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdfName);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    private void checkReadWriteStoragePermission() {

        // Both permissions must be granted to go ahead; if either is missing, both are requested
        // together.
        int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
            readWriteStoragePermissionAllow();
        } else {
            String[] permissionReadStorage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissionReadStorage, PERMISSION_REQ_ID_READ_WRITE_STORAGE);
        }

    }

    /**
     * An inner class, so it can call the activity's getSystemService, registerReceiver, showFile
     * and hideDialog; the system DownloadManager does the actual transfer, and this task only
     * queues it and listens for completion.
     */
    class DownLoadMediaTask extends AsyncTask<Void, String, String> {

        String path, fileName;
        File apkStorage = null;

        /**
         * path is the remote file location and name is the file name used in Downloads.
         */
        public DownLoadMediaTask(String path, String name) {
            this.path = path;
            this.fileName = name;
        }

        /**
         * onPreExecute runs on the main thread before doInBackground starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downLoadPdf();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The local target is the Downloads folder plus the file name, so "report.pdf" is
                // saved as Downloads/report.pdf, the same place checkFileDownloadOrNot looks.
                String destination = android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
                destination += fileName;

                // setDestinationUri needs a file URI, so the plain path is prefixed with the file
                // scheme.
                Uri uri = Uri.parse("file://" + destination);

                // DownloadManager only fetches http and https URIs, so path must be a full URL of
                // one of those schemes.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
                request.setDescription("Downloading....");
                request.setTitle(" TITLE ");
                request.setDestinationUri(uri);

                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns at once; the download continues in the system service after this
                // task has finished.
                manager.enqueue(request);

                // Open the PDF once the download manager reports completion
                BroadcastReceiver onComplete = new BroadcastReceiver() {
                    // Handles the first download-complete broadcast received, opens the file from
                    // Downloads, and unregisters itself so it handles only one broadcast.
                    @Override
                    public void onReceive(Context ctxt, Intent intent) {
                        Log.d("Update status", "Download completed");
                        result = "sucess";
                        File yourFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        showFile("application/pdf", yourFile);
                        hideDialog();
                        unregisterReceiver(this);
                    }
                };
                // A receiver registered without a handler runs onReceive on the main thread, so
                // showFile and hideDialog there run on the UI thread even though registration
                // happens in the background.
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


            } catch (Exception e) {
                e.printStackTrace();
                // Any error while queueing leaves result empty, and no receiver is registered for
                // that attempt.
                result = "";
            }
            // Returns without waiting for the download, so the value is whatever result holds when
            // queueing ends.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs right after the download is queued, before the completion broadcast arrives.
            hideDialog();
        }
    }

}
