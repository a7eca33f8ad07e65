/*
 * Shows one image, given by the PARAM_IMAGE_URL extra, in a zoomable view under a fixed "Image"
 * header, and closes when the back arrow is tapped.
 */
package com.velvitec.teacher.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.teacher.R;
import com.velvitec.teacher.utility.Constants;
import com.bumptech.glide.Glide;
import com.otaliastudios.zoom.ZoomImageView;

import java.util.ArrayList;

public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {

    ArrayList<String> imageUrlArrayList = new ArrayList<String>();
    boolean showFromLocale = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        initView();
    }


    private void initView() {
        // Without extras no image is loaded, but the header and back arrow are still set up.
        if (getIntent().getExtras() != null) {
            Bundle bdl = getIntent().getExtras();
            String imgUrl = bdl.getString(Constants.PARAM_IMAGE_URL);
            ZoomImageView mediaImg = findViewById(R.id.mediaImg);
            setImage(imgUrl, mediaImg);
        }

        findViewById(R.id.im_back).setOnClickListener(this);
        TextView tx_className = findViewById(R.id.tx_className);
        // The class-name line of the header is hidden, leaving only the title.
        tx_className.setVisibility(View.GONE);
        TextView tx_header = findViewById(R.id.tx_header);
        tx_header.setText("Image");


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.im_back) {
            finish();
        }
    }


    public void setImage(String image, final ImageView imageView) {

        // Glide loads asynchronously and ties the request to this activity's lifecycle, so the
        // request is dropped if the activity is destroyed first.
        Glide.with(ImageViewerActivity.this)
                .load(image)
                .into(imageView);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
