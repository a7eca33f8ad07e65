/*
 * A form screen for adding or editing a video entry. If the intent carries a "data" extra, the
 * screen switches to edit mode and fetches the full record from the edit endpoint to fill the
 * fields and tags. Tags typed into the tag field and confirmed with Enter build up in tagList,
 * which is kept joined into the comma-separated tags string sent as Keywords. Saving posts the
 * form to the save endpoint. That response triggers a list request, and the list response returns
 * the raw list JSON to the caller and closes the screen, so the steps run save, then list, then
 * finish.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.TagsAdapter;
import com.velvitec.teacher.model.GetEditVideo;
import com.velvitec.teacher.retrofitcalling.pojo.ErrorResponse;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.ListVideosSeriesInfoMember;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class AddEditVideoActivity extends BaseActvitity implements BaseActvitity.BaseCallbacks, TagsAdapter.OnSwitchButtonClickListener {
    Preference preference;
    EditText etVideoIndex, etVideTitle, etVideoUrl, etEnterDesc, etAddTags;
    ImageView im_back, im_logo;
    TextView tx_header, tx_save;
    Button btnAddVideo;
    RecyclerView recyclerViewTag;
    TagsAdapter tagsAdapter;
    /**
     * The single list of tags. The adapter receives this same reference, so removeTag can change
     * it and only notify the adapter.
     */
    List<String> tagList = new ArrayList<>();
    ListVideosSeriesInfoMember listVideosSeriesInfoMember;
    /**
     * tags is the comma-joined form of tagList and is null when no tags exist. It is sent as
     * Keywords. In edit mode it first holds the server's keyword string until a tag is added or
     * removed.
     */
    String classID, subjectID, chapterID, topicID, tags;
    String[] tagArray;
    /**
     * A field, not a local, because the delayed runnable in onResponse reads it after onResponse
     * has returned.
     */
    String responseText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_video);
        // Registers this activity as the receiver of request results. It must be set before
        // getEditVideoAPI runs a few lines below.
        callbacks = this;
        preference = Preference.getInstance(this);
        etVideoIndex = (EditText) findViewById(R.id.etVideoIndex);
        etVideTitle = (EditText) findViewById(R.id.etVideTitle);
        etVideoUrl = (EditText) findViewById(R.id.etVideoUrl);
        etEnterDesc = (EditText) findViewById(R.id.etEnterDesc);
        etAddTags = (EditText) findViewById(R.id.etAddTags);
        btnAddVideo = (Button) findViewById(R.id.btnAddVideo);
        im_logo = (ImageView) findViewById(R.id.im_logo);
        im_back = (ImageView) findViewById(R.id.im_back);
        tx_save = (TextView) findViewById(R.id.tx_save);
        tx_header = (TextView) findViewById(R.id.tx_header);

        // set views
        im_logo.setVisibility(View.GONE);
        tx_save.setVisibility(View.GONE);
        tx_header.setVisibility(View.VISIBLE);
        tx_header.setText("Add Video");
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerViewTag = (RecyclerView) findViewById(R.id.recyclerViewTag);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        recyclerViewTag.setLayoutManager(linearLayoutManager);
        recyclerViewTag.setHasFixedSize(true);
        tagsAdapter = new TagsAdapter(this, tagList, this);
        recyclerViewTag.setAdapter(tagsAdapter);

        // Whether this extra is present decides between edit and add mode. The fields are
        // prefilled from the list item right away and overwritten later by the edit response.
        listVideosSeriesInfoMember = (ListVideosSeriesInfoMember) getIntent().getSerializableExtra("data");
        if (listVideosSeriesInfoMember != null) {
            etVideoIndex.setText("" + listVideosSeriesInfoMember.getVideoIndex());
            etVideTitle.setText("" + listVideosSeriesInfoMember.getVideoTitle());
            etVideoUrl.setText("" + listVideosSeriesInfoMember.getVideoURLPath());
            btnAddVideo.setText("Update Video");
            tx_header.setText("Edit Video");
            // This request runs before the IDs below are read, which works because it sends only
            // VideoMasterID.
            getEditVideoAPI();
        }
        Intent intent = getIntent();
        // Missing extras leave these null, and they go into the request maps as null values.
        classID = intent.getStringExtra("classID");
        subjectID = intent.getStringExtra("subjectID");
        chapterID = intent.getStringExtra("chapterID");
        topicID = intent.getStringExtra("topicID");

        // Fires for every key event. Only Enter on key-down is handled and returns true, which
        // consumes it so Enter adds no newline. Every other key returns false, so normal typing
        // still reaches the field.
        etAddTags.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.e("edittext", "enter");
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on Enter key press
                    Log.e("edittext", "enter");

                    // Empty input is ignored, and duplicates are accepted. For example, "math"
                    // then Enter, then "algebra" then Enter, gives tagList [math, algebra] and
                    // tags "math,algebra".
                    if (!etAddTags.getText().toString().isEmpty()) {
                        tagList.add(etAddTags.getText().toString());
                        tagsAdapter = new TagsAdapter(AddEditVideoActivity.this, tagList, AddEditVideoActivity.this);
                        recyclerViewTag.setAdapter(tagsAdapter);
                        setTags(tagList);
                        etAddTags.setText("");
                        etAddTags.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        btnAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: index, title, URL present, URL matching Patterns.WEB_URL.
                // Only the first failure is shown, and nothing is sent until all pass and a
                // connection is present.
                if (etVideoIndex.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(AddEditVideoActivity.this.findViewById(android.R.id.content), "Please Enter Video Index");
                } else if (etVideTitle.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(AddEditVideoActivity.this.findViewById(android.R.id.content), "Please Enter Video Title");
                } else if (etVideoUrl.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(AddEditVideoActivity.this.findViewById(android.R.id.content), "Please Enter Video Url");
                } else if (!Patterns.WEB_URL.matcher(etVideoUrl.getText().toString()).matches()) {
                    Utility.showErrorSnackBar(AddEditVideoActivity.this.findViewById(android.R.id.content), "Please Enter Valid Video Url");
                } else {
                    if (Utility.checkInternetConnection(AddEditVideoActivity.this)) {
                        getAddVideoAPI();
                    } else {
                        Utility.showErrorSnackBar(AddEditVideoActivity.this.findViewById(android.R.id.content), getString(R.string.check_internet));
                    }
                }
            }
        });
    }

    /**
     * In edit mode the payload carries the existing VideoMasterID and VideoGroupID from the list
     * item. In add mode it carries only a fixed VideoGroupID. Keywords is null when no tags were
     * entered.
     */
    private void getAddVideoAPI() {
        Map<String, String> map = new HashMap<>();
        if(listVideosSeriesInfoMember != null) {
            map.put("VideoMasterID", listVideosSeriesInfoMember.getVideoMasterID());
            map.put("VideoGroupID", listVideosSeriesInfoMember.getVideoGroupID());
        } else {
            map.put("VideoGroupID", "EA6B6A7A-9110-4CAD-AD21-95E9FF653C38");
        }
        map.put("InstituteID", preference.getInstituteID());
        map.put("InstituteUserID", preference.getInstituteUserID());
        map.put("BoardID", preference.getBoardID());
        map.put("MediumID", preference.getMediumID());
        map.put("ClassID", classID);
        map.put("SubjectID", subjectID);
        map.put("ChapterID", chapterID);
        map.put("TopicID", topicID);
        map.put("VideoIndex", etVideoIndex.getText().toString());
        map.put("VideoTitle", etVideTitle.getText().toString());
        map.put("VideoURLPath", etVideoUrl.getText().toString());
        map.put("Description", etEnterDesc.getText().toString());
        map.put("Keywords", tags);

        postBodyHeader("api/ccs_videomaster/save", map, true);
    }

    /**
     * Only edit mode sends this request, with just the VideoMasterID.
     */
    private void getEditVideoAPI() {
        Map<String, String> map = new HashMap<>();
        if (listVideosSeriesInfoMember != null) {
            map.put("VideoMasterID", listVideosSeriesInfoMember.getVideoMasterID());

            getBodyHeader("api/ccs_videomaster/edit", map, true);
        }
    }

    @Override
    public void onResponse(ResponseBody response, String url) {
        // The text is reset first, so a failed read leaves an empty string. Gson parses that to
        // null, and the edit branch then returns early.
        responseText = "";
        try {
            responseText = response.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The endpoint path in the URL picks which of the three requests this response belongs to.
        if (url.contains("api/ccs_videomaster/edit")) {
            GetEditVideo getEditVideo = new Gson().fromJson(responseText, GetEditVideo.class);
            if (getEditVideo == null)
                return;
            etVideoIndex.setText("" + getEditVideo.getData().getVideoIndex());
            etVideTitle.setText("" + getEditVideo.getData().getVideoTitle());
            etEnterDesc.setText("" + getEditVideo.getData().getDescription());
            etVideoUrl.setText("" + getEditVideo.getData().getVideoURLPath());
            tags = getEditVideo.getData().getKeywords();
            // The server keywords are split on commas, and empty pieces are skipped. For example,
            // "a,,b" adds [a, b]. They are appended to any tags already in tagList.
            tagArray = tags != null ? tags.split(",") : null;
            if (tagArray != null) {
                for (int i = 0; i < tagArray.length; i++) {
                    if(tagArray[i] != null && !tagArray[i].isEmpty()) {
                        tagList.add(tagArray[i]);
                    }
                }
            }
            tagsAdapter = new TagsAdapter(this, tagList, this);
            recyclerViewTag.setAdapter(tagsAdapter);
        } else if (url.contains("api/ccs_videomaster/save")) {
            // The message is chosen by the button text, which onCreate set to "Update Video" only
            // in edit mode.
            if (!btnAddVideo.getText().toString().equalsIgnoreCase("Update Video"))
                Utility.showSnackBar(this.findViewById(android.R.id.content), "Video inserted successfully");
            else
                Utility.showSnackBar(this.findViewById(android.R.id.content), "Video updated successfully");

            // After a save, the list is requested again for the same class, subject, chapter and
            // topic, so the caller receives current data.
            getVideoApi(classID, subjectID, chapterID, topicID);
        } else if (url.contains("api/ccs_videomaster/list")) {

            // Finishing waits 1000 ms. The launching intent is reused as the result, with the raw
            // list JSON under "data" and RESULT_OK.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = getIntent();
                    intent.putExtra("data", responseText);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 1000);

        }
    }

    @Override
    public void onError(String error, String url) {
        // The error text is parsed as an ErrorResponse JSON. When it parses to null, nothing is
        // shown.
        ErrorResponse errorResponse = new Gson().fromJson("" + error, ErrorResponse.class);
        if (errorResponse != null) {
            Utility.showErrorSnackBar(this.findViewById(android.R.id.content), "" + errorResponse.getMessage());
        }
    }

    /**
     * Rebuilds tags from the list in order. For example, [a, b, c] gives "a,b,c", and an empty
     * list gives null.
     */
    private void setTags(List<String> data) {
        tags = null;
        for (int i = 0; i < data.size(); i++) {
            if (tags == null)
                tags = data.get(i);
            else
                tags = tags + "," + data.get(i);
        }
    }

    private void getVideoApi(String classID, String subjectID, String chapterID, String topicID) {
        Map map = new HashMap();
        map.put("InstituteID", "" + preference.getInstituteID());
        map.put("InstituteUserID", "" + preference.getInstituteUserID());
        map.put("ClassID", classID);
        map.put("SubjectID", subjectID);
        map.put("ChapterID", chapterID);
        map.put("TopicID", topicID);

        // The response arrives in onResponse under the list branch, which returns the data to the
        // caller.
        postFieldHeader("api/ccs_videomaster/list", map, true);
    }

    @Override
    public void removeTag(int pos) {
        tagList.remove(pos);
        setTags(tagList);
        tagsAdapter.notifyDataSetChanged();
    }
}
