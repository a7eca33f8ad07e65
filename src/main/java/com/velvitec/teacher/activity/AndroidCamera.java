package com.velvitec.teacher.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Camera screen for OMR sheets; the OMR step fills it in. For now it returns RESULT_CANCELED at once.
 */
public class AndroidCamera extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
