/*
 * A filter screen where the user picks a class and then a subject from a shared bottom sheet. A
 * "show" button then opens one of four result screens, chosen by the "customContainName" title
 * extra, and passes it the chosen IDs and names. The class list loads once at startup through
 * Retrofit and keeps only entries marked ShowInApp. Choosing a class resets the subject label and
 * list and requests that class's subjects. classAndSubjectListShow tells the sheet which list to
 * display, and the button is enabled only once both a class name and a subject name are set.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.DailogClassAdapter;
import com.velvitec.teacher.adapter.DailogSubjectListAdapter;
import com.velvitec.teacher.model.GetClassPostModel;
import com.velvitec.teacher.model.GetSubjectModelPost;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.ClassDataList;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.GetClassModel;
import com.velvitec.teacher.retrofitcalling.rfsubject.GetSubjectModel;
import com.velvitec.teacher.retrofitcalling.rfsubject.SubjectDataList;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceSettingFilterActivity extends AppCompatActivity implements View.OnClickListener, DailogClassAdapter.RecyclerViewListener, DailogSubjectListAdapter.RecyclerViewSubjectListener {
    private ImageView im_back;
    private ImageView im_logo;
    private TextView tx_header;
    private TextView tx_save;
    BottomSheetDialog bottomSheetSelectSubject;
    Preference preference;
    RecyclerView recyclerViewSubject;
    /**
     * Filled once by getClass. The positions reported by the class sheet index into this list.
     */
    List<ClassDataList> classDataList;
    /**
     * The same instance is handed to the subject adapter. It is cleared when a class is picked and
     * refilled by getSubject.
     */
    List<SubjectDataList> subjectDataList;
    private TextView tx_select_class;
    private TextView tx_select_subject;
    private RelativeLayout rr_class;
    private RelativeLayout rr_subject;
    APIInterface apiInterface;
    private Button btnShowTextBook;
    DailogClassAdapter dailogClassAdapter;
    DailogSubjectListAdapter dailogSubjectListAdapter;
    private String title;
    private String classID = "";
    private String subjectID;


    /**
     * Mode for dailogClassAndSubject: 1 shows classes, and any other value (2 here) shows
     * subjects.
     */
    int classAndSubjectListShow = 1;

    private TextView tvName;
    private String className;
    private String subjectName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_setting_filter_screen);
        // Must run before initilized, because title feeds the header and the button text there.
        getIntentData();
        initilized();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("customContainName");
        }
    }

    private void initilized() {
        classDataList = new ArrayList<>();
        subjectDataList = new ArrayList<>();
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        im_logo = (ImageView) findViewById(R.id.im_logo);
        im_back = (ImageView) findViewById(R.id.im_back);
        tx_header = (TextView) findViewById(R.id.tx_header);
        tx_save = (TextView) findViewById(R.id.tx_save);
        rr_class = (RelativeLayout) findViewById(R.id.rr_class);
        rr_subject = (RelativeLayout) findViewById(R.id.rr_subject);
        btnShowTextBook = (Button) findViewById(R.id.btnShowVideo);
        tx_select_class = (TextView) findViewById(R.id.tx_select_class);
        tx_select_subject = (TextView) findViewById(R.id.tx_select_subject);
        im_logo.setVisibility(View.GONE);
        tx_save.setVisibility(View.GONE);
        tx_header.setText(Utility.capitalLetterFirst(title));

        // Only the four known titles change the button text. Any other title keeps the layout's
        // text.
        checkConditionMoveToScreen();
        // Listeners are attached before showFilterButtonCondition. setOnClickListener makes a view
        // clickable, so the disabling call that follows has to come after it for the button to
        // stay off.
        onClickListener();
        // Asynchronous. Until it returns, classDataList is empty.
        callGetClassApi();
        showFilterButtonCondition();
    }

    /**
     * The button is enabled only when both names are non-null and non-empty. At startup both are
     * null, so it begins disabled with the grey background.
     */
    private void showFilterButtonCondition() {
        if(subjectName != null && className != null) {
            if (subjectName.length() > 0 && className.length() > 0) {
                btnShowTextBook.setClickable(true);
                btnShowTextBook.setBackgroundResource(R.drawable.bg_blue_solod_color);
            } else {
                btnShowTextBook.setClickable(false);
                btnShowTextBook.setBackgroundResource(R.drawable.bg__disable_color);
            }
        } else{
            btnShowTextBook.setClickable(false);
            btnShowTextBook.setBackgroundResource(R.drawable.bg__disable_color);
        }
    }

    private void checkConditionMoveToScreen() {
        // Separate equals checks on the exact title string, so at most one of them applies.
        if (title.equals("TEXTBOOK SOLUTIONS")) {
            btnShowTextBook.setText(getResources().getString(R.string.show_textbook));
        }

        if (title.equals("TEXTBOOK IN PDF")) {
            btnShowTextBook.setText(getResources().getString(R.string.show_textbook_pdf));
        }

        if (title.equals("QUESTION BANK")) {
            btnShowTextBook.setText(getResources().getString(R.string.show__question_bank));
        }


        if (title.equals("PREVIOUS YEARS SOLVED PAPERS")) {
            btnShowTextBook.setText(getResources().getString(R.string.show_textbook_solution));
        }
    }

    private void callGetClassApi() {


        if (Utility.checkInternetConnection(this)) {
            GetClassPostModel getClassPostModel = new GetClassPostModel(preference.getBoardID(), preference.getMediumID());
            getClass(preference.getHeader(), getClassPostModel);
        } else {
            Utility.showErrorSnackBar(this.findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void onClickListener() {
        im_back.setOnClickListener(this);
        tx_header.setOnClickListener(this);
        rr_subject.setOnClickListener(this);
        rr_class.setOnClickListener(this);
        btnShowTextBook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each known title opens its own screen with the same five extras. A title matching
            // none of them does nothing.
            case R.id.btnShowVideo:

                if (title.equals("TEXTBOOK SOLUTIONS")) {
                    Intent intent = new Intent(this, TextBookSolutionFilterResultActivity.class);
                    intent.putExtra("subjectID", subjectID);
                    intent.putExtra("classID", classID);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("className", className);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }

                if (title.equals("TEXTBOOK IN PDF")) {
                    Intent intent = new Intent(this, TextBookPdfFilterDataActivity.class);
                    intent.putExtra("subjectID", subjectID);
                    intent.putExtra("classID", classID);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("className", className);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }

                if (title.equals("QUESTION BANK")) {
                    Intent intent = new Intent(this, QuestionBankModuleActvity.class);
                    intent.putExtra("subjectID", subjectID);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("className", className);
                    intent.putExtra("title", title);
                    intent.putExtra("classID", classID);
                    startActivity(intent);
                }


                if (title.equals("PREVIOUS YEARS SOLVED PAPERS")) {
                    Intent intent = new Intent(this, PaperYearSolvePapaActvity.class);
                    intent.putExtra("subjectID", subjectID);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("className", className);
                    intent.putExtra("title", title);
                    intent.putExtra("classID", classID);
                    startActivity(intent);
                }
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.rr_class:
                // The class sheet opens even before the class list has loaded, and then shows an
                // empty list.
                classAndSubjectListShow = 1;
                dailogClassAndSubject(classDataList, subjectDataList);
                break;
            case R.id.rr_subject:
                classAndSubjectListShow = 2;

                // The subject sheet opens only after classes have loaded. Inside, an empty subject
                // list shows the no-data text.
                if (classDataList.size() > 0) {
                    dailogClassAndSubject(classDataList, subjectDataList);
                }

                break;
            default:
                break;
        }
    }

    private void getClass(String header, GetClassPostModel getClassPostModel) {
        Call<GetClassModel> call = apiInterface.rfGetClass(header, getClassPostModel);
        call.enqueue(new Callback<GetClassModel>() {
            @Override
            public void onResponse(Call<GetClassModel> call, Response<GetClassModel> response) {
                GetClassModel getClassModel = response.body();
                // Retrofit gives a null body for non-success responses, so the list then stays
                // empty.
                if (getClassModel == null || getClassModel.getData() == null) {
                    return;
                }
                // Only entries with ShowInApp true are copied, and only their ID, portal flag and
                // text. Results are appended, which suits the single call from initilized.
                for (int i = 0; i < getClassModel.getData().size(); i++) {
                    ClassDataList classDataList1 = new ClassDataList();
                    if (getClassModel.getData().get(i).getShowInApp()) {


                        classDataList1.setMasterID(getClassModel.getData().get(i).getMasterID());
                        classDataList1.setShowInPortal(getClassModel.getData().get(i).getShowInPortal());
                        classDataList1.setMasterText(getClassModel.getData().get(i).getMasterText());
                        classDataList.add(classDataList1);
                    }
                }

            }

            @Override
            public void onFailure(Call<GetClassModel> call, Throwable t) {
                // On failure the class list stays empty and an error message is shown to the user.
                Utility.showErrorSnackBar(AdvanceSettingFilterActivity.this.findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                call.cancel();
            }
        });
    }

    public void getSubject(String header, GetSubjectModelPost getSubjectModelPost) {
        Call<GetSubjectModel> call = apiInterface.rfGetSubject(header, getSubjectModelPost);
        call.enqueue(new Callback<GetSubjectModel>() {
            @Override
            public void onResponse(Call<GetSubjectModel> call, Response<GetSubjectModel> response) {
                // The list is replaced, not merged, so it holds only the last chosen class's
                // subjects. A sheet opened before the response arrives shows an empty
                // list.
                subjectDataList.clear();
                GetSubjectModel getSubjectModel = response.body();
                if (getSubjectModel != null && getSubjectModel.getData() != null) {
                    subjectDataList.addAll(getSubjectModel.getData());
                }

            }

            @Override
            public void onFailure(Call<GetSubjectModel> call, Throwable t) {
                // A subject failure is silent. The list stays as cleared by the class choice, so
                // the subject sheet reports no data.
                call.cancel();
            }
        });

    }

    private void dailogClassAndSubject(List<ClassDataList> classDataList, List<SubjectDataList> subjectDataList) {
        // A new sheet is built on every open. The field points at the latest one, so the selection
        // callbacks dismiss the sheet that is showing.
        bottomSheetSelectSubject = new BottomSheetDialog(this);
        bottomSheetSelectSubject.setContentView(R.layout.dailog_subject_list);

        recyclerViewSubject = (RecyclerView) bottomSheetSelectSubject.findViewById(R.id.recyclerViewSubject);
        tvName = (TextView) bottomSheetSelectSubject.findViewById(R.id.tvName);

        recyclerViewSubject.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSubject.addItemDecoration(new Utility.SimpleDividerItemDecoration(this.getApplicationContext()));

        if(classAndSubjectListShow == 1){
            tvName.setText(getResources().getString(R.string.select_class));
            dailogClassAdapter = new DailogClassAdapter(this, classDataList);
            recyclerViewSubject.setAdapter(dailogClassAdapter);
            dailogClassAdapter.setRecyclerViewListener(this);
        }else{
            // The subject adapter gets the shared subjectDataList, so later selections index into
            // that same list.
            if(subjectDataList.size() > 0) {
                tvName.setText(getResources().getString(R.string.select_subject));
                dailogSubjectListAdapter = new DailogSubjectListAdapter(this, subjectDataList);
                recyclerViewSubject.setAdapter(dailogSubjectListAdapter);
                dailogSubjectListAdapter.setRecyclerViewListener(this);
            } else{
                tvName.setText(getResources().getString(R.string.no_data_found));
            }
        }



        bottomSheetSelectSubject.show();
    }


    @Override
    public void onRecylerViewListener(View view, int pos) {
        // Picking a class disables the button, resets the subject label and clears the subjects,
        // so a subject from the earlier class cannot be shown until new subjects arrive.
        btnShowTextBook.setClickable(false);
        btnShowTextBook.setBackgroundResource(R.drawable.bg__disable_color);
        tx_select_subject.setText(Utility.capitalLetterFirst( getString(R.string.select_subject)));
        subjectDataList.clear();
     className=  classDataList.get(pos).getMasterText();
        // pos indexes classDataList, the same list the class adapter displays.
        classID = classDataList.get(pos).getMasterID();
        tx_select_class.setText(Utility.capitalLetterFirst(classDataList.get(pos).getMasterText()));
        GetSubjectModelPost getSubjectModelPost = new GetSubjectModelPost();
        getSubjectModelPost.setClassID(classID);
        bottomSheetSelectSubject.dismiss();



        // The subject request is sent only when online, and its result fills subjectDataList for
        // the next subject sheet.
        if(Utility.checkInternetConnection(this)) {
            getSubject(preference.getHeader(), getSubjectModelPost);
        }else{
            Utility.showErrorSnackBar(this.findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    @Override
    public void onRecylerViewSubjectListener(View view, int pos) {
        // pos indexes subjectDataList. The recheck at the end enables the button, because
        // className was set when the class was picked.
        subjectName= subjectDataList.get(pos).getSubjectName();
        tx_select_subject.setText(Utility.capitalLetterFirst(subjectName));
        subjectID = subjectDataList.get(pos).getSubjectID();
        bottomSheetSelectSubject.dismiss();
        showFilterButtonCondition();
    }
}
