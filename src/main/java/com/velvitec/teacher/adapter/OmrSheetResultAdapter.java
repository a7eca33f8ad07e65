/*
 * Shows an OMR sheet result with one row per question, labelled "Q" followed by the 1-based index.
 * Each row's answer is taken from the member's JSON array, with every value converted to text and
 * joined by ", ". Binding and getItemCount read the list supplied to the two-argument constructor.
 * The holder's item click handler is empty.
 */
package com.velvitec.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.model.LstOMRQuestionOptionInfoMember;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OmrSheetResultAdapter extends RecyclerView.Adapter<OmrSheetResultAdapter.ViewHolder> {
    private TextView tvAnswer, tvQuestion, tvMarkes;
    private List<LstOMRQuestionOptionInfoMember> omrSheetResultModels;
    Context context;
    public RecyclerViewListener recyclerViewListener;

    public OmrSheetResultAdapter(Context context) {
        this.context = context;
    }

    public interface RecyclerViewListener {
        public void onChapterItemListener(View view, int position);
    }

    public void setRecyclerViewListener(RecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    /**
     * This constructor supplies the list that binding and item counting read.
     */
    public OmrSheetResultAdapter(Context context, List<LstOMRQuestionOptionInfoMember> omrSheetResultModelList) {
        this.omrSheetResultModels = omrSheetResultModelList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        View holder;
        holder = mInflater.inflate(R.layout.activity_omr_sheet_row, null);
        ViewHolder vHolder = new ViewHolder(holder);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        JSONArray jsonArray = omrSheetResultModels.get(position).getJsonArray();
        StringBuffer optionsStringBuffer = new StringBuffer();
        List<String> listt = new ArrayList<String>();
        // The answer text is rebuilt each pass, so the last pass leaves all values joined:
        // ["A","C"] gives "A, C". An empty array leaves tvAnswer cleared, not showing the
        // recycled holder's text.
        viewHolder.tvAnswer.setText("");
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Each element is turned into text with String.valueOf, so a number 2 shows as
                // "2". If reading an element throws, that element is skipped and the values
                // already gathered stay.
                listt.add(String.valueOf(jsonArray.get(i)));
                String result = TextUtils.join(", ", listt);
                viewHolder.tvAnswer.setText(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Labels are 1-based: position 0 is shown as "Q1", position 9 as "Q10".
        viewHolder.tvQuestion.setText("Q" +(position+1));
    }

    @Override
    public int getItemCount() {
        // There is one row per question member in the supplied list.
        return omrSheetResultModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvQuestion, tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = (TextView) itemView.findViewById(R.id.tvQuestion);
            tvAnswer = (TextView) itemView.findViewById(R.id.tvAnswer);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
