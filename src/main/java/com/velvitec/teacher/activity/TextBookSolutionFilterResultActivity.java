/*
 * Loads the textbooks and chapters for one subject from the server, copies them into editable
 * RfTextBookNameNew and RfTextBookChapterNew objects shown in a RecyclerView, and posts the edited
 * textbook visibility and per-chapter show-answers flags back when Save is tapped. Intent extras
 * are read in onCreate before initilized, because the header and the class and subject labels set
 * there depend on them. rfTextBookDailogList is the shared state: the adapter displays it, and the
 * switch and select-all callbacks change it in place. TextBookSolutionDailogActivity returns an
 * edited chapter list, which onActivityResult puts into one entry. saveDataTextBookSolution reads
 * the whole list to build the update request.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.FilterTextbookChapterTopicDailogNameAdapter;
import com.velvitec.teacher.adapter.TextBookSolutionFilterAdapter;
import com.velvitec.teacher.model.RfTextBookChapterNew;
import com.velvitec.teacher.model.RfTextBookNameNew;
import com.velvitec.teacher.model.TextBookFilterGetModel;
import com.velvitec.teacher.model.TextBookSolutionChapterChildModel;
import com.velvitec.teacher.model.TextBookSolutionChildModel;
import com.velvitec.teacher.model.TextBookSolutionPostModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter.RfTextBookChapter;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter.RfTextBookMain;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter.RfTextBookName;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfSave;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Three adapter callbacks are implemented: view-all opens the chapter dialog, the switch sets
 * textbook visibility, and select-all sets every chapter's show-answers flag of one textbook;
 * setUpAdapter registers this activity for the first three.
 */
