/*
 * Screen where the user picks a class, a section and a subject from bottom-sheet lists and then
 * creates an ad hoc homework entry. onCreate loads the class list. Picking a class resets section
 * and subject and requests sections, and picking a section resets subject and requests subjects,
 * so choices have to be made in that order. Requests go out through the base activity's
 * getBodyHeader and postBodyHeader, and onResponse tells the replies apart by URL to fill the
 * shared lists. A successful add opens GiveAssignmentActivity with the returned IDs, sets
 * RESULT_OK and closes this screen.
 */
package com.velvitec.teacher.homework;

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
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.adapter.DailogChapterAdapter;
import com.velvitec.teacher.adapter.DailogClassAdapterHomworkAndAttendance;
import com.velvitec.teacher.adapter.DailogSectionAdapter;
import com.velvitec.teacher.adapter.DailogSubjectListAdapter;
import com.velvitec.teacher.adapter.DailogTopicAdapter;
import com.velvitec.teacher.retrofitcalling.pojo.ErrorResponse;
import com.velvitec.teacher.retrofitcalling.pojo.rfaddhomework.RfAddHomeWork;
import com.velvitec.teacher.retrofitcalling.pojo.rfclassattendance.RfClassAttendance;
import com.velvitec.teacher.retrofitcalling.pojo.rfclassattendance.RfClassListAttendance;
import com.velvitec.teacher.retrofitcalling.pojo.rfsection.DataSection;
import com.velvitec.teacher.retrofitcalling.pojo.rfsection.GetSection;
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
 * Implements the base reply callbacks, click handling for its own views, and the pick listeners of
 * the class, subject and section dialog adapters.
 */
