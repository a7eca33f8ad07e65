/*
 * Lists an assignment summary's instructions, one row per InstructionList entry, and gives each
 * row a text view plus remove and edit buttons. Binding only sets the text. Each button sends the
 * row's current adapter position to one OnInstructionItemClickListener. That listener decides what
 * removing or editing means, and any change to the list has to be made by the caller, since this
 * adapter never modifies it.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.model.InstructionList;

import java.util.ArrayList;

public class AssignmentSummaryInstructionAdapter extends RecyclerView.Adapter<AssignmentSummaryInstructionAdapter.InstructionListAdapterVH> {

    private Context context;
    /**
     * The list is held by reference and not copied. Every element's getInstruction() must return
     * non-null, because binding calls trim() on it.
     */
    private ArrayList<InstructionList> instructionListArrayList;

    public AssignmentSummaryInstructionAdapter(Context context, ArrayList<InstructionList> instructionListArrayList) {
        this.context = context;
        this.instructionListArrayList = instructionListArrayList;
    }

    @NonNull
    @Override
    public InstructionListAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_instruction, parent, false);
        return new InstructionListAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionListAdapterVH holder, int position) {
        // Text is set in both branches because holders are reused, and a row left untouched would
        // keep the text of the item it showed before. The trimmed value is only used for the
        // check: "  hi " is shown as "  hi ", while "   " is shown as empty.
        InstructionList instructionList = instructionListArrayList.get(position);
        // The instruction is shown when it has something other than whitespace. For a
        // blank one, the TextView is cleared.
        if (!TextUtils.isEmpty(instructionList.getInstruction().trim()))
            holder.instructionTxt.setText(instructionList.getInstruction());
        else
            holder.instructionTxt.setText("");
    }

    @Override
    public int getItemCount() {
        return instructionListArrayList.size();
    }

    class InstructionListAdapterVH extends RecyclerView.ViewHolder {

        Button removeInstructionBtn, editInstructionBtn;
        TextView instructionTxt;

        InstructionListAdapterVH(View itemView) {
            super(itemView);
            removeInstructionBtn = itemView.findViewById(R.id.removeInstructionBtn);
            editInstructionBtn = itemView.findViewById(R.id.editInstructionBtn);
            instructionTxt = itemView.findViewById(R.id.instructionTxt);

            // Both buttons read getAdapterPosition() when tapped and skip NO_POSITION.
            // RecyclerView returns that value for a holder whose item was removed or whose new
            // position has not yet been laid out.
            removeInstructionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInstructionItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onInstructionItemClickListener.onRemoveInstructionItemClickedListener(getAdapterPosition());
                    }
                }
            });

            editInstructionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInstructionItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onInstructionItemClickListener.onEditInstructionItemClickedListener(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * This stays null until setInstructionItemClickListener is called, and button taps do nothing
     * while it is null.
     */
    private OnInstructionItemClickListener onInstructionItemClickListener;

    public interface OnInstructionItemClickListener {
        void onRemoveInstructionItemClickedListener(int position);

        void onEditInstructionItemClickedListener(int position);
    }

    /**
     * A new listener replaces any earlier one. Passing null turns both buttons off again.
     */
    public void setInstructionItemClickListener(OnInstructionItemClickListener listener) {
        this.onInstructionItemClickListener = listener;
    }

}
