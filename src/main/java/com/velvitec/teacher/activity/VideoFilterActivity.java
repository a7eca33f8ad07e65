/*
 * Runs a four-step video filter where the user picks a class, then a subject, then a chapter, then
 * a topic, each from a bottom sheet list, and then requests the matching videos. Each pick stores
 * its ID, resets every later level's ID, label and list, and asks the server for the next level's
 * options. onResponse routes each reply by the endpoint path in isFor and fills the matching list,
 * which the next bottom sheet then shows. The show-videos button is enabled only once all four IDs
 * are set, and a parsed video reply is forwarded with the selections and models to
 * VideoListActivity.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.DailogChapterAdapter;
import com.velvitec.teacher.adapter.DailogClassAdapter;
import com.velvitec.teacher.adapter.DailogSubjectListAdapter;
import com.velvitec.teacher.adapter.DailogTopicAdapter;
import com.velvitec.teacher.retrofitcalling.pojo.ErrorResponse;
import com.velvitec.teacher.retrofitcalling.pojo.rfchapter.ChaptersList;
import com.velvitec.teacher.retrofitcalling.pojo.rfchapter.GetChaptersModel;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.ClassDataList;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.GetClassModel;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.GetVideosModel;
import com.velvitec.teacher.retrofitcalling.pojo.rftopic.GetTopicList;
import com.velvitec.teacher.retrofitcalling.pojo.rftopic.TopicListModel;
import com.velvitec.teacher.retrofitcalling.rfsubject.GetSubjectModel;
import com.velvitec.teacher.retrofitcalling.rfsubject.SubjectDataList;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * One listener interface per adapter level, so a tap in each sheet calls back a distinct method
 * below.
 */
