package com.velvitec.teacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Camera screen for OMR sheets: the device's camera app takes the photo into the file whose path
 * comes in MediaStore.EXTRA_OUTPUT, and that path goes back under the same extra with RESULT_OK.
 */
public class AndroidCamera extends AppCompatActivity {

    static int REQUEST_IMAGE_CAPTURE = 1;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(MediaStore.EXTRA_OUTPUT);
        if (savedInstanceState == null) {
            Uri uri = FileProvider.getUriForFile(this, "com.velvitec.teacher.provider", new File(path));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
