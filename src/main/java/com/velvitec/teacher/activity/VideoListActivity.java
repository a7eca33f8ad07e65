/*
 * Shows video groups for a chosen class, subject and chapter. It lets the user narrow that choice
 * through bottom-sheet pickers, and sends add, edit, delete and show-in-app status changes to the
 * server. The first list and the picker data come in as serialized intent extras. Later data comes
 * from the base activity's postBodyHeader, getBodyHeader and postQueryHeader helpers, whose
 * replies arrive in onResponse, onError or onDelete and are told apart by URL. Picking a class
 * refetches subjects, picking a subject refetches chapters, and picking a chapter refetches
 * videos, clearing the lower choices each time. videoSeriesList is the shared state: every reload
 * rebuilds it, the adapter, switch and dialogs index into it, and the save button sends its
 * statuses back.
 */
package com.velvitec.teacher.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.DailogChapterAdapter;
import com.velvitec.teacher.adapter.DailogClassAdapter;
import com.velvitec.teacher.adapter.DailogSubjectListAdapter;
import com.velvitec.teacher.adapter.DailogTopicAdapter;
import com.velvitec.teacher.adapter.VideoListAdapter;
import com.velvitec.teacher.adapter.VideoListItemAdapter;
import com.velvitec.teacher.model.UpdateVideoSeriesStatus;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.ErrorResponse;
import com.velvitec.teacher.retrofitcalling.pojo.rfchapter.ChaptersList;
import com.velvitec.teacher.retrofitcalling.pojo.rfchapter.GetChaptersModel;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.ClassDataList;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.GetClassModel;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.GetVideosModel;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.ListVideosSeriesInfoMember;
import com.velvitec.teacher.retrofitcalling.pojo.rfgetvideos.LstVideosListByInstituteSeries;
import com.velvitec.teacher.retrofitcalling.pojo.rftopic.GetTopicList;
import com.velvitec.teacher.retrofitcalling.rfsubject.GetSubjectModel;
import com.velvitec.teacher.retrofitcalling.rfsubject.SubjectDataList;
import com.velvitec.teacher.utility.DeleteAndEditPopup;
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
 * Acts as the listener for its own adapters, the edit-delete popup, and the base activity's
 * response and delete callbacks, so list clicks, picker choices and server replies all land in
 * methods of this class.
 */