public class VideoFilterActivity extends BaseActvitity implements BaseActvitity.BaseCallbacks, View.OnClickListener, DailogClassAdapter.RecyclerViewListener, DailogSubjectListAdapter.RecyclerViewSubjectListener, DailogChapterAdapter.RecyclerViewListener, DailogTopicAdapter.RecyclerViewListener {
    private RelativeLayout rrClass, rrSubject, rrChapter, rrTopic;
    private TextView tvClass, tvSubject, tvChapter, tvTopic;
    /**
     * Holds the most recently built sheet; every selection handler dismisses it, so it must be the
     * sheet whose adapter fired the callback.
     */
    private BottomSheetDialog bottomSheetSelectSubject;
    private RecyclerView recyclerViewSubject;
    private DailogClassAdapter dailogClassAdapter;
    GetClassModel classModel;
    /**
     * Null means not chosen yet; a pick at one level sets every later level back to null.
     */
    String classID, subjectID, chapterID, topicID;
    /**
     * Option lists shown by the sheets; the subject, chapter and topic lists are replaced by a
     * non-empty server reply and cleared when an earlier level changes.
     */
    List<ClassDataList> classList = new ArrayList<>();
    List<ChaptersList> chapterList = new ArrayList<>();
    List<TopicListModel> topicList = new ArrayList<>();
    List<SubjectDataList> subjectList = new ArrayList<>();
    /**
     * Last parsed replies, kept so they can be attached to the VideoListActivity intent.
     */
    GetSubjectModel subjectModel;
    GetChaptersModel chaptersModel;
    GetTopicList topicModel;
    ImageView im_back, im_logo;
    TextView tx_header, tx_save;
    Preference preference;
    private DailogSubjectListAdapter dailogSubjectListAdapter;
    private DailogChapterAdapter dailogChapterAdapter;
    private DailogTopicAdapter dailogTopicAdapter;
    private Button btnShowVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_filter);
        preference = Preference.getInstance(this);
        // initialize assigns callbacks, so it runs before the first request is sent.
        initialize();
        getClassAPI();
    }

    /**
     * Requests classes for the board and medium stored in Preference; the reply is handled in
     * onResponse under the GetClass path.
     */
    private void getClassAPI() {
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the stored value into the String the params map
        // needs.
        params.put("BoardID", preference.getBoardID() + "");
        params.put("MediumID", preference.getMediumID() + "");
        postBodyHeader("api/ccstextbookbolution/GetClass", params, true);
    }

    private void getSubjectAPI(String classID) {
        Map<String, String> params = new HashMap<>();
        params.put("ClassID", classID);
        postBodyHeader("api/ccstextbookbolution/getsubjects", params, true);
    }

    /**
     * Chapters go through getBodyHeader while classes, subjects and videos use postBodyHeader;
     * chapter and topic requests both resend board and medium alongside the earlier picks.
     */
    private void getChapterAPI(String classID, String subjectId) {
        Map<String, String> params = new HashMap<>();
        params.put("BoardID", preference.getBoardID() + "");
        params.put("MediumID", preference.getMediumID() + "");
        params.put("ClassID", classID);
        params.put("SubjectID", subjectId);
        getBodyHeader("api/eapapertemplate/other_source_chapters_list", params, true);
    }

    private void getTopicApi(String classID, String subjectId, String chapterID) {
        Map<String, String> params = new HashMap<>();
        params.put("BoardID", preference.getBoardID() + "");
        params.put("MediumID", preference.getMediumID() + "");
        params.put("ClassID", classID);
        params.put("SubjectID", subjectId);
        params.put("ChapterID", chapterID);
        getBodyHeader("api/baseclass/topic_by_bmcsc", params, true);
    }

    /**
     * Only reached from the show-videos click after all four IDs are checked non-empty; institute
     * IDs from Preference take the place of board and medium.
     */
    private void getVideoApi(String classID, String subjectId, String chapterID, String topicID) {
        Map<String, String> params = new HashMap<>();
        params.put("InstituteID", preference.getInstituteID());
        params.put("InstituteUserID", preference.getInstituteUserID());
        params.put("ClassID", classID);
        params.put("SubjectID", subjectId);
        params.put("ChapterID", chapterID);
        params.put("TopicID", topicID);
        postBodyHeader("api/ccs_videomaster/list", params, true);
    }

    private void initialize() {
        rrClass = findViewById(R.id.rrClass);
        rrSubject = findViewById(R.id.rrSubject);
        rrChapter = findViewById(R.id.rrChapter);
        rrTopic = findViewById(R.id.rrTopic);

        tvClass = findViewById(R.id.tvClass);
        tvSubject = findViewById(R.id.tvSubject);
        tvChapter = findViewById(R.id.tvChapter);
        tvTopic = findViewById(R.id.tvTopic);


        im_logo = findViewById(R.id.im_logo);
        im_back = findViewById(R.id.im_back);
        tx_save = findViewById(R.id.tx_save);
        tx_header = findViewById(R.id.tx_header);
        im_logo.setVisibility(View.GONE);
        tx_save.setVisibility(View.GONE);
        tx_header.setVisibility(View.VISIBLE);
        tx_header.setText("Videos");
        im_back.setOnClickListener(this);
        btnShowVideo = findViewById(R.id.btnShowVideo);
        rrClass.setOnClickListener(this);
        rrSubject.setOnClickListener(this);
        rrChapter.setOnClickListener(this);
        rrTopic.setOnClickListener(this);
        btnShowVideo.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this check has to run after it; otherwise
        // the button would start clickable with nothing selected.
        showFilterButtonCondition();
        // Assigns this activity as the BaseCallbacks instance held by the base class, whose
        // onResponse and onError are implemented below.
        callbacks = this;
    }


    @Override
    public void onResponse(ResponseBody responseBody, String isFor) {
        // If reading the body throws, result stays empty; Gson parses an empty string to null, so
        // each list branch skips its update and the video branch shows the generic error snackbar.
        String result = "";
        try {
            result = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each reply is routed by whether isFor contains one of the endpoint paths used by the
        // request methods above.
        if (isFor.contains("api/ccstextbookbolution/GetClass")) {
            classModel = new Gson().fromJson("" + result, GetClassModel.class);
            if (classModel != null && classModel.getData() != null) {

                // Only classes whose getShowInApp is true are appended; a reply of three classes
                // flagged true, false, true adds two entries.
                for (int i = 0; i < classModel.getData().size(); i++) {
                    if (classModel.getData().get(i).getShowInApp()) {
                        classList.add(classModel.getData().get(i));
                    }
                }
            }
            classList.size();
        }

        if (isFor.contains("api/ccstextbookbolution/getsubjects")) {
            subjectModel = new Gson().fromJson("" + result, GetSubjectModel.class);
            // An empty or missing data array leaves subjectList as it was; since a class pick
            // clears it first, the subject sheet then reports no data found.
            if (subjectModel != null && subjectModel.getData() != null && subjectModel.getData().size() > 0) {
                subjectList = subjectModel.getData();
            }
        }

        if (isFor.contains("api/eapapertemplate/other_source_chapters_list")) {
            chaptersModel = new Gson().fromJson("" + result, GetChaptersModel.class);
            if (chaptersModel != null && chaptersModel.getData() != null && chaptersModel.getData().size() > 0) {
                chapterList = chaptersModel.getData();
            }
        }

        if (isFor.contains("api/baseclass/topic_by_bmcsc")) {
            topicModel = new Gson().fromJson("" + result, GetTopicList.class);
            if (topicModel != null && topicModel.getData() != null && topicModel.getData().size() > 0) {
                topicList = topicModel.getData();
            }
        }

        // Any non-null parse opens VideoListActivity whatever it contains; only a null parse shows
        // the error snackbar.
        if (isFor.contains("api/ccs_videomaster/list")) {
            GetVideosModel getVideosModel = new Gson().fromJson("" + result, GetVideosModel.class);
            if (getVideosModel != null) {
                Intent intent = new Intent(VideoFilterActivity.this, VideoListActivity.class);
                intent.putExtra("data", getVideosModel);
                intent.putExtra("classID", classID);
                intent.putExtra("subjectID", subjectID);
                intent.putExtra("chapterID", chapterID);
                intent.putExtra("topicID", topicID);
                // The labels hold the capitalised picked names here, because the request is only
                // sent once all four picks exist.
                intent.putExtra("className", tvClass.getText().toString());
                intent.putExtra("subjectName", tvSubject.getText().toString());
                intent.putExtra("topicName", tvTopic.getText().toString());
                intent.putExtra("chapterName", tvChapter.getText().toString());
                // The parsed models for every level are attached as well as the IDs and names.
                intent.putExtra("classModel", classModel);
                intent.putExtra("topicsModel", topicModel);
                intent.putExtra("subjectModel", subjectModel);
                intent.putExtra("chaptersModel", chaptersModel);
                startActivity(intent);
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
            }
        }
    }

    @Override
    public void onError(String throwable, String isFor) {
        // The error text is parsed as ErrorResponse JSON; when that yields null, as with an empty
        // string, no message is shown.
        ErrorResponse errorResponse = new Gson().fromJson("" + throwable, ErrorResponse.class);
        if (errorResponse != null) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), errorResponse.getMessage() + "");
        }
    }

    /**
     * Builds a fresh bottom sheet on each call and shows the list chosen by isFor: 1 class, 2
     * subject, 3 chapter, 4 topic; the other three lists are ignored. The title reads no data
     * found for a null or empty list, otherwise the matching select prompt.
     */
    private void dailogClassAndSubject(List<ClassDataList> classList, List<SubjectDataList> subjectList, List<ChaptersList> chapterList, List<TopicListModel> topicList, int isFor) {
        bottomSheetSelectSubject = new BottomSheetDialog(this);
        bottomSheetSelectSubject.setContentView(R.layout.dailog_subject_list);
        recyclerViewSubject = bottomSheetSelectSubject.findViewById(R.id.recyclerViewSubject);
        TextView tvName = bottomSheetSelectSubject.findViewById(R.id.tvName);
        recyclerViewSubject.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSubject.addItemDecoration(new Utility.SimpleDividerItemDecoration(getApplicationContext()));
        switch (isFor) {
            case 1:
                dailogClassAdapter = new DailogClassAdapter(this, classList);
                recyclerViewSubject.setAdapter(dailogClassAdapter);
                if (classList == null || classList.size() <= 0) {
                    tvName.setText(getString(R.string.no_data_found));
                } else {
                    tvName.setText(getString(R.string.select_class));
                }
                // The adapter reports taps to this activity, which looks up the same list by the
                // reported position.
                dailogClassAdapter.setRecyclerViewListener(this);
                break;

            case 2:
                dailogSubjectListAdapter = new DailogSubjectListAdapter(this, subjectList);
                recyclerViewSubject.setAdapter(dailogSubjectListAdapter);
                if (subjectList == null || subjectList.size() <= 0) {
                    tvName.setText(getString(R.string.no_data_found));
                } else {
                    tvName.setText(getString(R.string.select_subject));
                }
                dailogSubjectListAdapter.setRecyclerViewListener(this);
                break;

            case 3:
                dailogChapterAdapter = new DailogChapterAdapter(this, chapterList);
                recyclerViewSubject.setAdapter(dailogChapterAdapter);
                if (chapterList == null || chapterList.size() <= 0) {
                    tvName.setText(getString(R.string.no_data_found));
                } else {
                    tvName.setText(getString(R.string.select_chapter));
                }
                dailogChapterAdapter.setRecyclerViewListener(this);
                break;

            case 4:
                dailogTopicAdapter = new DailogTopicAdapter(this, topicList);
                recyclerViewSubject.setAdapter(dailogTopicAdapter);
                if (topicList == null || topicList.size() <= 0) {
                    tvName.setText(getString(R.string.no_data_found));
                } else {
                    tvName.setText(getString(R.string.select_topic));
                }
                dailogTopicAdapter.setRecyclerViewTopicListener(this);
                break;

        }


        bottomSheetSelectSubject.show();
    }

    /**
     * Enables the button only when all four IDs are non-null; with class, subject and chapter set
     * but topic null it stays grey and unclickable. Non-null empty strings pass here, so the click
     * handler checks lengths as well.
     */
    private void showFilterButtonCondition() {
        if ((classID != null && subjectID != null && chapterID != null && topicID != null)) {
            btnShowVideo.setClickable(true);
            btnShowVideo.setBackgroundResource(R.drawable.bg_blue_solod_color);
        } else {
            btnShowVideo.setClickable(false);
            btnShowVideo.setBackgroundResource(R.drawable.bg__disable_color);
        }
    }

    @Override
    public void onClick(View v) {
        // Rows open the sheet for their level with whatever has loaded so far, so opening a level
        // whose reply has not arrived, or whose earlier level is unpicked, shows no data found.
        switch (v.getId()) {
            case R.id.rrClass:
                dailogClassAndSubject(classList, subjectList, chapterList, topicList, 1);
                break;

            case R.id.rrSubject:
                dailogClassAndSubject(classList, subjectList, chapterList, topicList, 2);
                break;
            case R.id.rrChapter:
                dailogClassAndSubject(classList, subjectList, chapterList, topicList, 3);
                break;

            case R.id.rrTopic:
                dailogClassAndSubject(classList, subjectList, chapterList, topicList, 4);
                break;

            case R.id.im_back:
                finish();
                break;
            case R.id.btnShowVideo:
                // Lengths are checked too, so an empty ID string never reaches the video request.
                if (classID != null && classID.length() > 0
                        && subjectID != null && subjectID.length() > 0
                        && chapterID != null && chapterID.length() > 0
                        && topicID != null && topicID.length() > 0) {
                    getVideoApi(classID, subjectID, chapterID, topicID);
                }
                break;

        }
    }

    @Override
    public void onRecylerViewListener(View view, int position) {
        tvClass.setText(Utility.capitalLetterFirst(classList.get(position).getMasterText()));

        tvSubject.setText("" + getString(R.string.select_subject));
        tvChapter.setText("" + getString(R.string.select_chapter));
        tvTopic.setText("" + getString(R.string.select_topic));

        classID = classList.get(position).getMasterID();

        subjectID = null;
        chapterID = null;
        topicID = null;
        subjectList.clear();
        chapterList.clear();
        topicList.clear();

        // When offline no request is made and the subject list stays empty, so the subject sheet
        // shows no data found until a class is picked again while online.
        if (Utility.checkInternetConnection(this)) {
            getSubjectAPI(classID);
        }

        // Dismisses through the field, which holds the sheet that was just tapped.
        bottomSheetSelectSubject.dismiss();
        // The later IDs were just nulled, so this always disables the button after a class pick.
        showFilterButtonCondition();
    }

    @Override
    public void onRecylerViewSubjectListener(View view, int position) {
        tvSubject.setText(Utility.capitalLetterFirst(subjectList.get(position).getSubjectName()));

        tvChapter.setText("" + getString(R.string.select_chapter));
        tvTopic.setText("" + getString(R.string.select_topic));

        subjectID = subjectList.get(position).getSubjectID();

        chapterList.clear();
        topicList.clear();
        topicID = null;
        chapterID = null;


        // Offline, the chapter list stays empty and the chapter sheet reports no data found.
        if (Utility.checkInternetConnection(this)) {
            getChapterAPI(classID, subjectID);
        }

        bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }

    @Override
    public void onChapterItemListener(View view, int position) {
        tvChapter.setText(Utility.capitalLetterFirst(chapterList.get(position).getChapterName()));
        chapterID = chapterList.get(position).getChapterID();

        tvTopic.setText("" + getString(R.string.select_topic));
        topicList.clear();
        topicID = null;

        if (Utility.checkInternetConnection(this)) {
            getTopicApi(classID, subjectID, chapterID);
        }

        bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }

    @Override
    public void onTopicItemListener(View view, int position) {
        tvTopic.setText(Utility.capitalLetterFirst(topicList.get(position).getTopicName()));
        topicID = topicList.get(position).getTopicID();
        bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }
}
