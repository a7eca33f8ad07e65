/*
 * Collects the class, section and either a subject or an ad hoc session name, then opens
 * MarkAttendanceActivity with those choices and the date passed in by the caller. onCreate asks
 * for the class list, and every server reply comes back through onResponse, which routes it by URL
 * into classList, sectionList or subjectList. Picking a class clears the section and subject and
 * fetches sections, and picking a section clears the subject and fetches subjects, so each later
 * list depends on the earlier pick. isAdhocAttedanceCheck switches between the two modes, and
 * showFilterButtonCondition re-checks the launch button after every change to the picks, the mode
 * or the session name.
 */
package com.velvitec.teacher.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.activity.BaseActvitity;
import com.velvitec.teacher.adapter.DailogClassAdapterHomworkAndAttendance;
import com.velvitec.teacher.adapter.DailogSectionAdapter;
import com.velvitec.teacher.adapter.DailogSubjectListAdapter;
import com.velvitec.teacher.retrofitcalling.pojo.ErrorResponse;
import com.velvitec.teacher.retrofitcalling.pojo.rfclassattendance.RfClassAttendance;
import com.velvitec.teacher.retrofitcalling.pojo.rfclassattendance.RfClassListAttendance;
import com.velvitec.teacher.retrofitcalling.pojo.rfsection.DataSection;
import com.velvitec.teacher.retrofitcalling.pojo.rfsection.GetSection;
import com.velvitec.teacher.retrofitcalling.rfsubject.GetSubjectModel;
import com.velvitec.teacher.retrofitcalling.rfsubject.SubjectDataList;
import com.velvitec.teacher.utility.Constants;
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

public class AttendanceAdHocActivity extends BaseActvitity implements View.OnClickListener, BaseActvitity.BaseCallbacks, DailogClassAdapterHomworkAndAttendance.RecyclerViewListener, DailogSubjectListAdapter.RecyclerViewSubjectListener, DailogSectionAdapter.RecyclerViewListener {
    LinearLayout adhocAttendanceLinLay;
    TextView adhocAttendanceTxt;
    Button adhocBtn;
    String classID;
    List<RfClassListAttendance> classList = new ArrayList<>();
    RfClassAttendance classModel;
    TextView classNameTxt;
    RelativeLayout classRelLay;
    private BottomSheetDialog bottomSheetSelectSubject;
    private DailogClassAdapterHomworkAndAttendance dailogClassAdapter;
    private DailogSectionAdapter dailogSectionAdapter;
    private DailogSubjectListAdapter dailogSubjectListAdapter;
    TextView headerTxt;
    ImageView im_back;
    /**
     * False means subject mode, which needs class, section and subject. True means ad hoc mode,
     * which needs class, section and a non-blank session name. The screen starts in subject mode.
     */
    boolean isAdhocAttedanceCheck = false;
    Preference preference;
    private RecyclerView recyclerViewSubject;
    EditText sessionDescriptionEdt;
    EditText sessionNameEdt;
    LinearLayout sessionParentLinLay;
    /**
     * sectionID and subjectID stay null until the user picks from the bottom sheet. The button
     * check tests them for null, so any reset must set them back to null.
     */
    String sectionID;
    List<DataSection> sectionList = new ArrayList<>();
    GetSection sectionModel;
    RelativeLayout sectionRelLay;
    TextView sectionTxt;
    /**
     * Read from the "apiDate" extra and forwarded unchanged as the attendance date. It stays null
     * if the extra is missing.
     */
    String stApiDate;
    String subjectID;
    List<SubjectDataList> subjectList = new ArrayList<>();
    LinearLayout subjectAttendanceLinLay;
    TextView subjectAttendanceTxt;
    GetSubjectModel subjectModel;
    RelativeLayout subjectRelLay;
    TextView subjectTxt;

