/*
 * Shows PDF entries by name and lets the user pick up to selectCount of them by tapping rows.
 * Picks are kept in selectionArray, keyed by adapter position, and a row's checkbox is visible
 * only while its key is set. Each tap toggles the row's entry, reports the tap to the click
 * listener and redraws all rows. A tap that would go past the limit shows a toast instead. Taps do
 * nothing until setOnItemClickListener has been given a listener.
 */
package com.velvitec.teacher.homework.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.model.PDFGalleryModel;

import java.util.List;

public class PDFGalleryAdapter extends RecyclerView.Adapter<PDFGalleryAdapter.DataObjectHolder> {
	private String TAG = "dContactAdapter";
	Context context;
	private List<PDFGalleryModel> mDataArray;
	private onRecyclerViewItemClickListener mItemClickListener;
	/**
	 * Holds only true entries, because selecting puts true and deselecting deletes the key, so
	 * size() is the number of picked rows.
	 */
	SparseBooleanArray selectionArray = new SparseBooleanArray();
	/**
	 * Maximum number of picks. With selectCount 3 and two rows picked, size() is 2, so a third
	 * pick is accepted and a fourth is refused with the toast.
	 */
	int selectCount;

	public interface onRecyclerViewItemClickListener {
		void onItemClickListener(View v, int position);
	}


	public PDFGalleryAdapter(Context ctx, List<PDFGalleryModel> Data, int selectCount) {
		this.context = ctx;
		this.mDataArray = Data;
		this.selectCount = selectCount;
	}

	public void setOnItemClickListener(final onRecyclerViewItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	@Override
	public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_pdf_gallery, parent, false);
		PDFGalleryAdapter.DataObjectHolder dataObjectHolder = new PDFGalleryAdapter.DataObjectHolder(view);
		return dataObjectHolder;


	}

	/**
	 * Returns the adapter's own array, not a copy, so callers read the current picks by position.
	 */
	public SparseBooleanArray getSelectionArray() {
		return selectionArray;
	}

	@Override
	public void onBindViewHolder(final DataObjectHolder holder, final int position) {
		PDFGalleryModel model = mDataArray.get(position);
		holder.fileNameTxt.setText(model.getName());
		// Both branches run on every bind because holders are reused, and a reused holder may
		// still show the previous row's checkbox.
		if (selectionArray.get(position)) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}

	}

	@Override
	public int getItemCount() {
		return mDataArray.size();
	}

	public class DataObjectHolder extends RecyclerView.ViewHolder {
		View view, viewFrame;
		ImageView fileImg;
		CheckBox checkBox;
		TextView fileNameTxt;
		LinearLayout fileParentLinLay;

		public DataObjectHolder(View itemView) {

			super(itemView);
			this.view = itemView;
			viewFrame = itemView.findViewById(R.id.parentLinLay);
			fileImg = itemView.findViewById(R.id.fileImg);
			checkBox = itemView.findViewById(R.id.checkBox);
			fileNameTxt = itemView.findViewById(R.id.fileNameTxt);
			fileParentLinLay = itemView.findViewById(R.id.fileParentLinLay);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mItemClickListener != null) {
						int position = getAdapterPosition();
						// get returns false for a position with no entry, so an unpicked row takes
						// this branch.
						if (!selectionArray.get(getAdapterPosition())) {
							if (selectionArray.size() < selectCount) {
								selectionArray.put(getAdapterPosition(), true);
								mItemClickListener.onItemClickListener(v, position);
							} else {
								Toast.makeText(context, context.getResources().getString(R.string.upload_msg_start) + " " + selectCount + " " + context.getResources().getString(R.string.upload_msg_end_pdf), Toast.LENGTH_LONG).show();
							}
						} else {
							selectionArray.delete(getAdapterPosition());
							mItemClickListener.onItemClickListener(v, position);
						}
						// Runs after a pick, an unpick or a refused pick, so every row's checkbox
						// matches the array.
						notifyDataSetChanged();
					}
				}
			});
		}
	}
}