public class AddHocAssignMentActivity extends BaseActvitity implements BaseActvitity.BaseCallbacks,
        View.OnClickListener, DailogClassAdapterHomworkAndAttendance.RecyclerViewListener,
        DailogSubjectListAdapter.RecyclerViewSubjectListener, DailogSectionAdapter.RecyclerViewListener {
    private RecyclerView recyclerViewSubject;
    private RelativeLayout rrClass, rrSubject, rr_section;
    private TextView tvClass, tvSubject, tvSection;
    TextView tx_save, tx_header;
    ImageView im_logo, im_back;
    private BottomSheetDialog bottomSheetSelectSubject;
    private Button btnAdHoc;
    /**
     * classID, sectionID and subjectID stay null until chosen and go back to null when an earlier
     * choice changes. stApiDate comes from the launching intent.
     */
    String classID, sectionID, subjectID, chapterID, stApiDate;
    private DailogClassAdapterHomworkAndAttendance dailogClassAdapter;
    private DailogSubjectListAdapter dailogSubjectListAdapter;
    private DailogTopicAdapter dailogTopicAdapter;
    private DailogSectionAdapter dailogSectionAdapter;
    private DailogChapterAdapter dailogChapterAdapter;
    RfClassAttendance classModel;
    GetSection sectionModel;
    GetSubjectModel subjectModel;
    /**
     * classList and sectionList are appended to in onResponse and cleared in place on reselection.
     * subjectList is cleared the same way but replaced outright by a parsed reply.
     */
    List<RfClassListAttendance> classList = new ArrayList<>();
    List<DataSection> sectionList = new ArrayList<>();
    List<SubjectDataList> subjectList = new ArrayList<>();
    Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hoc_assign_ment);
        preference = Preference.getInstance(this);
        // initialize registers this activity as callbacks and sets the button state before the
        // class request goes out.
        initialize();
        getIntentData();
        getClassAPI();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the intent has no apiDate extra. It is later sent as ExamDateTime.
            stApiDate = intent.getStringExtra("apiDate");
        }
    }

    /**
     * Requests classes for the stored board, medium and class range. The reply fills classList in
     * onResponse.
     */
    private void getClassAPI() {
        Map<String, String> params = new HashMap<>();
        params.put("BoardID", preference.getBoardID() + "");
        params.put("MediumID", preference.getMediumID() + "");
        params.put("ClassIdFrom", preference.getClassIdFrom() + "");
        params.put("ClassIdTo", preference.getClassIdTo() + "");
        getBodyHeader("api/institute/ddlclass", params, true);
    }

    /**
     * Called after a section is picked. The reply replaces subjectList.
     */
    private void getSubjectAPI(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("ClassID", classId);
        params.put("BoardID", preference.getBoardID() + "");
        params.put("MediumID", preference.getMediumID() + "");
        params.put("InstituteID", preference.getInstituteID());
        getBodyHeader("api/easubjectmaster/ddlsubjectlist", params, true);
    }

    /**
     * Called after a class is picked. onResponse keeps only the active sections from the reply.
     */
    private void getSectionAPI(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("ClassID", classId);
        params.put("InstituteID", preference.getInstituteID());
        getBodyHeader("api/ea_sectionsmaster/list", params, true);
    }

    /**
     * Posts the new homework with fixed type and method codes and fixed template and assignment
     * IDs. SectionID is read from the field, not passed in, so it sends whichever section is
     * chosen at call time.
     */
    private void getAddHomeWork(String classID, String subjectID) {
        Map<String, String> params = new HashMap<>();
        params.put("InstituteID", preference.getInstituteID());
        params.put("InstituteUserID", preference.getInstituteUserID());
        params.put("ClassID", classID);
        params.put("BoardID", preference.getBoardID());
        params.put("MediumID", preference.getMediumID());
        params.put("SubjectID", subjectID);
        params.put("SectionID", sectionID);
        params.put("PaperType", "5");
        params.put("PaperGenerationMethod", "3");
        params.put("EAExamAssignID", "00000000-0000-0000-0000-000000000000");
        params.put("ExamDateTime", stApiDate);
        params.put("EAPaperTemplateID", "00000000-0000-0000-0000-000000000000");
        params.put("AcademicYearID", preference.getAcademicYearID());

        postBodyHeader("api/homework/add", params, true);
    }

    /**
     * Binds views, hides the logo and save text, shows the ad hoc header, and makes this activity
     * the click listener for the back icon, the three pickers and the button.
     */
    private void initialize() {
        rrClass = (RelativeLayout) findViewById(R.id.rrClass);
        rrSubject = (RelativeLayout) findViewById(R.id.rrSubject);
        rr_section = (RelativeLayout) findViewById(R.id.rr_section);
        tvClass = (TextView) findViewById(R.id.tvClass);
        tvSubject = (TextView) findViewById(R.id.tvSubject);
        tvSection = (TextView) findViewById(R.id.tvSection);
        im_logo = findViewById(R.id.im_logo);
        im_back = findViewById(R.id.im_back);
        tx_save = findViewById(R.id.tx_save);
        tx_header = findViewById(R.id.tx_header);
        im_logo.setVisibility(View.GONE);
        tx_save.setVisibility(View.GONE);
        tx_header.setVisibility(View.VISIBLE);
        tx_header.setText(getResources().getString(R.string.ad_hoc));
        im_back.setOnClickListener(this);
        btnAdHoc = (Button) findViewById(R.id.btnAdHoc);
        rrClass.setOnClickListener(this);
        rrSubject.setOnClickListener(this);
        rr_section.setOnClickListener(this);
        btnAdHoc.setOnClickListener(this);
        // Runs after the listeners are set, so the button starts unclickable while nothing is
        // chosen.
        showFilterButtonCondition();
        // Makes this activity the base activity's callbacks, whose onResponse and onError are
        // implemented below.
        callbacks = this;
    }

    @Override
    public void onResponse(ResponseBody response, String url) {

        // If reading the body fails, the text stays empty, and the null checks on each parsed
        // model below keep the lists from changing.
        String responseString = "";
        try {
            responseString = response.string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each endpoint is matched by substring in a separate if, so one reply is tested against
        // all four URLs.
        if (url.contains("api/institute/ddlclass")) {
            Gson gson = new Gson();
            classModel = gson.fromJson("" + responseString, RfClassAttendance.class);
            if (classModel != null && classModel.getData() != null) {
                for (int i = 0; i < classModel.getData().size(); i++) {
                    // Only classes flagged for the teacher app are offered. They are appended, so
                    // loading classes again would add them twice.
                    if (classModel.getData().get(i).getClassShowInTeacherApp()) {
                        classList.add(classModel.getData().get(i));
                    }
                }
            }
        }
        if (url.contains("api/easubjectmaster/ddlsubjectlist")) {
            Gson gson = new Gson();
            subjectModel = gson.fromJson(responseString, GetSubjectModel.class);
            // An empty or missing subject list leaves subjectList as it was, which is the list
            // cleared at the last section pick, so the sheet then shows no data.
            if (subjectModel != null && subjectModel.getData() != null && subjectModel.getData().size() > 0) {
                subjectList = subjectModel.getData();
            }
        }
        if (url.contains("api/ea_sectionsmaster/list")) {
            Gson gson = new Gson();
            sectionModel = gson.fromJson(responseString, GetSection.class);

            if (sectionModel != null && sectionModel.getData() != null && sectionModel.getData().size() > 0) {
                for (int i = 0; i < sectionModel.getData().size(); i++) {
                    // Only sections with status 1 are offered.
                    if (sectionModel.getData().get(i).getSectionStatus() == 1) {
                        sectionList.add(sectionModel.getData().get(i));
                    }
                }
            }
        }
        if (url.contains("api/homework/add")) {
            Gson gson = new Gson();
            RfAddHomeWork banner = gson.fromJson(responseString, RfAddHomeWork.class);
            if (banner != null && banner.getSuccess()) {
                Utility.showSnackBar(findViewById(android.R.id.content), banner.getMessage());

                // Display label built from the three chosen texts, for example Class-5-A-Maths.
                String className = "Class-" + tvClass.getText().toString() + "-" + tvSection.getText().toString() + "-" + tvSubject.getText().toString();
                Intent intent = new Intent(this, GiveAssignmentActivity.class);
                intent.putExtra("className", className);
                intent.putExtra("classID", banner.getData().getClassID());
                intent.putExtra("subjectID", banner.getData().getSubjectID());
                intent.putExtra("eAPaperTemplateID", banner.getData().getEAPaperTemplateID());
                intent.putExtra("stEAExamAssignID", banner.getData().getEAExamAssignID());
                intent.putExtra("sectionID", banner.getData().getSectionID());
                startActivity(intent);
                // Reports success to the caller before this screen closes. The new screen has
                // already been started.
                setResult(RESULT_OK);
                finish();
            } else {
                // A failed add or an unparsable reply both show the assignment-already message.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.assignment_already));
            }
        }
    }

    @Override
    public void onError(String response, String url) {
        Gson gson = new Gson();
        // Shows the server message only when the error body parses. Otherwise no message appears.
        ErrorResponse errorResponse = gson.fromJson("" + response, ErrorResponse.class);
        if (errorResponse != null) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + errorResponse.getMessage());
        }
    }

    /**
     * Builds a fresh bottom sheet on each call and fills it by value: 1 lists classes, 2 sections
     * and 3 subjects. An empty or null list still opens the sheet, with the no-data heading. The
     * sheet is kept in bottomSheetSelectSubject so that the pick callbacks can dismiss it.
     */
    private void dailogClassAndSubject(List<RfClassListAttendance> list, List<DataSection> sectionList,
                                       List<SubjectDataList> subjectLists, int value) {
        bottomSheetSelectSubject = new BottomSheetDialog(this);
        bottomSheetSelectSubject.setContentView(R.layout.dailog_subject_list);

        recyclerViewSubject = bottomSheetSelectSubject.findViewById(R.id.recyclerViewSubject);
        TextView tvName = bottomSheetSelectSubject.findViewById(R.id.tvName);

        recyclerViewSubject.setLayoutManager(new LinearLayoutManager(this));
        // The sheet's list is freshly inflated each time, so dividers do not pile up across
        // openings.
        recyclerViewSubject.addItemDecoration(new Utility.SimpleDividerItemDecoration(getApplicationContext()));
        switch (value) {
            case 1:
                dailogClassAdapter = new DailogClassAdapterHomworkAndAttendance(this, list);
                recyclerViewSubject.setAdapter(dailogClassAdapter);
                if (list != null && list.size() > 0) {
                    tvName.setText(getString(R.string.select_class));
                } else {
                    tvName.setText(getString(R.string.no_data_found));
                }
                dailogClassAdapter.setRecyclerViewListener(this);
                break;

            case 3:
                dailogSubjectListAdapter = new DailogSubjectListAdapter(this, subjectLists);
                recyclerViewSubject.setAdapter(dailogSubjectListAdapter);
                if (subjectLists != null && subjectLists.size() > 0) {
                    tvName.setText(getString(R.string.select_subject));
                } else {
                    tvName.setText(getString(R.string.no_data_found));
                }
                dailogSubjectListAdapter.setRecyclerViewListener(this);
                break;

            case 2:
                dailogSectionAdapter = new DailogSectionAdapter(this, sectionList);
                recyclerViewSubject.setAdapter(dailogSectionAdapter);
                if (sectionList != null && sectionList.size() > 0) {
                    tvName.setText(getString(R.string.select_section));
                } else {
                    tvName.setText(getString(R.string.no_data_found));
                }
                dailogSectionAdapter.setRecyclerViewSectionListener(this);
                break;
        }
        bottomSheetSelectSubject.show();
    }

    /**
     * The button looks and acts enabled only when class, subject and section are all chosen.
     */
    private void showFilterButtonCondition() {
        if (classID != null && subjectID != null && sectionID != null) {
            btnAdHoc.setClickable(true);
            btnAdHoc.setBackgroundResource(R.drawable.bg_blue_solod_color);
        } else {
            btnAdHoc.setClickable(false);
            btnAdHoc.setBackgroundResource(R.drawable.bg__disable_color);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rrClass:
                dailogClassAndSubject(classList, sectionList, subjectList, 1);
                break;

            case R.id.rrSubject:
                dailogClassAndSubject(classList, sectionList, subjectList, 3);
                break;

            case R.id.rr_section:
                dailogClassAndSubject(classList, sectionList, subjectList, 2);
                break;

            case R.id.btnAdHoc:
                // Only class and subject are checked here. Section is covered by
                // showFilterButtonCondition, which keeps the button unclickable until all three
                // are set.
                if (classID != null && classID.length() > 0)
                        if (subjectID != null && subjectID.length() > 0) {
                            getAddHomeWork(classID, subjectID);
                        }
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    /**
     * Handles a class pick. position indexes classList, the list the class sheet was built from.
     */
    @Override
    public void onRecylerViewListener(View view, int position) {
        tvClass.setText(Utility.capitalLetterFirst(classList.get(position).getClassName()));
        tvSection.setText(getString(R.string.select_section) + "");
        tvSubject.setText(getString(R.string.select_subject) + "");
        // Section and subject go back to null because they belong to the old class, and the button
        // turns unclickable below.
        classID = classList.get(position).getClassID();
        subjectID = null;
        sectionID = null;
        // Cleared in place so the next section or subject sheet shows nothing until new replies
        // arrive.
        sectionList.clear();
        subjectList.clear();
        // When offline, no section request is made, and the section sheet shows no data.
        if (Utility.checkInternetConnection(this)) {
            getSectionAPI(classID);
        }
        bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }

    /**
     * Handles a subject pick. position indexes subjectList as shown in the subject sheet.
     */
    @Override
    public void onRecylerViewSubjectListener(View view, int position) {
        tvSubject.setText(Utility.capitalLetterFirst(subjectList.get(position).getSubjectName()));
        bottomSheetSelectSubject.dismiss();
        subjectID = subjectList.get(position).getSubjectID();
        showFilterButtonCondition();

    }

    /**
     * Handles a section pick. Only the subject is reset, and subjects are fetched for the current
     * classID, since the subject list is requested after each section choice.
     */
    @Override
    public void onRecylerViewSectionListener(View view, int position) {
        sectionID = sectionList.get(position).getAESectionID();
        tvSection.setText(Utility.capitalLetterFirst(sectionList.get(position).getSectionName()));
        tvSubject.setText(getString(R.string.select_subject) + "");
        subjectList.clear();
        subjectID = null;
        // When offline, subjectList stays empty and the subject sheet shows no data.
        if (Utility.checkInternetConnection(this)) {
            getSubjectAPI(classID);
        }
        bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }
}