public class VideoListActivity extends BaseActvitity implements BaseActvitity.BaseCallbacks, BaseActvitity.deleteCallbacks, View.OnClickListener,
        DailogClassAdapter.RecyclerViewListener, DailogSubjectListAdapter.RecyclerViewSubjectListener, DailogChapterAdapter.RecyclerViewListener,
        VideoListItemAdapter.onClickVideoitem, DeleteAndEditPopup.onEditDeletePopup, VideoListAdapter.OnRecycylerViewAllButtonClick {
    Preference preference;
    APIInterface apiInterface;

    RecyclerView recyclerViewVideo1;

    private ImageView im_logo;
    private ImageView im_back;
    private TextView tx_header;
    private TextView tx_save;
    private TextView tx_select_class;
    private TextView tx_select_subject;

    private String title = "Videos";
    private String className;
    private String subjectName;

    /**
     * Flat list behind the main adapter. Institute entries come first, flagged addVideo true;
     * series entries that have at least one member follow, flagged false. Positions handed back by
     * the adapter, the switch and the popups are indexes into this list.
     */
    private List<LstVideosListByInstituteSeries> videoSeriesList = new ArrayList<>();

    VideoListAdapter videoListAdapter;

    private RelativeLayout rrClass, rrSubject, rrChapter;
    private TextView tvClass, tvSubject, tvChapter, tvTopic;
    /**
     * Picker data for the three bottom sheets. A picker only opens while its list is non-empty,
     * and a parent choice empties the lists below it until the next reply refills them.
     */
    List<ClassDataList> classList = new ArrayList<>();
    List<ChaptersList> chapterList = new ArrayList<>();
    List<SubjectDataList> subjectList = new ArrayList<>();
    /**
     * Current selection. It is sent as-is in requests and to AddEditVideoActivity; subject and
     * chapter IDs become null when a higher level is picked again.
     */
    String classID, subjectID, chapterID, topicID;
    GetVideosModel videosModel;
    GetClassModel classModel;
    GetSubjectModel subjectModel;
    GetChaptersModel chaptersModel;
    GetTopicList topicModel;
    /**
     * One sheet field serves all three pickers; each selection callback dismisses whichever sheet
     * was built last.
     */
    private BottomSheetDialog bottomSheetSelectSubject;
    //recycler view and adapter for subject
    private RecyclerView recyclerViewSubject;
    private DailogClassAdapter dailogClassAdapter;
    private DailogSubjectListAdapter dailogSubjectListAdapter;
    private DailogChapterAdapter dailogChapterAdapter;
    private DailogTopicAdapter dailogTopicAdapter;
    /**
     * Keeps the view-all dialog so the edit and delete callbacks can close it; it stays null until
     * that dialog is first opened.
     */
    AlertDialog dialog;
    /**
     * Row and child index of the pending delete. onClickDeleteData sets them before the request is
     * sent, and onDelete reads them to find the child to remove.
     */
    int parantpos = -1, chidpos = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // initialize must run first: getIntentData writes into tvClass, tvSubject, tvChapter and
        // tvTopic, which are only looked up here.
        initialize();
        // Runs second, so the intent's labels replace the ones initialize set on the same views.
        getIntentData();

    }

    private void initialize() {
        preference = Preference.getInstance(VideoListActivity.this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        im_logo = findViewById(R.id.im_logo);
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tx_header);
        tx_save = findViewById(R.id.tx_save);
        tx_select_class = findViewById(R.id.tx_select_class);
        tx_select_subject = findViewById(R.id.tx_select_subject);
        recyclerViewVideo1 = findViewById(R.id.recyclerViewVideo1);
        recyclerViewVideo1.setLayoutManager(new LinearLayoutManager(this));

        tx_header.setText(title);
        im_logo.setVisibility(View.GONE);

        tx_select_class.setText(Utility.capitalLetterFirst(className));
        tx_select_subject.setText(Utility.capitalLetterFirst(subjectName));

        rrClass = findViewById(R.id.rr_class);
        rrSubject = findViewById(R.id.rr_subject);
        rrChapter = findViewById(R.id.rrChapter);
        // tvClass and tvSubject look up the same ids as tx_select_class and tx_select_subject, so
        // each pair of names refers to one view.
        tvClass = findViewById(R.id.tx_select_class);
        tvSubject = findViewById(R.id.tx_select_subject);
        tvChapter = findViewById(R.id.tvChapter);
        tvTopic = findViewById(R.id.tvTopic);

        tx_save.setOnClickListener(this);
        im_back.setOnClickListener(this);
        rrClass.setOnClickListener(this);
        rrSubject.setOnClickListener(this);
        rrChapter.setOnClickListener(this);

        // Registers this activity to receive the base activity's success, error and delete
        // callbacks.
        callbacks = this;
        deleteCallback=this;
        // The "data" extra is needed here: the loops below dereference it and its nested lists
        // without null checks.
        videosModel = (GetVideosModel) getIntent().getSerializableExtra("data");

        // Worked case: 2 institute entries and 3 series entries, one with an empty member list,
        // give a list of 4 whose first two are flagged addVideo true.
        for (int i = 0; i < videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().size(); i++) {
            videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().get(i).setAddVideo(true);
            videoSeriesList.add(videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().get(i));
        }

        // A series entry whose member list is null or empty is skipped and never reaches the
        // adapter.
        for (int i = 0; i < videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().size(); i++) {
            if (videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).getListVideosSeriesInfoMember() != null
                    && videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).getListVideosSeriesInfoMember().size() > 0) {
                videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).setAddVideo(false);
                videoSeriesList.add(videosModel.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i));

            }
        }

        setUpAdapter();


    }

    /**
     * Restores the selection IDs, the labels and the cached picker data from the launching intent.
     * A missing model extra leaves its list as the empty list created with the field, so that
     * picker stays closed.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        classID = intent.getStringExtra("classID");
        subjectID = intent.getStringExtra("subjectID");
        chapterID = intent.getStringExtra("chapterID");
        topicID = intent.getStringExtra("topicID");
        subjectModel = (GetSubjectModel) intent.getSerializableExtra("subjectModel");
        classModel = (GetClassModel) intent.getSerializableExtra("classModel");
        chaptersModel = (GetChaptersModel) intent.getSerializableExtra("chaptersModel");
        topicModel = (GetTopicList) intent.getSerializableExtra("topicsModel");

        tvClass.setText(Utility.capitalLetterFirst(intent.getStringExtra("className")));
        tvSubject.setText(Utility.capitalLetterFirst(intent.getStringExtra("subjectName")));
        tvChapter.setText(Utility.capitalLetterFirst(intent.getStringExtra("chapterName")));
        tvTopic.setText(Utility.capitalLetterFirst(intent.getStringExtra("topicName")));

        if (classModel != null) {
            classList = classModel.getData();
        }
        if (subjectModel != null) {
            subjectList = subjectModel.getData();
        }
        if (chaptersModel != null) {
            chapterList = chaptersModel.getData();
        }


    }


    /**
     * Builds a fresh adapter over the same list object instead of notifying the old one, so each
     * reload rebinds the whole RecyclerView.
     */
    private void setUpAdapter() {
        videoListAdapter = new VideoListAdapter(this, videoSeriesList, this, this);
        recyclerViewVideo1.setAdapter(videoListAdapter);
    }

    /**
     * The reply is handled in the getsubjects branch of onResponse, which refills subjectList.
     */
    private void getSubjectAPI(String classId) {

        Map<String, String> map = new HashMap<>();
        map.put("ClassID", classId);
        postBodyHeader("api/ccstextbookbolution/getsubjects", map, true);
    }


    /**
     * Board and medium come from stored preferences. Unlike the other requests, this one goes
     * through getBodyHeader.
     */
    private void getChapterAPI(String classId, String subjectId) {

        Map<String, String> map = new HashMap<>();
        map.put("BoardID", "" + preference.getBoardID());
        map.put("MediumID", "" + preference.getMediumID());
        map.put("ClassID", classId);
        map.put("SubjectID", subjectId);

        getBodyHeader("api/eapapertemplate/other_source_chapters_list", map, true);
    }


    /**
     * Institute and user IDs come from preferences. TopicID is always the fixed value below,
     * whatever the topicID field holds.
     */
    private void getVideoApi(String classId, String subjectId, String chapterId) {

        Map<String, String> map = new HashMap<>();
        map.put("InstituteID", "" + preference.getInstituteID());
        map.put("InstituteUserID", "" + preference.getInstituteUserID());
        map.put("ClassID", classId);
        map.put("SubjectID", subjectId);
        map.put("ChapterID", chapterId);
        map.put("TopicID", "00000000-0000-0000-0000-000000000000");

        postBodyHeader("api/ccs_videomaster/list", map, true);
    }

    /**
     * Single sink for successful replies. It reads the body, then picks a branch by checking which
     * endpoint path the request URL contains. On an IOException the text becomes empty; Gson
     * returns null for empty input, so each branch falls into its null handling.
     */
    @Override
    public void onResponse(ResponseBody response, String url) {
        String res = "";
        try {
            if (response == null) {
                return;
            }
            // the body can be read only once
            res = response.string();
            if (res == null) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            res = "";
        }

        if (url.contains("api/ccstextbookbolution/GetClass")) {
            // A class reply only updates the cached list; no message is shown when it parses to
            // null.
            classModel = new Gson().fromJson("" + res, GetClassModel.class);
            if (classModel != null) {
                classList = classModel.getData();
            }
        } else if (url.contains("api/ccstextbookbolution/getsubjects")) {
            subjectModel = new Gson().fromJson(res, GetSubjectModel.class);
            // An empty subject reply keeps subjectList as it was, already cleared when the class
            // was picked, so the subject picker stays closed and a snackbar explains why.
            if (subjectModel != null && subjectModel.getData() != null && subjectModel.getData().size() > 0) {
                subjectList = subjectModel.getData();
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), "No data found");
            }
        } else if (url.contains("api/eapapertemplate/other_source_chapters_list")) {
            chaptersModel = new Gson().fromJson(res, GetChaptersModel.class);
            // Same rule for chapters: an empty reply keeps chapterList empty and shows "No data
            // found".
            if (chaptersModel != null && chaptersModel.getData() != null && chaptersModel.getData().size() > 0) {
                chapterList = chaptersModel.getData();
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), "No data found");
            }
        } else if (url.contains("api/ccs_videomaster/list")) {
            GetVideosModel model = new Gson().fromJson(res, GetVideosModel.class);
            // Cleared before the model is checked, so a failed parse shows an empty list and an
            // error rather than stale rows.
            videoSeriesList.clear();
            if (model != null) {
                // Rebuilds the list exactly as initialize does: institute entries flagged true,
                // then non-empty series entries flagged false.
                for (int i = 0; i < model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().size(); i++) {
                    model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().get(i).setAddVideo(true);
                    videoSeriesList.add(model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().get(i));
                }

                for (int i = 0; i < model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().size(); i++) {
                    if (model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).getListVideosSeriesInfoMember() != null
                            && model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).getListVideosSeriesInfoMember().size() > 0) {
                        model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).setAddVideo(false);
                        videoSeriesList.add(model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i));
                    }
                }

                setUpAdapter();
            } else {
                videoListAdapter.notifyDataSetChanged();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
            }
        } else if (url.contains("api/ccs_videomaster/change_vg_status")) {
            // The save reply only confirms; the local list already holds the statuses that were
            // sent.
            Utility.showSnackBar(findViewById(android.R.id.content), "Successfully updated.");

        } else if (url.contains("api/ccs_videomaster/delete")) {

        }

    }

    /**
     * Expects the error text to be JSON for ErrorResponse. If it parses to null, nothing is shown.
     */
    @Override
    public void onError(String errorMessage, String url) {

        ErrorResponse error = new Gson().fromJson("" + errorMessage, ErrorResponse.class);

        if (error != null) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + error.getMessage());
        }

    }


    //dailog class subject
    private void dailogClassAndSubject(List<ClassDataList> classList, List<SubjectDataList> subjectList, List<ChaptersList> chapterList, int type) {

        // A new sheet is built on each opening and stored in the field that the selection
        // callbacks dismiss. type picks the adapter: 1 for classes, 2 for subjects, 3 for
        // chapters. Any other value shows the sheet with no adapter.
        bottomSheetSelectSubject = new BottomSheetDialog(this);

        bottomSheetSelectSubject.setContentView(R.layout.dailog_subject_list);
        recyclerViewSubject = bottomSheetSelectSubject.findViewById(R.id.recyclerViewSubject);

        recyclerViewSubject.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSubject.addItemDecoration(new Utility.SimpleDividerItemDecoration(getApplicationContext()));
        switch (type) {
            case 1:
                dailogClassAdapter = new DailogClassAdapter(this, classList);
                recyclerViewSubject.setAdapter(dailogClassAdapter);
                dailogClassAdapter.setRecyclerViewListener(this);
                break;
            case 2:
                dailogSubjectListAdapter = new DailogSubjectListAdapter(this, subjectList);
                recyclerViewSubject.setAdapter(dailogSubjectListAdapter);
                dailogSubjectListAdapter.setRecyclerViewListener(this);
                break;
            case 3:
                dailogChapterAdapter = new DailogChapterAdapter(this, chapterList);
                recyclerViewSubject.setAdapter(dailogChapterAdapter);
                dailogChapterAdapter.setRecyclerViewListener(this);

                break;

        }

        bottomSheetSelectSubject.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.im_back:
                finish();
                break;

            // Reloads the videos for the current class, subject and chapter IDs.
            case R.id.btnShowVideo:
                getVideoApi(classID, subjectID, chapterID);
                break;

            case R.id.rr_class:
                // Each picker opens only when its list has entries; otherwise the tap does
                // nothing.
                if (classList.size() > 0) {
                    dailogClassAndSubject(classList, subjectList, chapterList, 1);
                }
                break;
            case R.id.rr_subject:
                if (subjectList.size() > 0) {
                    dailogClassAndSubject(classList, subjectList, chapterList, 2);
                }
                break;
            case R.id.rrChapter:
                if (chapterList.size() > 0) {
                    dailogClassAndSubject(classList, subjectList, chapterList, 3);
                }
                break;
            case R.id.tx_save:
                // Saving needs class, subject and chapter all chosen. If any label still equals
                // its prompt string, compared ignoring case, the save stops without a message.
                if (tvClass.getText().toString().equalsIgnoreCase(getString(R.string.select_class)) || tvSubject.getText().toString().equalsIgnoreCase(getString(R.string.select_subject))
                        || tvChapter.getText().toString().equalsIgnoreCase(getString(R.string.select_chapter))) {
                    return;
                }

                // Sends the switch states of every row held in videoSeriesList.
                getUpdateVideoSeriesAPI(videoSeriesList);
                break;
        }
    }


    /**
     * Picking a class resets subject and chapter to their prompts, sets their IDs to null and
     * empties both lists, so the lower pickers stay closed until the subject reply arrives.
     * Without a connection, no request is sent and they stay empty.
     */
    @Override
    public void onRecylerViewListener(View view, int pos) {
        tvClass.setText(Utility.capitalLetterFirst(classList.get(pos).getMasterText()));
        tvSubject.setText("" + getString(R.string.select_subject));
        tvChapter.setText("" + getString(R.string.select_chapter));
        classID = classList.get(pos).getMasterID();
        subjectID = null;
        chapterID = null;
        subjectList.clear();
        chapterList.clear();
        if (Utility.checkInternetConnection(this)) {
            getSubjectAPI(classID);
        }
        bottomSheetSelectSubject.dismiss();
    }


    /**
     * Picking a subject resets only the chapter level, then fetches chapters for the stored
     * classID and the new subjectID if a connection is available.
     */
    @Override
    public void onRecylerViewSubjectListener(View view, int pos) {
        tvSubject.setText(Utility.capitalLetterFirst(subjectList.get(pos).getSubjectName()));
        tvChapter.setText("" + getString(R.string.select_chapter));
        subjectID = subjectList.get(pos).getSubjectID();
        chapterList.clear();
        chapterID = null;

        if (Utility.checkInternetConnection(this)) {
            getChapterAPI(classID, subjectID);
        }
        bottomSheetSelectSubject.dismiss();

    }

    /**
     * Picking a chapter completes the selection and loads its videos at once, with no connection
     * check. The topic is reset to the same fixed ID that the video request sends.
     */
    @Override
    public void onChapterItemListener(View view, int pos) {
        tvChapter.setText(Utility.capitalLetterFirst(chapterList.get(pos).getChapterName()));

        chapterID = chapterList.get(pos).getChapterID();
        topicID = "00000000-0000-0000-0000-000000000000";
        tvTopic.setText("" + getString(R.string.all_topics));

        bottomSheetSelectSubject.dismiss();
        getVideoApi(classID, subjectID, chapterID);
    }

    /**
     * Opens the edit/delete popup for one child video, passing this activity as the popup's
     * listener along with the group and child indexes.
     */
    @Override
    public void onItemClick(int groupPos, int childPos) {
        DeleteAndEditPopup andEditPopup = new DeleteAndEditPopup(this, this);
        andEditPopup.dailogEditDelete(groupPos, childPos);
    }


    /**
     * Dismisses the view-all dialog, then stores both indexes before sending the delete, so
     * onDelete removes the matching child. Offline, nothing is stored or sent.
     */
    @Override
    public void onClickDeleteData(int parantpos, int chidpos) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (Utility.checkInternetConnection(this)) {
            this.chidpos = chidpos;
            this.parantpos = parantpos;
            getDeleteVideoAPI(videoSeriesList.get(parantpos).getListVideosSeriesInfoMember().get(chidpos).getVideoMasterID());
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
        }
    }

    /**
     * The ID goes as a query parameter through postQueryHeader rather than in a body.
     */
    private void getDeleteVideoAPI(String videoMasterID) {
        Map<String, String> map = new HashMap<>();
        map.put("VideoMasterID", videoMasterID);

        postQueryHeader("api/ccs_videomaster/delete", map, true);
    }


    /**
     * Sends one entry per row of the list, institute and series rows alike, each with its group ID
     * and status, plus the current selection and the institute IDs from preferences.
     */
    private void getUpdateVideoSeriesAPI(List<LstVideosListByInstituteSeries> list) {

        UpdateVideoSeriesStatus model = new UpdateVideoSeriesStatus();
        model.setChapterID(chapterID);
        model.setSubjectID(subjectID);
        model.setClassID(classID);
        model.setInstituteID(preference.getInstituteID());
        model.setInstituteUserID(preference.getInstituteUserID());
        List<UpdateVideoSeriesStatus.Data> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UpdateVideoSeriesStatus.Data data = new UpdateVideoSeriesStatus.Data();

            // A status of 1 is sent as "1". Anything else, such as the 0 stored when the switch is
            // turned off, is sent as "2".
            if (list.get(i).getShowInAppStatus() == 1) {
                data.setShowInAppStatus("" + list.get(i).getShowInAppStatus());
            } else {
                data.setShowInAppStatus("2");
            }

            data.setVideoGroupID(list.get(i).getVideoGroupID());
            dataList.add(data);
        }

        model.setListCCS_VideoGroupInfoMember(dataList);

        Gson gson = new Gson();
        String body = gson.toJson(model, UpdateVideoSeriesStatus.class);

        postBodyHeader("api/ccs_videomaster/change_vg_status", model, true);
    }


    /**
     * Opens the editor for one child video, together with the current selection. Request code 100
     * routes its result to onActivityResult, which reloads the list.
     */
    @Override
    public void onClickEditData(int parantpos, int chidpos) {
        ListVideosSeriesInfoMember data = videoSeriesList.get(parantpos).getListVideosSeriesInfoMember().get(chidpos);
        Intent editPage = new Intent(this, AddEditVideoActivity.class);
        editPage.putExtra("classID", classID);
        editPage.putExtra("subjectID", subjectID);
        editPage.putExtra("chapterID", chapterID);
        editPage.putExtra("topicID", topicID);
        editPage.putExtra("data", data);
        startActivityForResult(editPage, 100);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only a successful result for request code 100 reloads the list. The editor returns the
     * refreshed list as a JSON string in the "data" extra, parsed here as GetVideosModel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            GetVideosModel model = new Gson().fromJson(data.getStringExtra("data"), GetVideosModel.class);
            // Cleared before parsing, so a null model leaves an empty list. The adapter is then
            // notified instead of rebuilt.
            videoSeriesList.clear();
            if (model != null) {
                // Same rebuild as initialize and onResponse, so rows keep the institute-first
                // order after an edit or add.
                for (int i = 0; i < model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().size(); i++) {
                    model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().get(i).setAddVideo(true);
                    videoSeriesList.add(model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstitute().get(i));
                }

                for (int i = 0; i < model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().size(); i++) {
                    if (model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).getListVideosSeriesInfoMember() != null
                            && model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).getListVideosSeriesInfoMember().size() > 0) {
                        model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i).setAddVideo(false);
                        videoSeriesList.add(model.getData().getObjVideoListSeriesAndInstitute().getLstVideosListByInstituteSeries().get(i));
                    }
                }

                setUpAdapter();
            } else {
                videoListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the member videos of row pos in a dialog and passes addvideo on to the item adapter.
     */
    @Override
    public void onClickViewAllButton(View view, int pos, boolean addvideo) {
        openAlertAddDevice(videoSeriesList.get(pos).getListVideosSeriesInfoMember(), pos, addvideo);
    }

    /**
     * Changes only local state: 1 when checked, 0 otherwise. Nothing reaches the server until the
     * save button sends the whole list.
     */
    @Override
    public void onClickSwitchButtonClick(View view, int pos, boolean check) {
        if (check) {
            videoSeriesList.get(pos).setShowInAppStatus(1);
        } else {
            videoSeriesList.get(pos).setShowInAppStatus(0);
        }
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickAdd(int pos) {
        // Same editor as for editing, but with no "data" extra. It shares request code 100, so an
        // add also reloads the list on return.
        Intent addPage = new Intent(this, AddEditVideoActivity.class);
        addPage.putExtra("classID", classID);
        addPage.putExtra("subjectID", subjectID);
        addPage.putExtra("chapterID", chapterID);
        addPage.putExtra("topicID", topicID);
        startActivityForResult(addPage, 100);

    }


    /**
     * Shows the members of one row in an alert dialog and hides the header, select-all text and
     * checkbox of the shared layout. The item adapter gets pos and this activity as its listener.
     * The dialog is kept in the field so the edit and delete callbacks can close it.
     */
    public void openAlertAddDevice(List<ListVideosSeriesInfoMember> list, int pos, boolean addvideo) {

        View convertView = LayoutInflater.from(this).inflate(R.layout.dailog_view_all_textbook_chapter, null, false);

        RecyclerView recycleViewDailogChapterList = convertView.findViewById(R.id.recycleViewDailogChapterList);
        TextView tx_done = convertView.findViewById(R.id.tx_done);
        RelativeLayout rlHeader = convertView.findViewById(R.id.rlHeader);
        TextView tx_selectAll = convertView.findViewById(R.id.tx_selectAll);
        CheckBox checkbox_selected = convertView.findViewById(R.id.checkboxSelected);
        checkbox_selected.setVisibility(View.GONE);
        tx_selectAll.setVisibility(View.GONE);
        rlHeader.setVisibility(View.GONE);
        recycleViewDailogChapterList.setLayoutManager(new LinearLayoutManager(this));
        recycleViewDailogChapterList.addItemDecoration(new Utility.SimpleDividerItemDecoration(this));
        VideoListItemAdapter chaptersAdapter = new VideoListItemAdapter(this, list, pos, this, true, addvideo);
        recycleViewDailogChapterList.setAdapter(chaptersAdapter);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setView(convertView);
        alertDialog.setCancelable(true);

        dialog = alertDialog.create();
        dialog.show();
        tx_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only closes the dialog; switch and list changes were already applied to
                // videoSeriesList.
                dialog.dismiss();
            }
        });
    }

    /**
     * Delete replies arrive here as JSON text parsed into ErrorResponse. On success, the child at
     * the stored parantpos and chidpos is removed from its row and the list is redrawn. Example:
     * deleting child 2 of row 0 stores (0, 2) and removes index 2 from row 0's member list.
     */
    @Override
    public void onDelete(String error, String url) {
        ErrorResponse errorResponse = new Gson().fromJson("" + error, ErrorResponse.class);

        if (errorResponse != null) {
            if (errorResponse.isSuccess()) {
                Utility.showSnackBar(findViewById(android.R.id.content), "" + errorResponse.getMessage());
                videoSeriesList.get(parantpos).getListVideosSeriesInfoMember().remove(chidpos);
                videoListAdapter.notifyDataSetChanged();
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + errorResponse.getMessage());
            }
        } else {
            // A reply that parses to null shows the generic error and leaves the list unchanged.
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.something_wrong));
        }
    }
}
