/*
 * Lets the user pick documents from a list supplied by Utility.readFile and returns their trimmed
 * paths and names, each typed FILE_DOCUMENT, to the calling activity. The pick limit and a
 * starting size come from the intent before the grid adapter is built over documentGalleryModels.
 * Pressing Next maps the adapter's selected positions back into that list and adds the file sizes
 * to the starting size. The arrays are returned only when the total is at most 25 MB.
 */
package com.velvitec.teacher.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.homework.adapter.PDFGalleryAdapter;
import com.velvitec.teacher.homework.model.PDFGalleryModel;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Utility;

import java.io.File;
import java.util.ArrayList;

public class OpenPDFGalleryActivity extends BaseActvitity implements PDFGalleryAdapter.onRecyclerViewItemClickListener, View.OnClickListener {

    PDFGalleryAdapter fileGalleryAdapter;
    Button nextBtn;
    ArrayList<PDFGalleryModel> documentGalleryModels = new ArrayList<>();
    /**
     * Pick limit given to the adapter; SELECTCOUNT in the extras replaces 10.
     */
    int selectCount = 10;
    /**
     * Starting MB from FILE_SIZE, 0 when absent, counted against the 25 MB limit.
     */
    double fileSizeInMb;
    private boolean isForBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_gallery);
        getBundleVal();
        initView();
    }

    private void initView() {
        nextBtn = findViewById(R.id.nextBtn);
        findViewById(R.id.im_back).setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        // Items are added only when readFile returns a non-null, non-empty list; otherwise the
        // grid starts empty. readFile is called once for each check and again for the copy.
        if (Utility.readFile(this) != null &&Utility.readFile(this).size()>0) {

            documentGalleryModels.addAll(Utility.readFile(this));
        }
        initializeRecyclerView();
        fileGalleryAdapter.notifyDataSetChanged();
    }

    private void initializeRecyclerView() {

        // selectCount already holds any value from the extras, since getBundleVal runs before
        // initView.
        fileGalleryAdapter = new PDFGalleryAdapter(this, documentGalleryModels,selectCount);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        RecyclerView recyclerView = findViewById(R.id.galleryRv);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fileGalleryAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(fileGalleryAdapter);
    }


    @Override
    public void onItemClickListener(View view, int position) {


    }



    private void getBundleVal() {
        if(getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey(Constants.SELECTCOUNT))
                selectCount = bundle.getInt(Constants.SELECTCOUNT);
            fileSizeInMb = bundle.getDouble(Constants.FILE_SIZE, 0);
        }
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
                finish(); break;
        }
    }


    private void navigateToBackWithResult() {

        // With no selection, a prompt is shown and the activity stays open.
        if (fileGalleryAdapter.getSelectionArray().size()==0) {
            Toast.makeText(this, getResources().getString(R.string.select_pdf), Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<String> pathList = new ArrayList<>();
            ArrayList<String> typeList = new ArrayList<>();
            ArrayList<String> fileList = new ArrayList<>();
            double totalSizeInMb = fileSizeInMb;
            for (int i=0;i<fileGalleryAdapter.getSelectionArray().size();i++) {

                // Selection keys serve as positions into documentGalleryModels, so the list must
                // keep the order it had when the adapter was built.
                int positionArray = fileGalleryAdapter.getSelectionArray().keyAt(i);
                PDFGalleryModel model = documentGalleryModels.get(positionArray);
                typeList.add(Constants.FILE_DOCUMENT);
                // Path and name are trimmed for the result, but the size check below reads the
                // untrimmed path.
                pathList.add(model.getPath().trim());
                fileList.add(model.getName().trim());
                // Bytes times 0.000001 gives MB: with a starting 12 and two 6,000,000-byte files
                // the total is 24 and the files are returned. A third such file would make 30 and
                // trigger the size toast.
                totalSizeInMb=totalSizeInMb+ new File(model.getPath()).length()*0.000001;
            }

            // Total size of attachments is limited to 25 MB
            if (totalSizeInMb<=25) {
                Intent intent = new Intent();
                intent.putExtra(Constants.FILEPATH, pathList.toArray(new String[pathList.size()]));
                intent.putExtra(Constants.FILETYPE, typeList.toArray((new String[typeList.size()])));
                intent.putExtra(Constants.FILE_NAME, fileList.toArray((new String[fileList.size()])));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.file_size), Toast.LENGTH_SHORT).show();
            }




        }
    }

}
