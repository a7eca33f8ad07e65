/*
 * Inflates the terms layout, sets the header title, makes the back arrow close the screen and
 * loads the HTML page bundled with the app into the web view.
 */
package com.velvitec.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.teacher.R;

/**
 * Shows the terms and conditions page bundled with the app (assets/terms.html).
 */
public class TermsWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_web_view);

        ImageView imBack = findViewById(R.id.im_back);
        TextView txHeader = findViewById(R.id.tx_header);
        WebView webView = findViewById(R.id.webView);

        txHeader.setText("Terms and conditions");
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl("file:///android_asset/terms.html");
    }
}
