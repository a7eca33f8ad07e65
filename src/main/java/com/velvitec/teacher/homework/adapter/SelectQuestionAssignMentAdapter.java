/*
 * Lists questions, each labelled "Q." plus its 1-based number and then its description, with a
 * checkbox. The checkbox state lives on the row's RfQuestionCheckListModel through setCheckShow
 * and isCheckShow. Ticking a box writes the new state to the model, redraws the list and then
 * passes position and state to OnCheckBoxClcikListener. Row taps are split by timing. Two taps
 * within 250 ms go to OnQuestionClickListener. A single tap clicks the checkbox after the same
 * delay, which takes the same path as ticking it directly.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.model.RfQuestionCheckListModel;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionbank.RfQuestionModelList;

import java.util.List;

public class SelectQuestionAssignMentAdapter extends RecyclerView.Adapter<SelectQuestionAssignMentAdapter.ViewHolder> {
	public OnClickListener OnCheckBoxClcikListener, OnQuestionClickListener;
	Context context;
	private CheckBox checkBoxSelectAll;
	List<RfQuestionCheckListModel> rfQuestionDataLists;

	public interface OnClickListener {
		void onClickCheckBox(View view, int position, boolean isChecked);

		void onQuestionClick(View view, int position);
	}

	public void setOnCheckBoxClcikListener(OnClickListener onCheckBoxClcikListener) {
		this.OnCheckBoxClcikListener = onCheckBoxClcikListener;
	}

	public void setOnQuestionClickListener(OnClickListener onQuestionClickListener) {
		this.OnQuestionClickListener = onQuestionClickListener;
	}

	public SelectQuestionAssignMentAdapter(Context context, List<RfQuestionCheckListModel> rfQuestionDataLists) {
		this.rfQuestionDataLists = rfQuestionDataLists;
		this.context = context;

		this.checkBoxSelectAll = checkBoxSelectAll;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_select_question_assignment, null);
		SelectQuestionAssignMentAdapter.ViewHolder viewHolder = new SelectQuestionAssignMentAdapter.ViewHolder(v);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Numbering is 1-based, so position 0 gives "Q.1".
		String lblText = "Q." + (position + 1);
		final SpannableStringBuilder str = new SpannableStringBuilder(lblText);
		holder.tvName.setText(str + " " + Html.fromHtml(rfQuestionDataLists.get(position).getQuestionDescription().trim()));
		holder.chkSelected.setTag(rfQuestionDataLists.get(position));
		if (position == -1) {
			holder.chkSelected.setChecked(true);
		} else {
			holder.chkSelected.setChecked(false);
		}

		// The model's flag decides the box state on every bind, since holders are reused across
		// rows.
		if (rfQuestionDataLists.get(position).isCheckShow()) {
			holder.chkSelected.setChecked(true);
		} else {
			holder.chkSelected.setChecked(false);
		}
		holder.chkSelected.setTag(rfQuestionDataLists.get(position));
		// A new listener is set on each bind and captures the position of that bind.
		holder.chkSelected.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				// The box has already toggled when its click listener runs, so isChecked gives the
				// new state.
				rfQuestionDataLists.get(position).setCheckShow(cb.isChecked());
				if (cb.isChecked()) {
					rfQuestionDataLists.get(position).setCheckShow(true);
				} else {
					rfQuestionDataLists.get(position).setCheckShow(false);
				}
				// The model is updated and the list redrawn before the listener is told, so the
				// listener reads the new state.
				notifyDataSetChanged();

				if (OnCheckBoxClcikListener != null) {
					OnCheckBoxClcikListener.onClickCheckBox(v, position, cb.isChecked());
				}
			}
		});
	}


	@Override
	public int getItemCount() {

		return rfQuestionDataLists.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public TextView tvName, tvEmailId;
		public CheckBox chkSelected;
		public RfQuestionModelList singleFilter;
		public RelativeLayout rl_row_checkbox;
		private static final long DOUBLE_PRESS_INTERVAL = 250;
		/**
		 * Starts at 0, so the first tap on a holder is always a single press.
		 */
		private long lastPressTime;
		private boolean mHasDoubleClicked = false;

		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);
			tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
			chkSelected = (CheckBox) itemLayoutView.findViewById(R.id.chkSelected);
			rl_row_checkbox = (RelativeLayout) itemLayoutView.findViewById(R.id.rl_row_checkbox);
			itemLayoutView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					long pressTime = System.currentTimeMillis();
					// Example: taps at 1000 ms and 1200 ms differ by 200, which is within 250, so
					// the second tap counts as a double press.
					if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {

						if (OnQuestionClickListener != null) {
							OnQuestionClickListener.onQuestionClick(v, getAdapterPosition());
						}
						// Set so that the delayed toggle queued by the first tap of the pair finds
						// it true and skips the checkbox click.
						mHasDoubleClicked = true;

					} else {     // Not a double press: toggle the checkbox after the interval unless a second press arrives
						mHasDoubleClicked = false;
						Handler myHandler = new Handler() {
							@Override
							public void handleMessage(Message m) {
								if (!mHasDoubleClicked) {
									// performClick toggles the box and runs its click listener, as
									// a direct tap would.
									chkSelected.performClick();
								}
							}
						};
						Message message = new Message();
						myHandler.sendMessageDelayed(message, DOUBLE_PRESS_INTERVAL);
					}
					// Stored on both branches, so a third tap is timed from the second.
					lastPressTime = pressTime;
				}
			});
		}
	}
}