    /**
     * initView must run before getClassAPI, because it assigns the base class's callbacks field,
     * which lets this activity's onResponse and onError receive the replies.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preference = Preference.getInstance(this);
        setContentView(R.layout.activity_attendance_adhoc);
        initView();
        getIntentData();
        getClassAPI();
    }

    /**
     * The mode tabs' starting colours mark subject mode, matching the initial false value of
     * isAdhocAttedanceCheck.
     */
    private void initView() {
        this.classRelLay = (RelativeLayout) findViewById(R.id.classRelLay);
        this.sectionRelLay = (RelativeLayout) findViewById(R.id.sectionRelLay);
        this.subjectRelLay = (RelativeLayout) findViewById(R.id.subjectRelLay);
        this.classNameTxt = (TextView) findViewById(R.id.classNameTxt);
        this.sectionTxt = (TextView) findViewById(R.id.sectionTxt);
        this.subjectTxt = (TextView) findViewById(R.id.subjectTxt);
        this.subjectAttendanceLinLay = (LinearLayout) findViewById(R.id.subjectAttendanceLinLay);
        this.adhocAttendanceLinLay = (LinearLayout) findViewById(R.id.adhocAttendanceLinLay);
        this.adhocAttendanceTxt = (TextView) findViewById(R.id.adhocAttendanceTxt);
        this.subjectAttendanceTxt = (TextView) findViewById(R.id.subjectAttendanceTxt);
        this.sessionParentLinLay = (LinearLayout) findViewById(R.id.sessionParentLinLay);
        this.sessionDescriptionEdt = (EditText) findViewById(R.id.sessionDescriptionEdt);
        this.sessionNameEdt = (EditText) findViewById(R.id.sessionNameEdt);
        this.adhocBtn = (Button) findViewById(R.id.adhocBtn);
        this.headerTxt = (TextView) findViewById(R.id.headerTxt);
        this.im_back = (ImageView) findViewById(R.id.im_back);
        this.headerTxt.setText(getResources().getString(R.string.ad_hoc_attendance));
        this.im_back.setOnClickListener(this);
        this.adhocAttendanceLinLay.setOnClickListener(this);
        this.subjectAttendanceLinLay.setOnClickListener(this);
        this.adhocBtn.setOnClickListener(this);
        this.classRelLay.setOnClickListener(this);
        this.sectionRelLay.setOnClickListener(this);
        this.subjectRelLay.setOnClickListener(this);
        // setBgColor takes two colours; the tab being deselected uses white plus a grey, and the
        // selected tab uses blue twice.
        Utility.setBgColor(this.adhocAttendanceLinLay, getResources().getColor(R.color.white), getResources().getColor(R.color.color_D1DAE6));
        Utility.setBgColor(this.subjectAttendanceLinLay, getResources().getColor(R.color.color_blue), getResources().getColor(R.color.color_blue));
        this.callbacks = this;
        // Must come after adhocBtn.setOnClickListener, since setting a click listener makes a view
        // clickable again. This call then disables the button until the picks are complete.
        showFilterButtonCondition();
        this.sessionNameEdt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The session name only matters in ad hoc mode, so typing in subject mode does not
            // re-run the button check.
            public void afterTextChanged(Editable s) {
                if (AttendanceAdHocActivity.this.isAdhocAttedanceCheck) {
                    AttendanceAdHocActivity.this.showFilterButtonCondition();
                }
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.stApiDate = intent.getStringExtra("apiDate");
        }
    }

