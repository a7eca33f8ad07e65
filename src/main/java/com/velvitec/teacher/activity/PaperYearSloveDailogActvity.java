/*
 * Shows a selection dialog over a list of paper sets taken from the launching intent, together
 * with a position index. Both are handed back when the user taps done. A select-all checkbox, and
 * a text label that toggles it, set the show-answer flag on every item at once. The adapter shares
 * the same list and checkbox, so changes made here and in the list rows act on the same objects
 * that are returned.
 */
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
import com.velvitec.teacher.adapter.FilterPaperSetNameDailogNameAdapter;
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPaperSet;
import com.velvitec.teacher.utility.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperYearSloveDailogActvity extends Activity implements View.OnClickListener {
    private TextView tx_done;
    private RecyclerView recyclerViewChapterName;
    FilterPaperSetNameDailogNameAdapter filterPaperSetNameDailogNameAdapter;
    List<RfPaperSet> rfPaperSets;
    List<RfPaperSet> rfPaperSetsAdapterList;
    private CheckBox checkBox;
    private int position;
    private TextView tx_selectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_book_solution_dailog);
        initilzed();
    }

    /**
     * The adapter is built over an empty list and receives its data afterwards in getIntentData,
     * which then refreshes it.
     */
    private void initilzed() {
        rfPaperSets = new ArrayList<>();
        rfPaperSetsAdapterList = new ArrayList<>();
        recyclerViewChapterName = (RecyclerView) findViewById(R.id.recycleViewDailogChapterList);
        tx_done = (TextView) findViewById(R.id.tx_done);
        tx_selectAll = (TextView) findViewById(R.id.tx_selectAll);
        checkBox = (CheckBox) findViewById(R.id.checkboxSelected);
        recyclerViewChapterName.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewChapterName.addItemDecoration(new Utility.SimpleDividerItemDecoration(this));
        filterPaperSetNameDailogNameAdapter = new FilterPaperSetNameDailogNameAdapter(this, rfPaperSetsAdapterList, checkBox);
        recyclerViewChapterName.setAdapter(filterPaperSetNameDailogNameAdapter);
        getIntentData();
        setonClickListener();
    }

    private void setonClickListener() {
        tx_done.setOnClickListener(this);
        tx_selectAll.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * The position is not used here but is passed back unchanged, so the caller can tell which
     * entry the result belongs to. It defaults to 0.
     */
    private void getIntentData() {
        position = getIntent().getIntExtra("position", 0);
        rfPaperSets = (List<RfPaperSet>) getIntent().getSerializableExtra("ARRAYLIST");
        rfPaperSetsAdapterList.addAll(rfPaperSets);
        filterPaperSetNameDailogNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_done:
                sendDataAfterDone();
                break;
            // The label toggles the checkbox itself before applying it. A click on the checkbox
            // arrives already toggled by the framework.
            case R.id.tx_selectAll:
                checkBox.toggle();
                selectAllItems(checkBox);
                break;
            case R.id.checkboxSelected:
                selectAllItems(v);
                break;
        }
    }

    /**
     * Returns the shared list with its updated flags under the same "ARRAYLIST" key, along with
     * the original position.
     */
    private void sendDataAfterDone() {
        Intent intent = new Intent();
        intent.putExtra("ARRAYLIST", (Serializable) rfPaperSetsAdapterList);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets every item's flag to the checkbox's current state. The list refresh is posted to the
     * view's queue, so it runs after the current click has been handled.
     */
    private void selectAllItems(View v) {
        if (((CheckBox) v).isChecked()) {
            for (RfPaperSet rfPaperSet : rfPaperSetsAdapterList) {
                rfPaperSet.setIsShowAnswer(true);
            }
        } else {
            for (RfPaperSet rfPaperSet : rfPaperSetsAdapterList) {
                rfPaperSet.setIsShowAnswer(false);
            }
        }
        recyclerViewChapterName.post(new Runnable() {
            @Override
            public void run() {
                filterPaperSetNameDailogNameAdapter.notifyDataSetChanged();
            }
        });
    }


}
