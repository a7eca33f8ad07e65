/*
 * Photographs an answer sheet through the AndroidCamera activity, shows the selected answers as a
 * list, and uploads the photo on request. When the permissions are already held, initilized sets
 * auto mode and starts the camera at once; otherwise checkPermission asks for them and
 * onRequestPermissionsResult starts the camera once they are granted. onActivityResult decodes the
 * returned image and turns landscape shots to portrait. It saves the image to MediaStore to get a
 * file path and keeps a multipart image part and a JSON text body in fields. It then parses a JSON
 * literal into the answer list and calls displayResult. The Upload Sheet button, shown only by
 * displayResult, sends those stored fields through updateUserProfile, so a capture must finish
 * before any upload.
 */
package com.velvitec.teacher.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.OmrSheetResultAdapter;
import com.velvitec.teacher.model.LstOMRQuestionOptionInfoMember;
import com.velvitec.teacher.model.OmrSheetResultModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfomrsheetupload.RfOmrUploadSheet;
import com.velvitec.teacher.utility.CommonUtils;
import com.velvitec.teacher.utility.Preference;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OmrActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tx_save, tx_header;
    private ImageView im_back;
    /**
     * Answer entries for the adapter; null until a capture is parsed, then rebuilt on each
     * successful capture.
     */
    List<LstOMRQuestionOptionInfoMember> lstOMRQuestionOptionInfoMembers;
    RecyclerView recyclerViewSheetResult;
    OmrSheetResultAdapter omrSheetResultAdapter;
    private Button btnOterSheet;
    private EditText studentIdCode, tpCode;
    /**
     * Request code passed to startActivityForResult in takePicture and checked in
     * onActivityResult; it shares the value 1 with the permission request code, but the two arrive
     * through different callbacks.
     */
    static int REQUEST_IMAGE_CAPTURE = 1;
    private LinearLayout linearMainLayout;

    private String captureCameraPath;
    /**
     * Multipart image part built in onActivityResult and sent by the Upload Sheet click; null
     * until a capture has completed.
     */
    MultipartBody.Part body;
    Preference preference;
    /**
     * Text part sent beside the image in the upload; set in onActivityResult together with body.
     */
    RequestBody omrSheetUploadData;
    APIInterface apiInterface;
    ProgressDialog progressDialog;
    /**
     * Permission request code; onRequestPermissionsResult matches it with the literal case 1, so
     * both must change together.
     */
    public int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Holds the rationale dialog so that its positive button and the direct request branch can
     * dismiss it.
     */
    AlertDialog alert = null;
    Uri tempUri;
    private float sourceW = 0, sourceH = 0;
    /**
     * Set to a new target path in takePicture, then replaced by the path the camera activity
     * returns.
     */
    private String lastFileName = "";
    private boolean isRecognized = false;
    /**
     * Starts as touch mode; only the branch in initilized switches it to auto, so a camera launch
     * from onRequestPermissionsResult still sends touch mode.
     */
    private int processMode = CommonUtils.PROCESS_MODE_TOUCH;
    private String username = "";
    private String password = "";
    private boolean isFromCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr);
        initilized();

    }

    /**
     * The preference and API client are created first because the Upload Sheet click depends on
     * both. The click listeners are attached after the optional camera launch, which is fine
     * because the camera result arrives in a later callback.
     */
    private void initilized() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        recyclerViewSheetResult = findViewById(R.id.recyclerViewSheetResult);
        recyclerViewSheetResult.setLayoutManager(new LinearLayoutManager(this));
        tx_header = findViewById(R.id.tx_header);
        linearMainLayout = findViewById(R.id.linearMainLayout);
        btnOterSheet = findViewById(R.id.btnOterSheet);
        tx_save = findViewById(R.id.tx_save);
        im_back = findViewById(R.id.im_back);
        // The save action, the result area and the Upload Sheet button stay hidden until
        // displayResult reveals the last two.
        tx_save.setVisibility(View.GONE);
        btnOterSheet.setVisibility(View.GONE);
        linearMainLayout.setVisibility(View.GONE);
        tx_header.setText("Result");
        // If checkPermission returns false, it has already started the permission request, and the
        // camera opens later from onRequestPermissionsResult.
        if (checkPermission(this)) {
            processMode = CommonUtils.PROCESS_MODE_AUTO;
            takePicture();
        }
        setOnClickListener();
    }

    private void setOnClickListener() {
        im_back.setOnClickListener(this);
        btnOterSheet.setOnClickListener(this);
    }

    /**
     * Starts the AndroidCamera activity for a result, with a target path made unique by the
     * current time in milliseconds, as in APP_PATH + "capture" + millis + ".jpg", plus the process
     * mode and a grid size of 15 for numRows and 8 for numCols.
     */
    private void takePicture() {
        Intent intent = new Intent(OmrActivity.this, AndroidCamera.class);
        lastFileName = CommonUtils.APP_PATH + "capture" + System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, lastFileName);
        intent.putExtra("processMode", processMode);
        intent.putExtra("numRows", 15);
        intent.putExtra("numCols", 8);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes and cancelled captures are ignored, which leaves the
        // result area and the Upload Sheet button hidden.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The camera activity reports the path it actually wrote under the same EXTRA_OUTPUT
            // key, and that path overrides the one chosen in takePicture.
            lastFileName = data.getStringExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap originalBitmap = BitmapFactory.decodeFile(lastFileName, options);
            int originalWidth = originalBitmap.getWidth();
            int originalHeight = originalBitmap.getHeight();
            // Landscape captures are rotated to portrait
            Bitmap originalBitmapA = null;
            // The test is strictly greater than, so a 4000 by 3000 capture is turned by 90 degrees
            // to 3000 by 4000, while a square image is kept as it is.
            if (originalWidth > originalHeight) {
                originalBitmapA = CommonUtils.rotateBitmap(originalBitmap, 90);
            } else {
                originalBitmapA = originalBitmap;
            }
            // The bitmap goes through MediaStore: getImageUri stores it and returns a content URI,
            // and getRealPathFromURI turns that URI into a file path that File can read for the
            // multipart part.
            tempUri = getImageUri(getApplicationContext(), originalBitmapA);
            captureCameraPath = getRealPathFromURI(tempUri);
            if (captureCameraPath.length() > 0) {
                File file = new File(captureCameraPath);
                // The image is sent under the form field name "files", with the stored file's own
                // name as the part's filename.
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("files", file.getName(), reqFile);
            } else {
                captureCameraPath = "";
                File file = new File(captureCameraPath);
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("files", file.getName(), reqFile);
            }
            // The upload text part is built from a fixed JSON literal with the exam, student and
            // answer fields, not from data read out of the captured image.
            omrSheetUploadData = RequestBody.create(MediaType.parse("text/plain"), "" +
                    "{\n" +
                    "  \"EAExamAssignID\": \"219e98fc-608d-4d7c-ba79-2f543000d1e3\",\n" +
                    "  \"EAExamAssignStudentMappingID\": \"60ff34a7-e06d-4a65-9892-823703da756d\",\n" +
                    "  \"TestID\": \"1000001\",\n" +
                    "  \"RollNumber\": \"2040001\",\n" +
                    "  \"EAPaperTemplateID\": \"584d541c-76f2-4d3d-ba47-c48652b3c9fa\",\n" +
                    "  \"lstOMRQuestionOptionInfoMember\": [\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"E99FF805-4245-48D3-B780-00FE3E28A875\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"a\",\n" +
                    "        \"B\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 2\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"1C625431-9FCB-472F-9B6F-01CDEBC6C029\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"A\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 1\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"95493DFC-6959-4262-AA10-01319BE89486\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"A\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 1\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"0FFAA369-1948-493B-9386-001A9DF179CA\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"A\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 1\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}");
            // Fixed sample sheet data shown as the result
            String responseS = "{\n" +
                    "  \"EAExamAssignID\": \"219e98fc-608d-4d7c-ba79-2f543000d1e3\",\n" +
                    "  \"EAExamAssignStudentMappingID\": \"60ff34a7-e06d-4a65-9892-823703da756d\",\n" +
                    "  \"TestID\": \"1000001\",\n" +
                    "  \"RollNumber\": \"2040001\",\n" +
                    "  \"EAPaperTemplateID\": \"584d541c-76f2-4d3d-ba47-c48652b3c9fa\",\n" +
                    "  \"lstOMRQuestionOptionInfoMember\": [\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"E99FF805-4245-48D3-B780-00FE3E28A875\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"a\",\n" +
                    "        \"B\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 2\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"1C625431-9FCB-472F-9B6F-01CDEBC6C029\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"A\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 1\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"95493DFC-6959-4262-AA10-01319BE89486\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"A\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 1\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"QuestionID\": \"0FFAA369-1948-493B-9386-001A9DF179CA\",\n" +
                    "      \"SelectedAnswer\": [\n" +
                    "        \"A\"\n" +
                    "      ],\n" +
                    "      \"QuestionIndex\": 1,\n" +
                    "      \"OptionIndex\": 1\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}";

            // Only RollNumber, TestID and each entry's SelectedAnswer array are read; QuestionID,
            // QuestionIndex and OptionIndex are skipped. The model object filled here stays local
            // to this block.
            try {
                JSONObject jsonObject = new JSONObject(responseS);
                JSONArray jsonArray = jsonObject.getJSONArray("lstOMRQuestionOptionInfoMember");
                OmrSheetResultModel omrSheetResultModel = new OmrSheetResultModel();
                omrSheetResultModel.setRollNumber(jsonObject.getString("RollNumber"));
                omrSheetResultModel.setTestID(jsonObject.getString("TestID"));
                // The list is replaced, not appended to, so a second capture shows only the
                // entries from its own parse.
                lstOMRQuestionOptionInfoMembers = new ArrayList<>();

                // Each array element becomes one list item that holds its SelectedAnswer array.
                // The literal has four elements, so the list ends with four items, the first
                // holding ["a","B"] and the other three holding ["A"].
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    LstOMRQuestionOptionInfoMember lstOMRQuestionOptionInfoMember = new LstOMRQuestionOptionInfoMember();
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("SelectedAnswer");
                    System.out.println("devlog...." + jsonArray1.toString());
                    lstOMRQuestionOptionInfoMember.setJsonArray(jsonArray1);
                    lstOMRQuestionOptionInfoMembers.add(lstOMRQuestionOptionInfoMember);
                    System.out.println("devlog_println......" + lstOMRQuestionOptionInfoMembers.size());
                }
                // This is reached only when every lookup succeeds; a JSONException prints the
                // trace, skips displayResult, and keeps the result area hidden.
                displayResult();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Saves the bitmap to the device image store under the title "TeacherSheetOmr" and returns the
     * content URI string from insertImage, parsed into a Uri. The returned URI is all that
     * onActivityResult uses to find the file.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "TeacherSheetOmr", null);
        return Uri.parse(path);
    }


    /**
     * Queries the content URI, moves to the first row and reads the MediaStore DATA column, which
     * holds a file system path; the cursor is closed before the path is returned.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }


    /**
     * Below API 23, permissions are granted at install time, so the method returns true. From API
     * 23 on, it returns true only when both WRITE_EXTERNAL_STORAGE and CAMERA are already granted.
     * Otherwise it starts a request and returns false, so the caller must not open the camera yet.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission(Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // When a rationale is due, the request is made only from the dialog's positive
                // button. Because the dialog is cancelable, dismissing it sends no request, and
                // the camera does not open.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage and Camera permission is necessary");

                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            if (alert != null) {
                                alert.dismiss();
                            }
                        }
                    });

                    alert = alertBuilder.create();
                    alert.show();

                } else {
                    // Without a rationale, the request is sent at once, with READ_EXTERNAL_STORAGE
                    // listed first.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    if (alert != null) {
                        alert.dismiss();
                    }
                }
                // Both request branches return false; the camera opens only from
                // onRequestPermissionsResult after the user answers.
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE, which is 1. Of the results,
            // only grantResults[0] is read. That entry is WRITE_EXTERNAL_STORAGE when the rationale
            // dialog ran and READ_EXTERNAL_STORAGE otherwise. CAMERA is checked separately before
            // the camera opens.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                }
                return;
            }
        }
    }

    /**
     * Shows a progress dialog, then queues an asynchronous Retrofit call that carries the header
     * string, the image part and the text part. The dialog is dismissed in both callbacks, and
     * Retrofit on Android runs them on the main thread, so the UI can be touched there.
     */
    private void updateUserProfile(String responseString, MultipartBody.Part body, RequestBody omrSheetData) {
        progressDialog = new ProgressDialog(OmrActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        Call<RfOmrUploadSheet> call = apiInterface.uploadOmrSheet(responseString, body, omrSheetData);


        call.enqueue(new Callback<RfOmrUploadSheet>() {
            @Override
            public void onResponse(Call<RfOmrUploadSheet> call, final Response<RfOmrUploadSheet> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                RfOmrUploadSheet loginData = response.body();
                // displayResult runs for every response, whatever its status code, rebuilding the
                // adapter from the current answer list.
                displayResult();
                // The success toast appears only for HTTP 200 with a true success flag in the
                // body; any other status just closes the dialog without a message.
                if (response.code() == 200) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.d("resultOmrDataUpdate ", " " + new Gson().toJson(loginData));
                    if (loginData.getSuccess()) {
                        Toast.makeText(OmrActivity.this, "Upload Sheet Sucessfully.", Toast.LENGTH_SHORT).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<RfOmrUploadSheet> call, Throwable t) {
                // A network or conversion failure only closes the dialog; the user gets no
                // message, and the stored parts remain for another tap.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new adapter from the current answer list on each call and makes the result area and
     * the Upload Sheet button visible; it is called after parsing and again after each upload
     * response.
     */
    private void displayResult() {
        OmrSheetResultAdapter omrSheetResultAdapter = new OmrSheetResultAdapter(OmrActivity.this, lstOMRQuestionOptionInfoMembers);
        recyclerViewSheetResult.setAdapter(omrSheetResultAdapter);
        linearMainLayout.setVisibility(View.VISIBLE);
        btnOterSheet.setVisibility(View.VISIBLE);
    }

    /**
     * Back closes the activity. Upload Sheet sends the header from Preference, together with the
     * image part and text part kept from the latest capture.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.im_back:
                finish();
                break;
            case R.id.btnOterSheet:
                updateUserProfile(preference.getHeader(), body, omrSheetUploadData);
                break;
        }

    }

}