    /**
     * Class, section and subject rows all open the same bottom sheet builder with mode 1, 2 or 3.
     * The two tab handlers flip isAdhocAttedanceCheck, swap which input row is visible, and
     * re-check the button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adhocAttendanceLinLay:
                this.isAdhocAttedanceCheck = true;
                this.subjectRelLay.setVisibility(View.GONE);
                this.sessionParentLinLay.setVisibility(View.VISIBLE);
                showFilterButtonCondition();
                this.adhocAttendanceTxt.setTextColor(getResources().getColor(R.color.white));
                this.subjectAttendanceTxt.setTextColor(getResources().getColor(R.color.color_969696));
                Utility.setBgColor(this.subjectAttendanceLinLay, getResources().getColor(R.color.white), getResources().getColor(R.color.color_D1DAE6));
                Utility.setBgColor(this.adhocAttendanceLinLay, getResources().getColor(R.color.color_blue), getResources().getColor(R.color.color_blue));
                return;
            case R.id.adhocBtn:
                // adhocBtn is only clickable once showFilterButtonCondition has seen the IDs the
                // current mode needs, so classID and sectionID are set by the time this runs.
                Intent i = new Intent(this, MarkAttendanceActivity.class);
                i.putExtra(Constants.PARAM_ADHOC, 1);
                i.putExtra(Constants.PARAM_SESSION_NAME, this.sessionNameEdt.getText().toString().trim());
                i.putExtra(Constants.PARAM_SESSION_DESCRIPTION, this.sessionDescriptionEdt.getText().toString().trim());
                i.putExtra(Constants.PARAM_CLASS_ID, this.classID);
                i.putExtra(Constants.PARAM_ACADEMIC_YEAR_ID, this.preference.getAcademicYearID());
                i.putExtra(Constants.PARAM_SECTION_ID, this.sectionID);
                // In subject mode the header reads "Class-<class>-<section>-<subject>", built from
                // the visible labels with each first letter capitalised. In ad hoc mode the
                // subject part is left out and a fixed all-zero subject ID is sent instead.
                if (!this.isAdhocAttedanceCheck) {
                    if (!TextUtils.isEmpty(this.subjectID)) {
                        i.putExtra(Constants.PARAM_SUBJECT_ID, this.subjectID);
                        i.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(this.classNameTxt.getText().toString().trim()) + "-" + Utility.capitalLetterFirst(this.sectionTxt.getText().toString().trim()) + "-" + Utility.capitalLetterFirst(this.subjectTxt.getText().toString().trim()));
                    }
                } else {
                    i.putExtra(Constants.PARAM_HEADER, "Class-" + Utility.capitalLetterFirst(this.classNameTxt.getText().toString().trim()) + "-" + Utility.capitalLetterFirst(this.sectionTxt.getText().toString().trim()));
                    i.putExtra(Constants.PARAM_SUBJECT_ID, "00000000-0000-0000-0000-000000000000");
                }
                // The attendance master ID is always the all-zero value from this screen, in both
                // modes.
                i.putExtra(Constants.PARAM_ATTENDANCE_MASTER_ID, "00000000-0000-0000-0000-000000000000");
                i.putExtra(Constants.PARAM_ATTENDANCE_DATE, this.stApiDate);
                i.putExtra(Constants.PARAM_IS_COMING_FROM, Constants.VALUES_ADHOC_SCREEN);
                // The reply arrives in onActivityResult under this same request code.
                startActivityForResult(i, Constants.REQUEST_ADD_HOC_MARK_ATTENDANCE_CALLBACK_);
                return;
            case R.id.classRelLay:
                dailogClassAndSubject(this.classList, this.sectionList, this.subjectList, 1);
                return;
            case R.id.im_back:
                finish();
                return;
            case R.id.sectionRelLay:
                dailogClassAndSubject(this.classList, this.sectionList, this.subjectList, 2);
                return;
            case R.id.subjectAttendanceLinLay:
                Utility.setBgColor(this.adhocAttendanceLinLay, getResources().getColor(R.color.white), getResources().getColor(R.color.color_D1DAE6));
                Utility.setBgColor(this.subjectAttendanceLinLay, getResources().getColor(R.color.color_blue), getResources().getColor(R.color.color_blue));
                this.subjectAttendanceTxt.setTextColor(getResources().getColor(R.color.white));
                this.adhocAttendanceTxt.setTextColor(getResources().getColor(R.color.color_969696));
                this.isAdhocAttedanceCheck = false;
                this.subjectRelLay.setVisibility(View.VISIBLE);
                this.sessionParentLinLay.setVisibility(View.GONE);
                showFilterButtonCondition();
                return;
            case R.id.subjectRelLay:
                dailogClassAndSubject(this.classList, this.sectionList, this.subjectList, 3);
                return;
            default:
                return;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the mark attendance request whose callback extra is exactly
        // "finish" closes this screen. It then passes an empty RESULT_OK up the chain, so the
        // caller can close too. Any other result leaves the form open for another session.
        if (requestCode == Constants.REQUEST_ADD_HOC_MARK_ATTENDANCE_CALLBACK_ && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra(Constants.PARAM_CALLBACK)) && data.getStringExtra(Constants.PARAM_CALLBACK).equals("finish")) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Sends the board, medium and class range stored in Preference. The reply fills classList in
     * onResponse.
     */
    private void getClassAPI() {
        Map<String, String> params = new HashMap<>();
        params.put("BoardID", "" + this.preference.getBoardID());
        params.put("MediumID", "" + this.preference.getMediumID());
        params.put("ClassIdFrom", "" + this.preference.getClassIdFrom());
        params.put("ClassIdTo", "" + this.preference.getClassIdTo());
        getBodyHeader("api/institute/ddlclass", params, true);
    }

    /**
     * Subjects are requested by class, not by section. The call is only triggered after a section
     * pick, so the subject choice always comes last.
     */
    private void getSubjectAPI(String mClassID) {
        Map<String, String> params = new HashMap<>();
        params.put("ClassID", mClassID);
        params.put("BoardID", "" + this.preference.getBoardID());
        params.put("MediumID", "" + this.preference.getMediumID());
        params.put("InstituteID", this.preference.getInstituteID());
        getBodyHeader("api/easubjectmaster/ddlsubjectlist", params, true);
    }

