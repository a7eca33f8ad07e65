/*
 * Lists the textbooks of one subject, each with a switch for whether its PDF is visible, and posts
 * all the visibility flags back in one request. Subject, class and display names come from the
 * intent; getIntentData runs before initilized because initilized sets the header texts from them
 * and starts the fetch. Fetched items are appended to textBookPdfDataList, the same list the
 * adapter shows; switch toggles write into that list, and the save action reads it to build one
 * TextBookPdfPostModel. The title row and the save action are shown only when the list has items.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.TextbookPdfFilterAdapter;
import com.velvitec.teacher.model.TextBookFilterGetModel;
import com.velvitec.teacher.model.TextBookPdfChildModel;
import com.velvitec.teacher.model.TextBookPdfPostModel;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfData;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfMain;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfSave;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's switch listener so each toggle is reported here with its row position.
 */
public class TextBookPdfFilterDataActivity extends BaseActvitity implements View.OnClickListener, TextbookPdfFilterAdapter.OnSwitchButtonClickListener {

    private String subjectID;
    /**
     * Starts as an empty string, but getStringExtra replaces it whenever an intent is present, so
     * it can become null; it is sent unchanged in the save request.
     */
    private String classID="";
    private String title;
    private String subjectName;
    private String className;

    private RecyclerView recyclerViewTextBookPdf;
    APIInterface apiInterface;
    Preference preference;
    private ImageView im_back;
    private ImageView im_logo;
    private TextView tx_select_class;
    private TextView tx_header;
    private TextView tx_save;
    private TextView tx_select_subject;
    private TextView tx_no_data_found;
    private RelativeLayout rr_title;

