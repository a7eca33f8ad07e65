package com.velvitec.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.adapter.FilterTextbookChapterTopicDailogNameAdapter;
import com.velvitec.teacher.model.RfTextBookChapterNew;
import com.velvitec.teacher.utility.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog-styled screen that lists one textbook's chapters, lets each chapter's show-answers flag
 * be toggled, and hands the edited list back as the activity result.
 */
public class TextBookSolutionDailogActivity extends Activity implements View.OnClickListener {

    // References to the views in the layout
    private RecyclerView recyclerViewChapterName;
    private CheckBox checkBox;
    private TextView tx_done;
    private TextView tx_selectAll;
    // The lists to hold the data
    List<RfTextBookChapterNew> textBookSolutionChapterList;
    /**
     * The adapter holds this exact list, so data is added to it rather than the field being
     * reassigned.
     */
    List<RfTextBookChapterNew> textBookSolutionChapterLisAdapter;
    FilterTextbookChapterTopicDailogNameAdapter filterTextbookChapterTopicNameAdapter; // The adapter for the recycler view
    private int position; // The position of the item being edited


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_book_solution_dailog);

        initilized(); // Initialize the views and data
    }

    private void initilized() {
        textBookSolutionChapterList = new ArrayList<>(); // Create the lists
        textBookSolutionChapterLisAdapter = new ArrayList<>();
        recyclerViewChapterName = findViewById(R.id.recycleViewDailogChapterList); // Find the recycler view
        tx_done = findViewById(R.id.tx_done);
        tx_selectAll = findViewById(R.id.tx_selectAll);
        checkBox = findViewById(R.id.checkboxSelected);
        recyclerViewChapterName.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewChapterName.addItemDecoration(new Utility.SimpleDividerItemDecoration(this));
        filterTextbookChapterTopicNameAdapter = new FilterTextbookChapterTopicDailogNameAdapter(this, textBookSolutionChapterLisAdapter, checkBox); // Create the adapter
        recyclerViewChapterName.setAdapter(filterTextbookChapterTopicNameAdapter); // Set the adapter

        getIntentData(); // Get the data from the intent
        setonClickListener(); // Set the click listeners
    }

    private void setonClickListener() {
        tx_done.setOnClickListener(this);
        tx_selectAll.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    // Get the data from the intent
    private void getIntentData() {
        // A missing extra defaults to 0, so the result would then target the first textbook.
        position = getIntent().getIntExtra("position", 0);
        textBookSolutionChapterList = (List<RfTextBookChapterNew>) getIntent().getSerializableExtra("ARRAYLIST");
        // This needs the "ARRAYLIST" extra. When it is missing, the list above is null and addAll
        // throws.
        textBookSolutionChapterLisAdapter.addAll(textBookSolutionChapterList);
        filterTextbookChapterTopicNameAdapter.notifyDataSetChanged();
    }

    // The onClick method to handle all button clicks
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_done:
                sendDataAfterDone();
                break;
            case R.id.tx_selectAll:
                checkBox.toggle();
                selectAllItems(checkBox);
                break;
            case R.id.checkboxSelected:
                selectAllItems(v);
                break;
        }
    }

    // Send the data back to the previous activity
    private void sendDataAfterDone() {
        Intent intent = new Intent();
        // The cast holds because this field is always the ArrayList created in initilized.
        intent.putExtra("ARRAYLIST", (Serializable) textBookSolutionChapterLisAdapter);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    // Select all the items in the list
    private void selectAllItems(View v) {
        // The header checkbox sets every chapter to its own checked state, so a mixed list becomes
        // all on or all off.
        if (((CheckBox) v).isChecked()) {
            for (RfTextBookChapterNew rtbcn : textBookSolutionChapterLisAdapter)
                rtbcn.setShowAnswers(true);
        } else {
            for (RfTextBookChapterNew rtbcn : textBookSolutionChapterLisAdapter)
                rtbcn.setShowAnswers(false);
        }
        // The full refresh is posted, so it runs only after the click has finished dispatching.
        recyclerViewChapterName.post(new Runnable() {
            @Override
            public void run() {
                filterTextbookChapterTopicNameAdapter.notifyDataSetChanged();
            }
        });
    }

}
