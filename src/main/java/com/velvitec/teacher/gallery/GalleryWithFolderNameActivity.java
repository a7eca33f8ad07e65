/*
 * Lets the user pick images from the device's shared image store and returns their paths, names
 * and types to the calling activity. onCreate reads the pick limit and a starting size from the
 * intent, then loadGallery fills documentGalleryModels before the grid adapter is built over that
 * same list. The adapter tracks which positions are selected. When Next is pressed,
 * navigateToBackWithResult maps those positions back into the list and totals the file sizes. It
 * then either returns RESULT_OK with three parallel arrays or shows a toast and stays open.
 */
package com.velvitec.teacher.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.homework.adapter.ImageGalleryAdapter;
import com.velvitec.teacher.homework.model.PDFGalleryModel;
import com.velvitec.teacher.utility.Constants;

import java.io.File;
import java.util.ArrayList;

public class GalleryWithFolderNameActivity extends BaseActvitity implements ImageGalleryAdapter.onRecyclerViewItemClickListener, View.OnClickListener {

    ImageGalleryAdapter fileGalleryAdapter;
    Button nextBtn;
    /**
     * Backing list shared with the adapter; its order is the grid order, so a selected position
     * from the adapter indexes straight into it.
     */
    ArrayList<PDFGalleryModel> documentGalleryModels = new ArrayList<>();
    /**
     * The limit is 10 unless the intent extras contain SELECTCOUNT. When they do, that value
     * replaces 10.
     */
    int selectCount = 10;
    boolean isFromPostDocument = false;
    private String childId;

    /**
     * Size in MB from FILE_SIZE, 0 when absent; it seeds the 25 MB total, so a caller passing 20
     * leaves 5 MB for new picks.
     */
    double fileSizeInMb;
    private boolean isForBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_gallery);
        // Must run before initView, because selectCount is handed to the adapter constructor there
        // as a plain int.
        getBundleVal();
        initView();
    }

    private void initView() {
        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);

        loadGallery();
        initializeRecyclerView();
        fileGalleryAdapter.notifyDataSetChanged();
    }

    private void initializeRecyclerView() {

        fileGalleryAdapter = new ImageGalleryAdapter(this,documentGalleryModels,selectCount);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        RecyclerView recyclerView = findViewById(R.id.galleryRv);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fileGalleryAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(fileGalleryAdapter);
    }

    private void loadGallery() {
        PDFGalleryModel fileGalleryModel;
        Uri Image_cursor = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE};
        // Rows are sorted by DATE_TAKEN descending, so the newest images come first in both the
        // list and the grid.
        Cursor cursor = getContentResolver().query(Image_cursor, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        // Each row becomes one model in cursor order, so list index i matches cursor position i.
        for (int i = 0; i < cursor.getCount(); i = i + 1) {
            fileGalleryModel=new PDFGalleryModel();
            cursor.moveToPosition(i);
            String path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            String imagename = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            String imagetitle = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
            long timeStamp = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
            // DISPLAY_NAME is preferred; TITLE is used when the display name is null or empty.
            if (!TextUtils.isEmpty(imagename)) fileGalleryModel.setName(imagename); else  fileGalleryModel.setName(imagetitle);
            fileGalleryModel.setPath(path);
            fileGalleryModel.setType("image");
            documentGalleryModels.add(fileGalleryModel);

        }
        cursor.close();
    }


    private void getBundleVal() {
        if(getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey(Constants.SELECTCOUNT))
                selectCount = bundle.getInt(Constants.SELECTCOUNT);
            fileSizeInMb = bundle.getDouble(Constants.FILE_SIZE, 0);
        }


    }

    /**
     * Taps need no handling here; the adapter keeps the selection, which is read only when Next is
     * pressed.
     */
    @Override
    public void onItemClickListener(View view, int position) {


    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isForBack) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn:
                navigateToBackWithResult();
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    private void navigateToBackWithResult() {
        // With nothing selected, a prompt is shown and the activity stays open.
        if (fileGalleryAdapter.getSelectionArray().size()==0) {
            Toast.makeText(this, getResources().getString(R.string.select_Image), Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<String> pathList = new ArrayList<>();
            ArrayList<String> typeList = new ArrayList<>();
            ArrayList<String> fileList = new ArrayList<>();
            double totalSizeInMb = fileSizeInMb;
            // Each selection key is used as a position into documentGalleryModels, and the three
            // lists get one entry per key in the same order, so index i in each describes the same
            // file.
            for (int i = 0; i < fileGalleryAdapter.getSelectionArray().size(); i++) {
                int positionArray = fileGalleryAdapter.getSelectionArray().keyAt(i);
                PDFGalleryModel model = documentGalleryModels.get(positionArray);
                typeList.add(Constants.FILE_IMAGE);
                pathList.add(model.getPath());
                fileList.add(model.getName());
                // Bytes become MB with a factor of 0.000001: a 3,500,000-byte file adds 3.5, so
                // with a starting 20 the total is 23.5 and passes. File.length() gives 0 for a
                // path that does not exist.
                totalSizeInMb=totalSizeInMb+ new File(model.getPath()).length()*0.000001;
            }
            // Total size of attachments is limited to 25 MB
            if (totalSizeInMb<= 25) {
                Intent intent = new Intent();
                intent.putExtra(Constants.FILEPATH, pathList.toArray(new String[pathList.size()]));
                intent.putExtra(Constants.FILETYPE, typeList.toArray((new String[typeList.size()])));
                intent.putExtra(Constants.FILE_NAME, fileList.toArray((new String[fileList.size()])));

                // The caller gets FILEPATH, FILETYPE and FILE_NAME arrays of equal length, and
                // every type is FILE_IMAGE.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Over the limit nothing is returned, and the selection is left as it is so the
                // user can deselect and retry.
                Toast.makeText(this, getResources().getString(R.string.file_size), Toast.LENGTH_SHORT).show();
            }


        }

    }

}