    /**
     * Only requested after a class is picked; the reply fills sectionList.
     */
    private void getSectionAPI(String mClassID) {
        Map<String, String> params = new HashMap<>();
        params.put("ClassID", mClassID);
        params.put("InstituteID", this.preference.getInstituteID());
        getBodyHeader("api/ea_sectionsmaster/list", params, true);
    }

    /**
     * The three URL checks are independent ifs, so each reply is matched by the endpoint path it
     * contains. If reading the body throws, str stays empty, and the null checks below keep a
     * failed parse from changing any list.
     */
    public void onResponse(ResponseBody response, String url) {
        Gson gson;
        String str = "";
        try {
            str = response.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (url.contains("api/institute/ddlclass")) {
            gson = new Gson();
            this.classModel = gson.fromJson("" + str, RfClassAttendance.class);
            if (this.classModel != null && this.classModel.getData() != null) {
                // Only classes whose getClassShowInTeacherApp() is true are kept. They are
                // appended to classList, which is filled by the single request made in onCreate.
                for (int j = 0; j < this.classModel.getData().size(); j++) {
                    if (this.classModel.getData().get(j).getClassShowInTeacherApp()) {
                        this.classList.add(this.classModel.getData().get(j));
                    }
                }
            }
        }
        if (url.contains("api/easubjectmaster/ddlsubjectlist")) {
            this.subjectModel = new Gson().fromJson(str, GetSubjectModel.class);
            if (this.subjectModel != null && this.subjectModel.getData() != null && this.subjectModel.getData().size() > 0) {
                // The whole list from the reply is used as subjectList. Later clear() calls
                // therefore act on this same list object.
                this.subjectList = this.subjectModel.getData();
            }
        }
        if (url.contains("api/ea_sectionsmaster/list")) {
            this.sectionModel = new Gson().fromJson(str, GetSection.class);
            if (this.sectionModel != null && this.sectionModel.getData() != null && this.sectionModel.getData().size() > 0) {
                for (int k = 0; k < this.sectionModel.getData().size(); k++) {
                    // Only sections with status 1 are kept. sectionList was cleared when the class
                    // was picked, so the appended entries belong to that class alone.
                    if (this.sectionModel.getData().get(k).getSectionStatus() == 1) {
                        this.sectionList.add(this.sectionModel.getData().get(k));
                    }
                }
            }
        }
    }

    /**
     * The error text is parsed as an ErrorResponse, and its message is shown in a snackbar. If
     * parsing gives null, nothing is shown.
     */
    public void onError(String message, String url) {
        ErrorResponse errorResponse = new Gson().fromJson("" + message, ErrorResponse.class);
        if (errorResponse != null) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + errorResponse.getMessage());
        }
    }

    /**
     * Builds a new BottomSheetDialog on each call and keeps it in bottomSheetSelectSubject so the
     * row listeners can dismiss it. isSubjectClass 1 shows classes, 2 sections and 3 subjects. Any
     * other value shows the sheet with no adapter. Each adapter gets the live list, so a row
     * position matches an index in the matching field.
     */
    private void dailogClassAndSubject(List<RfClassListAttendance> classList2, List<DataSection> sectionList2, List<SubjectDataList> subjectList2, int isSubjectClass) {
        this.bottomSheetSelectSubject = new BottomSheetDialog(this);
        this.bottomSheetSelectSubject.setContentView(R.layout.dailog_subject_list);
        this.recyclerViewSubject = (RecyclerView) this.bottomSheetSelectSubject.findViewById(R.id.recyclerViewSubject);
        TextView tvName = (TextView) this.bottomSheetSelectSubject.findViewById(R.id.tvName);
        this.recyclerViewSubject.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerViewSubject.addItemDecoration(new Utility.SimpleDividerItemDecoration(getApplicationContext()));
        if (isSubjectClass != 1) {
            if (isSubjectClass != 2) {
                if (isSubjectClass == 3) {
                    this.dailogSubjectListAdapter = new DailogSubjectListAdapter(this, subjectList2);
                    this.recyclerViewSubject.setAdapter(this.dailogSubjectListAdapter);
                    // An empty or null list still opens the sheet, titled "no data found". For
                    // example, picking the section row before any class gives an empty
                    // sectionList.
                    if (subjectList2 == null || subjectList2.size() <= 0) {
                        tvName.setText(getString(R.string.no_data_found));
                    } else {
                        tvName.setText(getString(R.string.select_subject));
                    }
                    this.dailogSubjectListAdapter.setRecyclerViewListener(this);
                }
            } else {
                this.dailogSectionAdapter = new DailogSectionAdapter(this, sectionList2);
                this.recyclerViewSubject.setAdapter(this.dailogSectionAdapter);
                if (sectionList2 == null || sectionList2.size() <= 0) {
                    tvName.setText(getString(R.string.no_data_found));
                } else {
                    tvName.setText(getString(R.string.select_section));
                }
                this.dailogSectionAdapter.setRecyclerViewSectionListener(this);
            }
        } else {
            this.dailogClassAdapter = new DailogClassAdapterHomworkAndAttendance(this, classList2);
            this.recyclerViewSubject.setAdapter(this.dailogClassAdapter);
            if (classList2 == null || classList2.size() <= 0) {
                tvName.setText(getString(R.string.no_data_found));
            } else {
                tvName.setText(getString(R.string.select_class));
            }
            this.dailogClassAdapter.setRecyclerViewListener(this);
        }
        this.bottomSheetSelectSubject.show();
    }

    /**
     * Class row tapped. Position indexes classList, the same list the adapter shows. Section and
     * subject are reset so no IDs are kept from the previous class. The button is then re-checked,
     * which disables it until a new section is picked.
     */
    public void onRecylerViewListener(View view, int position) {
        this.classNameTxt.setText(Utility.capitalLetterFirst(this.classList.get(position).getClassName()));
        this.sectionTxt.setText("" + getString(R.string.select_section));
        this.subjectTxt.setText("" + getString(R.string.select_subject));
        this.classID = this.classList.get(position).getClassID();
        this.subjectID = null;
        this.sectionID = null;
        this.sectionList.clear();
        this.subjectList.clear();
        // When offline no section request is sent, so sectionList stays empty and the section
        // sheet shows no data until a class is picked again while online.
        if (Utility.checkInternetConnection(this)) {
            getSectionAPI(this.classID);
        }
        this.bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }

    /**
     * Subject row tapped. Position indexes subjectList. In subject mode this can be the last
     * missing ID, which makes the button clickable.
     */
    public void onRecylerViewSubjectListener(View view, int position) {
        this.subjectTxt.setText(Utility.capitalLetterFirst(this.subjectList.get(position).getSubjectName()));
        this.bottomSheetSelectSubject.dismiss();
        this.subjectID = this.subjectList.get(position).getSubjectID();
        showFilterButtonCondition();
    }

    /**
     * Section row tapped. The subject is reset because the subject list is reloaded after every
     * section pick. The subject request uses the class ID already stored by onRecylerViewListener.
     */
    public void onRecylerViewSectionListener(View view, int position) {
        this.sectionID = this.sectionList.get(position).getAESectionID();
        this.sectionTxt.setText(Utility.capitalLetterFirst(this.sectionList.get(position).getSectionName()));
        this.subjectTxt.setText("" + getString(R.string.select_subject));
        this.subjectList.clear();
        this.subjectID = null;
        if (Utility.checkInternetConnection(this)) {
            getSubjectAPI(this.classID);
        }
        this.bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }

    /**
     * Disables the button by making it unclickable and giving it the disabled background, and
     * enables it with the blue background. In subject mode it requires all three IDs to be
     * non-null.
     */
    private void showFilterButtonCondition() {
        if (!this.isAdhocAttedanceCheck) {
            if (this.classID == null || this.subjectID == null || this.sectionID == null) {
                this.adhocBtn.setClickable(false);
                this.adhocBtn.setBackgroundResource(R.drawable.bg__disable_color);
                return;
            }
            this.adhocBtn.setClickable(true);
            this.adhocBtn.setBackgroundResource(R.drawable.bg_blue_solod_color);
            return;
        }
        // In ad hoc mode the name must contain at least one character other than the space ' '.
        // For example, "   " gives count 0 and stays disabled, while "  a " gives count 1 and is
        // enabled once class and section are set. Only the plain space is skipped, so a tab counts
        // as content.
        String comment = this.sessionNameEdt.getText().toString();
        int count = 0;
        for (int k = 0; k < comment.length(); k++) {
            if (comment.charAt(k) != ' ') {
                count++;
            }
        }
        if (this.classID == null || this.sectionID == null || TextUtils.isEmpty(comment) || count == 0) {
            this.adhocBtn.setClickable(false);
            this.adhocBtn.setBackgroundResource(R.drawable.bg__disable_color);
            return;
        }
        this.adhocBtn.setClickable(true);
        this.adhocBtn.setBackgroundResource(R.drawable.bg_blue_solod_color);
    }
}