    TextbookPdfFilterAdapter textbookPdfFilterAdapter;
    /**
     * The adapter is given this list, so it must be changed in place (addAll, element setters)
     * rather than reassigned, or notifyDataSetChanged would not show the new items.
     */
    List<RfTextBookPdfData> textBookPdfDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_book_pdf_filter);
        getIntentData();
        initilized();
    }

    private void initilized() {
        textBookPdfDataList = new ArrayList<>();
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);

        rr_title = findViewById(R.id.rr_title);
        im_logo = findViewById(R.id.im_logo);
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tx_header);
        tx_save = findViewById(R.id.tx_save);
        tx_no_data_found = findViewById(R.id.tx_no_data_found);
        tx_select_class = findViewById(R.id.tx_select_class);
        tx_select_subject = findViewById(R.id.tx_select_subject);
        recyclerViewTextBookPdf = findViewById(R.id.recyclerViewTextBookPdf);
        recyclerViewTextBookPdf.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTextBookPdf.addItemDecoration(new Utility.SimpleDividerItemDecoration(this));

        im_logo.setVisibility(View.GONE);
        tx_header.setVisibility(View.VISIBLE);

        tx_select_class.setText(Utility.capitalLetterFirst( className ));
        tx_select_subject.setText(Utility.capitalLetterFirst( subjectName ));
        tx_header.setText(Utility.capitalLetterFirst( title ));

        setOnClickListenerButton();
        setUpAdapter();
        callGetTextBookPdfFilterList();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null){
            subjectID = intent.getStringExtra( "subjectID" );
            classID = intent.getStringExtra("classID");
            subjectName = intent.getStringExtra("subjectName");
            className = intent.getStringExtra("className");
            title =intent.getStringExtra( "title" );
        }
    }

    private void callGetTextBookPdfFilterList() {
        if (Utility.checkInternetConnection(this)){

            // The fetch filters by subject ID and the stored institute ID; the class ID is not
            // part of this request.
            TextBookFilterGetModel textBookFilterGetModel = new TextBookFilterGetModel(subjectID, preference.getInstituteID());
            getTextBookPdfFilterList(preference.getHeader(),textBookFilterGetModel);

        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
        }
    }

    private void setUpAdapter() {
        textbookPdfFilterAdapter = new TextbookPdfFilterAdapter( TextBookPdfFilterDataActivity.this,textBookPdfDataList );
        recyclerViewTextBookPdf.setAdapter( textbookPdfFilterAdapter );
        textbookPdfFilterAdapter.setOnSwitchButtonClickListener( this);
    }



    private void setOnClickListenerButton() {
        im_back.setOnClickListener( this );
        tx_save.setOnClickListener( this );
    }

    private void getTextBookPdfFilterList(String header, TextBookFilterGetModel request) {
        showDialog();
        Call<RfTextBookPdfMain> call = apiInterface.rfTextBookPDFFilterData(header, request);
        call.enqueue( new Callback<RfTextBookPdfMain>() {
            @Override
            public void onResponse(Call<RfTextBookPdfMain> call, Response<RfTextBookPdfMain> response) {

                RfTextBookPdfMain rfTextBookPdfMain = response.body();
                Log.d("ApiCalling", "rfTextBookPdfFilterList" + new Gson().toJson(response.body()));
                hideDialog();
                // A null body or null data list leaves the list as it was, which then shows the
                // empty state.
                List<RfTextBookPdfData> rfTextBookPdfList = rfTextBookPdfMain != null ? rfTextBookPdfMain.getData() : null;
                if (rfTextBookPdfList != null) {
                    // Appends rather than replacing; the fetch is started once from initilized, so
                    // the list starts empty.
                    textBookPdfDataList.addAll( rfTextBookPdfList );
                }

                textbookPdfFilterAdapter.notifyDataSetChanged();
                // With at least one item the title row and save action appear; with none only the
                // no-data text appears.
                if (textBookPdfDataList.size()>0){
                    tx_no_data_found.setVisibility( View.GONE );
                    rr_title.setVisibility( View.VISIBLE );
                    tx_save.setVisibility( View.VISIBLE );
                } else {
                    tx_no_data_found.setVisibility( View.VISIBLE );
                    rr_title.setVisibility( View.GONE );
                    tx_save.setVisibility( View.GONE );
                }
            }

            @Override
            public void onFailure(Call<RfTextBookPdfMain> call, Throwable t) {
                // A failed fetch hides the dialog without any message, and the views keep their
                // layout visibility.
                call.cancel();
                hideDialog();
            }
        } );
    }

    private void updateTextBookPdfData(String header, TextBookPdfPostModel textBookPdfPostModel) {
        showDialog();
        Call<RfTextBookPdfSave> call = apiInterface.rfUpdateTextBookPdfData(header, textBookPdfPostModel);
        call.enqueue( new Callback<RfTextBookPdfSave>() {
            @Override
            public void onResponse(Call<RfTextBookPdfSave> call, Response<RfTextBookPdfSave> response) {

                RfTextBookPdfSave rfTextBookPdfSave = response.body();
                Log.d("ApiCalling", "SaveTextbookPdf" + new Gson().toJson(response.body()));
                hideDialog();

                try {
                    // A null body or null success flag throws here. The catch shows the response
                    // message as an error.
                    if (rfTextBookPdfSave.getSuccess()) {
                        // The body's success flag chooses a normal or an error snackbar, and the
                        // body's message is shown in either case.
                        Utility.showSnackBar(findViewById(android.R.id.content), rfTextBookPdfSave.getMessage());

                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), rfTextBookPdfSave.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), response.message());
                }

            }

            @Override
            public void onFailure(Call<RfTextBookPdfSave> call, Throwable t) {
                call.cancel();
                hideDialog();
                // Shows the Throwable's own message as the error text.
                Utility.showErrorSnackBar(findViewById(android.R.id.content),t.getMessage());

            }
        } );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_back:
                finish();
                break;

            case R.id.tx_save:
                // Connectivity is checked before the request body is built from the current list.
                if (Utility.checkInternetConnection( this )){
                    saveDataTextBookPdf();

                } else {
                    Utility.showErrorSnackBar( findViewById( android.R.id.content ) ,getResources().getString( R.string.check_internet ));
                }
                break;
        }
    }

    /**
     * Builds one child entry per list item, in list order, turning each visibility flag into 1 or
     * 0; items with flags true, false, true give 1, 0, 1.
     */
    private void saveDataTextBookPdf() {
        ArrayList<TextBookPdfChildModel> bookPdfChildModelArrayList= new ArrayList<>();
        for (int i =0; i< textBookPdfDataList.size();i++){
            TextBookPdfChildModel textBookPdfChildModel = new TextBookPdfChildModel();

            textBookPdfChildModel.setTextBookId( textBookPdfDataList.get( i ).getTextBookID() );
            if (textBookPdfDataList.get( i ).getPDFVisible()){
                textBookPdfChildModel.setIsPDFVisible( 1 );
            } else {
                textBookPdfChildModel.setIsPDFVisible( 0 );
            }
            bookPdfChildModelArrayList.add( textBookPdfChildModel );
        }

        TextBookPdfPostModel textBookPdfPostModel = new TextBookPdfPostModel();

        // Class and subject IDs come from the intent; the institute user ID, institute ID and auth
        // header come from preferences.
        textBookPdfPostModel.setClassId( classID );
        textBookPdfPostModel.setInstituteUserID( preference.getInstituteUserID() );
        textBookPdfPostModel.setInstituteId( preference.getInstituteID() );
        textBookPdfPostModel.setSubjectID( subjectID );
        textBookPdfPostModel.setTextBookPdfChildModels( bookPdfChildModelArrayList );

        updateTextBookPdfData( preference.getHeader(),textBookPdfPostModel );

    }

    @Override
    public void onClickSwitchButton(View view, int position, boolean isChecked) {
        if (isChecked){
            textBookPdfDataList.get( position ).setPDFVisible( true);
        } else {
            textBookPdfDataList.get( position ).setPDFVisible( false);
        }
        textbookPdfFilterAdapter.notifyDataSetChanged();
    }
}
