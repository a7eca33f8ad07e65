/*
 * Lists textbooks, one row each with a visibility switch, a select-all checkbox and a nested
 * RecyclerView of that book's chapters. On bind, a book with chapters gets a numbered title and a
 * freshly built FilterTextbookChapterTopicNameAdapter over a copy of its chapters. A book with no
 * chapters has its select-all and main layouts hidden. Switch, checkbox and "view all" clicks go
 * to three listener fields of one shared interface, and each field calls its own method with the
 * row's current adapter position.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.model.RfTextBookChapterNew;
import com.velvitec.teacher.model.RfTextBookNameNew;
import com.velvitec.teacher.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TextBookSolutionFilterAdapter extends RecyclerView.Adapter<TextBookSolutionFilterAdapter.ViewHolder> {
    Context context;
    FilterTextbookChapterTopicNameAdapter filterTextbookChapterTopicNameAdapter;
    /**
     * Overwritten on each bind, like the chapter list below; both hold only the last bound row's
     * data.
     */
    RfTextBookNameNew rfTextBookMain;
    private List<RfTextBookNameNew> textBookSolutionList;
    private List<RfTextBookChapterNew> textBookSolutionChapterList;

    public TextBookSolutionFilterAdapter(Context context, List<RfTextBookNameNew> textBookSolutionList) {
        this.context = context;
        this.textBookSolutionList = textBookSolutionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textbook_solution, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int serialPos) {
        // The displayed book number is 1-based: position 0 becomes pos 1, giving the title "Book
        // 1: " followed by the capitalised name.
        int pos = serialPos + 1;


        rfTextBookMain = textBookSolutionList.get(serialPos);


        // "View all" shows for three or more chapters and hides for two or fewer; both branches
        // are set because holders are reused.
        if (rfTextBookMain.getTextBookChapters().size() > 2) {
            holder.rr_viewAllChapter.setVisibility(View.VISIBLE);
        } else {
            holder.rr_viewAllChapter.setVisibility(View.GONE);
        }

        // The switch mirrors getTextbookVisible for every book, including books whose layouts are
        // hidden below.
        if (rfTextBookMain.getTextbookVisible()) {
            holder.btnSwitch.setChecked(true);

        } else {
            holder.btnSwitch.setChecked(false);

        }

        // Fresh copy per bind, so the nested adapter holds its own list instance, not the book's,
        // while the chapter objects are shared.
        textBookSolutionChapterList = new ArrayList<>();
        textBookSolutionChapterList.addAll(rfTextBookMain.getTextBookChapters());


        // The two layouts are set VISIBLE here and GONE in the else branch; setting them in both
        // branches keeps a recycled holder from carrying over the previous book's visibility.
        if (textBookSolutionChapterList.size() > 0) {
            holder.tx_customSettingModuleName.setText("Book " + pos + ": " + Utility.capitalLetterFirst(rfTextBookMain.getTextBookName()));

            holder.rlSelectAll.setVisibility(View.VISIBLE);
            holder.relativeMainLayout.setVisibility(View.VISIBLE);
            // The nested adapter receives this row's select-all checkbox along with the chapter
            // copy.
            filterTextbookChapterTopicNameAdapter = new FilterTextbookChapterTopicNameAdapter(context, textBookSolutionChapterList, holder.chkSelected);
            holder.recyclerViewChapterName.setAdapter(filterTextbookChapterTopicNameAdapter);

        } else {
            holder.rlSelectAll.setVisibility(View.GONE);
            holder.relativeMainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return textBookSolutionList.size();
    }

    /**
     * Non-static so its listeners can reach the outer adapter's context and listener fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tx_customSettingModuleName;
        private SwitchCompat btnSwitch;
        private TextView tx_viewAllChapter;
        private CheckBox chkSelected;
        private RelativeLayout rr_viewAllChapter;
        private RelativeLayout rlSelectAll;
        private RelativeLayout relativeMainLayout;

        private RecyclerView recyclerViewChapterName;

        public ViewHolder(View view) {
            super(view);
            btnSwitch = (SwitchCompat) view.findViewById(R.id.btnSwitch);
            tx_customSettingModuleName = (TextView) view.findViewById(R.id.tx_customSettingModuleName);
            tx_viewAllChapter = (TextView) view.findViewById(R.id.tx_viewAllChapter);
            chkSelected = (CheckBox) view.findViewById(R.id.chkSelected);
            rr_viewAllChapter = (RelativeLayout) view.findViewById(R.id.rr_viewAllChapter);
            rlSelectAll = (RelativeLayout) view.findViewById(R.id.rlSelectAll);
            relativeMainLayout = (RelativeLayout) view.findViewById(R.id.relativeMainLayout);
            recyclerViewChapterName = (RecyclerView) view.findViewById(R.id.recyclerViewChapterName);

            // Set once per holder; adding the divider at bind time would add another one on each
            // rebind.
            recyclerViewChapterName.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewChapterName.addItemDecoration(new Utility.SimpleDividerItemDecoration(context));
            tx_viewAllChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecycylerViewAllButtonClick != null) {
                        // Passes the checkbox object itself rather than its state, so the host can
                        // read or change it.
                        onRecycylerViewAllButtonClick.onClickViewAllButton(v, getAdapterPosition(), chkSelected);
                    }
                }
            });

            btnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecycylerSwitchButtonClick != null) {
                        // isChecked is read after the toggle, so the listener gets the switch's
                        // new state; the position may be RecyclerView.NO_POSITION (-1) during
                        // removal.
                        onRecycylerSwitchButtonClick.onClickSwitchButtonClick(v, getAdapterPosition(), btnSwitch.isChecked());
                    }
                }
            });

            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecycylerSelectAllButtonClick != null) {
                        // Same pattern as the switch: the new checked state and the current
                        // position go to the select-all field.
                        onRecycylerSelectAllButtonClick.onClickSelectAllButtonClick(v, getAdapterPosition(), chkSelected.isChecked());
                    }
                }
            });

        }
    }


    public OnRecycylerViewAllButtonClick onRecycylerViewAllButtonClick;

    /**
     * The three fields share one type; only onClickSwitchButtonClick is invoked through this one.
     */
    public OnRecycylerViewAllButtonClick onRecycylerSwitchButtonClick;
    public OnRecycylerViewAllButtonClick onRecycylerSelectAllButtonClick;

    public void setOnRecycylerViewAllButtonClick(OnRecycylerViewAllButtonClick onRecycylerViewAllButtonClick) {
        this.onRecycylerViewAllButtonClick = onRecycylerViewAllButtonClick;
    }


    public void setOnRecycylerSwitchButtonClick(OnRecycylerViewAllButtonClick onRecycylerSwitchButtonClick) {
        this.onRecycylerSwitchButtonClick = onRecycylerSwitchButtonClick;
    }

    public void setOnRecycylerSelectAllButtonClick(OnRecycylerViewAllButtonClick onRecycylerSelectAllButtonClick) {
        this.onRecycylerSelectAllButtonClick = onRecycylerSelectAllButtonClick;
    }

    /**
     * A host implements all three methods, and each setter's field calls only the method matching
     * its control.
     */
    public interface OnRecycylerViewAllButtonClick {
        void onClickSwitchButtonClick(View view, int pos, boolean isSelected);

        void onClickViewAllButton(View view, int pos, CheckBox checkBox);

        void onClickSelectAllButtonClick(View view, int pos, boolean isSelected);
    }
}
