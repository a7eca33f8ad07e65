/*
 * Shows previous-year paper groups for one subject and lets the teacher set, per paper set,
 * whether its answers are shown, then sends those flags to the server. onCreate reads the intent
 * extras before initilized builds the views, connects the adapter to the shared
 * rfPapersetsChildren list and starts the fetch. The adapter reports taps back here. A select-all
 * tap flips every set's show-answer flag in its group in place. A view-all tap hands a group's
 * sets to PaperYearSloveDailogActvity, and onActivityResult writes the returned list back into
 * that group. Saving flattens every set of every group into one request body.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.PreviousePaperFilterAdapter;
import com.velvitec.teacher.model.PaperSetChildPostModel;
import com.velvitec.teacher.model.PaperSetPostModel;
import com.velvitec.teacher.model.PreviousPaperGetModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPaperSet;
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPapersetsChild;
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPreviousPaperMain;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter.RfTextBookMain;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaperYearSolvePapaActvity extends BaseActvitity implements View.OnClickListener, PreviousePaperFilterAdapter.OnRecycylerViewAllButtonClick {
    private TextView tx_header, tx_save, tx_no_data_found, tx_select_class, tx_select_subject;
    private RecyclerView recyclerViewpreviousPaper;
    private ImageView im_logo, im_back;
    PreviousePaperFilterAdapter previousePaperFilterAdapter;
    /**
     * Groups returned by the fetch, each holding its paper sets. This instance is handed to the
     * adapter in setUpAdapter and afterwards only added to or edited in place, never reassigned,
     * so notify calls on the adapter reflect changes made here.
     */
    ArrayList<RfPapersetsChild> rfPapersetsChildren;
    private String title, subjectName, className;
    Preference preference;
    private String subjectID;
    private String classID = "";
    /**
     * Built fresh on each save from every paper set, then posted as the children of the request.
     */
    ArrayList<PaperSetChildPostModel> papersetNameList;
    ArrayList<PaperSetChildPostModel> papersetNameChilds;
    /**
     * Holds the sets of the group last sent to, or returned from, the dialog screen.
     */
    List<RfPaperSet> rfPaperSetNews;
    /**
     * Request code for the dialog screen. onActivityResult only handles results that carry this
     * code.
     */
    public int DISPLAY_DILOG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_year_solve_paper);
        // Must run before initilized, which puts title, className and subjectName on screen and
        // sends subjectID in the fetch request.
        getIntentData();
        initilized();
    }

    private void initilized() {
        // Created before setUpAdapter so the adapter and the fetch callback share this one list.
        rfPapersetsChildren = new ArrayList<>();
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        im_logo = findViewById(R.id.im_logo);
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tx_header);
        tx_save = findViewById(R.id.tx_save);
        tx_no_data_found = findViewById(R.id.tx_no_data_found);

        tx_select_class = findViewById(R.id.tx_select_class);
        tx_select_subject = findViewById(R.id.tx_select_subject);
        recyclerViewpreviousPaper = findViewById(R.id.recyclerViewpreviousPaper);
        recyclerViewpreviousPaper.setLayoutManager(new LinearLayoutManager(this));

        tx_header.setText(Utility.capitalLetterFirst(title));
        im_logo.setVisibility(View.GONE);

        tx_select_class.setText(Utility.capitalLetterFirst(className));
        tx_select_subject.setText(Utility.capitalLetterFirst(subjectName));

        setOnClickListenerButton();
        setUpAdapter();
        // Runs last so the adapter already exists when the response callback notifies it.
        callGetPaperFilterList();
    }

    private void callGetPaperFilterList() {
        if (Utility.checkInternetConnection(this)) {
            PreviousPaperGetModel previousPaperGetModel = new PreviousPaperGetModel();
            previousPaperGetModel.setInstituteId(preference.getInstituteID());
            previousPaperGetModel.setSubjectId(subjectID);
            previousPaperGetModel.setPaperType(1);
            getPaperYearList(preference.getHeader(), previousPaperGetModel);
        } else
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectID = intent.getStringExtra("subjectID");
            // getStringExtra returns null when the extra is absent, so a missing classID replaces
            // the empty-string default with null.
            classID = intent.getStringExtra("classID");
            subjectName = intent.getStringExtra("subjectName");
            className = intent.getStringExtra("className");
            title = intent.getStringExtra("title");
        }
    }

    private void setUpAdapter() {
        previousePaperFilterAdapter = new PreviousePaperFilterAdapter(this, rfPapersetsChildren);
        recyclerViewpreviousPaper.setAdapter(previousePaperFilterAdapter);
        previousePaperFilterAdapter.setOnRecycylerViewAllButtonClick(this);
        // This activity serves as both the view-all and the select-all callback, through the two
        // interface methods below.
        previousePaperFilterAdapter.setOnRecycylerSelectAllButtonClick(this);
    }

    private void setOnClickListenerButton() {
        im_back.setOnClickListener(this);
        tx_save.setOnClickListener(this);

    }

    private void getPaperYearList(String header, PreviousPaperGetModel previousPaperGetModel) {
        showDialog();
        Call<RfPreviousPaperMain> call = apiInterface.rfPreviousPaperList(header, previousPaperGetModel);
        call.enqueue(new Callback<RfPreviousPaperMain>() {
            @Override
            public void onResponse(Call<RfPreviousPaperMain> call, Response<RfPreviousPaperMain> response) {
                // Gson serializes a null body as the text "null", so this log line also runs for
                // error responses.
                Log.d("ApiCalling", "rfPreviousPaperFilterList" + new Gson().toJson(response.body()));

                // The dialog is hidden before any parsing, so it closes even when the code below
                // throws.
                hideDialog();
                try {
                    RfPreviousPaperMain rfPreviousPaperMain = response.body();
                    // Only a 200 status adds groups, and they are appended to the list. Any other
                    // status leaves the list empty, shows the no-data label and hides save, so
                    // nothing can be saved.
                    if (response.code() == 200) {
                        rfPapersetsChildren.addAll(rfPreviousPaperMain.getData());
                    } else {
                        tx_no_data_found.setVisibility(View.VISIBLE);
                        tx_save.setVisibility(View.GONE);
                    }
                    // Runs for both branches, so the list redraws whether or not rows were added.
                    previousePaperFilterAdapter.notifyDataSetChanged();
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RfPreviousPaperMain> call, Throwable t) {
                // A network failure only closes the dialog. No message is shown, and the list
                // stays empty.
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
                // savePaperSetData checks connectivity again before it sends anything.
                if (Utility.checkInternetConnection(this)) {
                    savePaperSetData();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                }
                break;
        }
    }

    @Override
    public void onClickViewAllButton(View view, int position) {
        // Keeps the tapped group's set list so it can be passed to the dialog screen.
        rfPaperSetNews = rfPapersetsChildren.get(position).getPapersets();
        Intent intent = new Intent(this, PaperYearSloveDailogActvity.class);
        // The cast is needed because putExtra takes a Serializable here. The position goes with it
        // so the returned list can be put back into the right group.
        intent.putExtra("ARRAYLIST", (Serializable) rfPaperSetNews);
        intent.putExtra("position", position);

        startActivityForResult(intent, DISPLAY_DILOG);

    }

    @Override
    public void onClickSelectAllButtonClick(View view, int position, boolean selected) {
        // Every set in the tapped group gets the same flag as the select-all control, e.g.
        // selected=false clears all of them. The change is made on the shared model objects, so a
        // full refresh redraws it.
        if (selected) {
            for (RfPaperSet progress : rfPapersetsChildren.get(position).getPapersets()) {
                progress.setIsShowAnswer(true);
            }
        } else {
            for (RfPaperSet progress : rfPapersetsChildren.get(position).getPapersets()) {
                progress.setIsShowAnswer(false);
            }
        }
        previousePaperFilterAdapter.notifyDataSetChanged();
    }

    private void savePaperSetData() {
        papersetNameList = new ArrayList<>();

        // Flattens all groups into one list in display order. For example, groups with 3 and 2
        // sets give 5 entries, each carrying only a paper ID and its show-answer flag, so group
        // boundaries are not sent.
        for (int i = 0; i < rfPapersetsChildren.size(); i++) {
            for (int j = 0; j < rfPapersetsChildren.get(i).getPapersets().size(); j++) {
                // A new one-element list is built on each pass and added to papersetNameList, so
                // each set adds exactly one entry.
                papersetNameChilds = new ArrayList<>();
                papersetNameChilds.clear();

                PaperSetChildPostModel paperSetPostModels = new PaperSetChildPostModel();
                paperSetPostModels.setPaperID(rfPapersetsChildren.get(i).getPapersets().get(j).getPaperSetID());
                paperSetPostModels.setIsshowanswer(rfPapersetsChildren.get(i).getPapersets().get(j).getIsShowAnswer());
                papersetNameChilds.add(paperSetPostModels);
                papersetNameList.addAll(papersetNameChilds);
            }
        }

        PaperSetPostModel paperSetPostModel = new PaperSetPostModel();
        paperSetPostModel.setClassId(classID);
        paperSetPostModel.setInstituteUserID(preference.getInstituteUserID());
        paperSetPostModel.setInstituteID(preference.getInstituteID());
        paperSetPostModel.setSubjectId(subjectID);
        // Class and subject come from the intent extras. Institute and user IDs come from the
        // stored preferences.
        paperSetPostModel.setPaperSetChildPostModels(papersetNameList);

        // When offline the request is dropped, a snackbar is shown and the edited flags stay only
        // on screen.
        if (Utility.checkInternetConnection(this)) {
            updatePaperSetData(preference.getHeader(), paperSetPostModel);
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void updatePaperSetData(String header, PaperSetPostModel paperSetPostModel) {
        showDialog();
        Call<RfTextBookMain> call = apiInterface.rfUpdatePaperSetData(header, paperSetPostModel);
        call.enqueue(new Callback<RfTextBookMain>() {
            @Override
            public void onResponse(Call<RfTextBookMain> call, Response<RfTextBookMain> response) {
                // The body is read before the try. If it is null or any call below throws, the
                // catch logs it and shows the no-data label.
                RfTextBookMain rfTextBookMain = response.body();
                hideDialog();
                try {

                    if (response.code() == 200) {
                        // On a 200 status the server's own message is shown, styled as success or
                        // error by its success flag.
                        if (rfTextBookMain.getSuccess()) {
                            Utility.showSnackBar(findViewById(android.R.id.content), rfTextBookMain.getMessage());
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), rfTextBookMain.getMessage());
                        }
                    } else {
                        // A non-200 status shows the no-data label instead of a message.
                        tx_no_data_found.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                    tx_no_data_found.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RfTextBookMain> call, Throwable t) {
                call.cancel();
                hideDialog();
                // A network failure shows a generic error string instead of the throwable's text.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the dialog request code that carry data are handled. The position falls
        // back to 0 when the extra is missing.
        if (requestCode == DISPLAY_DILOG && data != null) {
            rfPaperSetNews = (List<RfPaperSet>) data.getSerializableExtra("ARRAYLIST");
            int parentPosition = data.getIntExtra("position", 0);
            // Replaces the group's set list with the one returned and redraws only that row.
            rfPapersetsChildren.get(parentPosition).setPapersets(rfPaperSetNews);
            previousePaperFilterAdapter.notifyItemChanged(parentPosition);
        }
    }
}