public class TextBookSolutionFilterResultActivity extends BaseActvitity implements View.OnClickListener,
        TextBookSolutionFilterAdapter.OnRecycylerViewAllButtonClick, FilterTextbookChapterTopicDailogNameAdapter.onCheckBoxClickListener {


    private RecyclerView recyclerViewTextBookName;
    private ImageView im_logo, im_back;
    private TextView tx_header, tx_save, tx_no_data_found, tx_select_class, tx_select_subject;
    private String title;
    private String classID = "";
    private String subjectID;
    private String className;
    private String subjectName;
    boolean clickDoneButton;
    /**
     * Request code passed to startActivityForResult in onClickViewAllButton and checked again in
     * onActivityResult to recognise the chapter dialog's reply.
     */
    public int DISPLAY_DILOG = 1;
    Preference preference;
    APIInterface apiInterface;
    /**
     * Raw server textbooks; they are kept unchanged, while all edits go to the converted copies in
     * rfTextBookDailogList.
     */
    public List<RfTextBookName> rfTextBookMainList;
    public List<RfTextBookNameNew> rfTextBookDailogList;
    RecyclerView recyclerViewChapterName;
    private List<RfTextBookChapter> textBookSolutionChapterList;
    List<RfTextBookChapterNew> textBookChapterNews1;
    /**
     * Scratch reference reused three ways: rebuilt for each textbook while converting the
     * response, pointed at one textbook's chapters before the dialog opens, and set to the
     * returned list in onActivityResult.
     */
    List<RfTextBookChapterNew> textBookSolutionChapterListNew;
    TextBookSolutionFilterAdapter textBookSolutionFilterAdapter;
    FilterTextbookChapterTopicDailogNameAdapter filterTextbookChapterTopicNameAdapter;
    /**
     * Records the row position last reported by onCheckBoxClcikList.
     */
    int childPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbook_solution_filter_result);
        // Must run before initilized, which puts title, className and subjectName into the header
        // and labels.
        getIntentData();
        initilized();
    }

    private void initilized() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        rfTextBookMainList = new ArrayList<>();
        // Created before setUpAdapter hands this list to the adapter; the response handler later
        // fills it and calls notifyDataSetChanged.
        rfTextBookDailogList = new ArrayList<>();
        textBookSolutionChapterListNew = new ArrayList<>();
        im_logo = findViewById(R.id.im_logo);
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tx_header);
        tx_save = findViewById(R.id.tx_save);
        tx_no_data_found = findViewById(R.id.tx_no_data_found);
        tx_select_class = findViewById(R.id.tx_select_class);
        tx_select_subject = findViewById(R.id.tx_select_subject);
        recyclerViewTextBookName = findViewById(R.id.recyclerViewTextBookName);
        recyclerViewTextBookName.setLayoutManager(new LinearLayoutManager(this));
        tx_header.setText(Utility.capitalLetterFirst(title));
        im_logo.setVisibility(View.GONE);
        tx_select_class.setText(Utility.capitalLetterFirst(className));
        tx_select_subject.setText(Utility.capitalLetterFirst(subjectName));
        setOnClickListenerButton();
        setUpAdapter();
        // The request is started last because its response handler refreshes
        // textBookSolutionFilterAdapter, which setUpAdapter has just created.
        callGetTextBookFilterList();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectID = intent.getStringExtra("subjectID");
            classID = intent.getStringExtra("classID");
            subjectName = intent.getStringExtra("subjectName");
            className = intent.getStringExtra("className");
            title = intent.getStringExtra("title");
        }
    }

    private void setOnClickListenerButton() {
        im_back.setOnClickListener(this);
        tx_save.setOnClickListener(this);
    }

    /**
     * it call api to get Textbook filter data
     */

    private void callGetTextBookFilterList() {
        // Without a connection only a snackbar is shown; no request is made, so the list stays
        // empty.
        if (Utility.checkInternetConnection(this)) {
            TextBookFilterGetModel textBookFilterGetModel = new TextBookFilterGetModel(subjectID, preference.getInstituteID());
            getTextBookFilterList(preference.getHeader(), textBookFilterGetModel);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    /**
     * adapter for textBookSolutionFilter
     */
    private void setUpAdapter() {
        // The adapter starts with the still-empty rfTextBookDailogList and shows rows once the
        // filter response has filled it.
        textBookSolutionFilterAdapter = new TextBookSolutionFilterAdapter(this, rfTextBookDailogList);
        recyclerViewTextBookName.setAdapter(textBookSolutionFilterAdapter);
        textBookSolutionFilterAdapter.setOnRecycylerViewAllButtonClick(this);
        textBookSolutionFilterAdapter.setOnRecycylerSwitchButtonClick(this);
        textBookSolutionFilterAdapter.setOnRecycylerSelectAllButtonClick(this);
    }

    /**
     * it get all filter data on textbook solution activity
     *
     * @param header
     * @param textBookFilterGetModel
     */
    private void getTextBookFilterList(String header, TextBookFilterGetModel textBookFilterGetModel) {
        // The progress dialog opened here is closed in both onResponse and onFailure.
        showDialog();
        apiInterface.rfTextBookFilterData(header, textBookFilterGetModel).enqueue(new Callback<RfTextBookMain>() {
            @Override
            public void onResponse(Call<RfTextBookMain> call, Response<RfTextBookMain> response) {
                hideDialog();
                try {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, shows the no-data text and hides Save.
                    if (response.code() == 200) {
                        RfTextBookMain rfTextBookMain = response.body();
                        Log.d("ApiCalling", "rfTextBookFilterList" + new Gson().toJson((response.body())));
                        List<RfTextBookName> rfTextBookName = rfTextBookMain.getData();
                        // The loop below walks all of rfTextBookMainList, not only this response's
                        // data, so every stored server textbook is converted.
                        rfTextBookMainList.addAll(rfTextBookName);
                        for (int i = 0; i < rfTextBookMainList.size(); i++) {
                            // Each server textbook is copied field by field, and its chapters go
                            // into a new list, so edits touch only the copies; for example, two
                            // textbooks with 3 and 0 chapters give two entries, the second with an
                            // empty chapter list.
                            RfTextBookNameNew rfTextBookMain1 = new RfTextBookNameNew();
                            rfTextBookMain1.setTextBookID(rfTextBookMainList.get(i).getTextBookID());
                            rfTextBookMain1.setTextbookVisible(rfTextBookMainList.get(i).getTextbookVisible());
                            rfTextBookMain1.setTextBookName(rfTextBookMainList.get(i).getTextBookName());
                            // A fresh list for each textbook, so no two textbooks share one
                            // chapter list.
                            textBookSolutionChapterListNew = new ArrayList<>();
                            for (int j = 0; j < rfTextBookMainList.get(i).getTextBookChapters().size(); j++) {
                                RfTextBookChapterNew rfTextBookChapterNew = new RfTextBookChapterNew();
                                rfTextBookChapterNew.setChapterTopicID(rfTextBookMainList.get(i).getTextBookChapters().get(j).getChapterTopicID());
                                rfTextBookChapterNew.setChapterTopicName(rfTextBookMainList.get(i).getTextBookChapters().get(j).getChapterTopicName());
                                rfTextBookChapterNew.setShowAnswers(rfTextBookMainList.get(i).getTextBookChapters().get(j).getShowAnswers());
                                rfTextBookChapterNew.setTextBookID(rfTextBookMainList.get(i).getTextBookChapters().get(j).getTextBookID());
                                textBookSolutionChapterListNew.add(rfTextBookChapterNew);
                            }
                            rfTextBookMain1.setTextBookChapters(textBookSolutionChapterListNew);
                            rfTextBookDailogList.add(rfTextBookMain1);
                        }
                        // Hidden first, then shown again by the check below if no chapters were
                        // found.
                        tx_no_data_found.setVisibility(View.GONE);
                        try {
                            // The no-data text shows and Save hides only when no textbook has
                            // any chapter, whatever the number of textbooks.
                            boolean hasChapters = false;
                            for (RfTextBookName textBook : rfTextBookMainList) {
                                if (textBook.getTextBookChapters().size() > 0) {
                                    hasChapters = true;
                                }
                            }
                            if (!hasChapters)
                            {
                                tx_no_data_found.setVisibility(View.VISIBLE);
                                tx_save.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A failure inside the check is only logged, so the adapter refresh
                            // below still runs.
                            e.printStackTrace();
                        }
                        textBookSolutionFilterAdapter.notifyDataSetChanged();

                    } else {
                        tx_no_data_found.setVisibility(View.VISIBLE);
                        tx_save.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while converting shows the no-data state; textbooks added to
                    // rfTextBookDailogList before the exception stay in the list, but
                    // notifyDataSetChanged is skipped.
                    e.printStackTrace();
                    tx_no_data_found.setVisibility(View.VISIBLE);
                    tx_save.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RfTextBookMain> call, Throwable t) {
                // On a network failure only the progress dialog closes; no message is shown and
                // the list stays empty.
                call.cancel();
                hideDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tx_save:
                // Connectivity is checked here and again inside saveDataTextBookSolution before
                // the request is sent.
                if (Utility.checkInternetConnection(this)) {
                    saveDataTextBookSolution();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                }
                break;
        }
    }

    /**
     * on click listener on  ViewAllButton
     *
     * @param v
     * @param position
     */
    @Override
    public void onClickViewAllButton(View v, int position, CheckBox checkBox) {
        // The dialog receives this textbook's chapter list through the Intent extra, and its edits
        // come back only through onActivityResult.
        textBookSolutionChapterListNew = rfTextBookDailogList.get(position).getTextBookChapters();
        Intent intent;
        intent = new Intent(TextBookSolutionFilterResultActivity.this, TextBookSolutionDailogActivity.class);
        intent.putExtra("ARRAYLIST", (Serializable) textBookSolutionChapterListNew);
        // The row position goes to the dialog and is returned unchanged, so onActivityResult can
        // find which textbook to update.
        intent.putExtra("position", position);
        startActivityForResult(intent, DISPLAY_DILOG);
    }

    /**
     * on click listener on  onClickSwitch
     *
     * @param v
     * @param position
     * @param isSelected
     */
    @Override
    public void onClickSwitchButtonClick(View v, int position, boolean isSelected) {
        // Changes only the local copy; nothing reaches the server until Save.
        rfTextBookDailogList.get(position).setTextbookVisible(isSelected);
        textBookSolutionFilterAdapter.notifyDataSetChanged();
    }

    /**
     * on click listener on  Select All Button
     *
     * @param v
     * @param position
     * @param isSelected
     */
    @Override
    public void onClickSelectAllButtonClick(View v, int position, boolean isSelected) {
        // Sets the show-answers flag of every chapter of the textbook at position to isSelected;
        // for example, ticking select-all on a textbook with 4 chapters makes all 4 flags true.
        if (isSelected) {
            for (RfTextBookChapterNew rtbcn : rfTextBookDailogList.get(position).getTextBookChapters())
                rtbcn.setShowAnswers(true);
        } else {
            for (RfTextBookChapterNew rtbcn : rfTextBookDailogList.get(position).getTextBookChapters())
                rtbcn.setShowAnswers(false);
        }
        // The whole list is refreshed so each affected row redraws its chapter flags.
        textBookSolutionFilterAdapter.notifyDataSetChanged();
    }

    /**
     * it send data to update textbook solution data
     */
    private void saveDataTextBookSolution() {
        // Builds one TextBookSolutionChildModel per textbook, with every chapter's boolean
        // show-answers flag turned into 1 or 0; for example, chapters with flags true and false
        // become entries with isShowAnswer 1 and 0.
        ArrayList<TextBookSolutionChildModel> textBookChildList = new ArrayList<>();
        for (int j = 0; j < rfTextBookDailogList.size(); j++) {
            TextBookSolutionChildModel textBookSolutionChildModel = new TextBookSolutionChildModel();
            textBookSolutionChildModel.setTextBookId(rfTextBookDailogList.get(j).getTextBookID());
            textBookSolutionChildModel.setIsTextbookVisible(rfTextBookDailogList.get(j).getTextbookVisible());
            ArrayList<TextBookSolutionChapterChildModel> textBookSolutionChapterChildModels = new ArrayList<>();
            for (int k = 0; k < rfTextBookDailogList.get(j).getTextBookChapters().size(); k++) {
                TextBookSolutionChapterChildModel textBookSolutionChapterChildModel = new TextBookSolutionChapterChildModel();
                textBookSolutionChapterChildModel.setChapterId(rfTextBookDailogList.get(j).getTextBookChapters().get(k).getChapterTopicID());
                if (rfTextBookDailogList.get(j).getTextBookChapters().get(k).getShowAnswers())
                    textBookSolutionChapterChildModel.setIsShowAnswer(1);
                else
                    textBookSolutionChapterChildModel.setIsShowAnswer(0);
                textBookSolutionChapterChildModels.add(textBookSolutionChapterChildModel);
            }
            textBookSolutionChildModel.setChapters(textBookSolutionChapterChildModels);
            textBookChildList.add(textBookSolutionChildModel);
        }
        // The request also carries the class and subject IDs taken from the intent, and the
        // institute user and institute IDs taken from Preference.
        TextBookSolutionPostModel textBookSolutionPostModel = new TextBookSolutionPostModel();
        textBookSolutionPostModel.setClassId(classID);
        textBookSolutionPostModel.setInstituteUserID(preference.getInstituteUserID());
        textBookSolutionPostModel.setInstituteId(preference.getInstituteID());
        textBookSolutionPostModel.setSubjectID(subjectID);
        textBookSolutionPostModel.setTextbooks(textBookChildList);
        // Without a connection the built request is dropped and only a snackbar is shown.
        if (Utility.checkInternetConnection(this)) {
            updateTextBookSolutionData(preference.getHeader(), textBookSolutionPostModel);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }

    }

    private void updateTextBookSolutionData(String header, TextBookSolutionPostModel textBookSolutionPostModel) {
        showDialog();
        apiInterface.rfUpdateTextBookSolutionData(header, textBookSolutionPostModel).enqueue(new Callback<RfTextBookPdfSave>() {
            @Override
            public void onResponse(Call<RfTextBookPdfSave> call, Response<RfTextBookPdfSave> response) {
                // Retrofit gives a null body for non-2xx replies. getSuccess then throws, and the
                // catch shows an error snackbar with the status.
                RfTextBookPdfSave updateTextBookResponse = response.body();
                // The dialog is closed before the body is checked, so it closes even when the
                // catch below runs.
                hideDialog();
                Log.d("ApiCalling", "SaveTextbookSolution" + new Gson().toJson((response.body())));
                try {
                    // The server's own message is shown either as a normal snackbar or as an error
                    // snackbar, depending on its success flag.
                    if (updateTextBookResponse.getSuccess()) {
                        Utility.showSnackBar(findViewById(android.R.id.content), updateTextBookResponse.getMessage());
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), updateTextBookResponse.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<RfTextBookPdfSave> call, Throwable t) {
                call.cancel();
                hideDialog();
                // On a network failure the exception's message is shown as an error.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), t.getMessage());
            }
        });
    }


    @Override
    public void onCheckBoxClcikList(CheckBox checkBox, int position) {
        // Only the position is stored; the checkbox itself is not kept.
        childPosition = position;
    }

    /**
     * it handle onActivity result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; leaving the dialog without Done returns null data, so the
        // chapters keep their earlier values.
        if (requestCode == DISPLAY_DILOG && data != null) {
            textBookSolutionChapterListNew = (List<RfTextBookChapterNew>) data.getSerializableExtra("ARRAYLIST");
            // Falls back to row 0 when the reply has no position extra.
            int parentPosition = data.getIntExtra("position", 0);
            // The textbook's chapter list is replaced by the list returned from the dialog.
            rfTextBookDailogList.get(parentPosition).setTextBookChapters(textBookSolutionChapterListNew);
            // Only the edited row is redrawn.
            textBookSolutionFilterAdapter.notifyItemChanged(parentPosition);
        }
    }

}
