/*
 * Shows an edit-or-delete bottom sheet for an item addressed by a parent and a child position, and
 * on delete a second sheet asking for confirmation. Only the edit choice and a confirmed delete
 * reach the listener, each with the same two positions passed in; cancel and plain dismissal
 * report nothing.
 */
package com.velvitec.teacher.utility;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velvitec.teacher.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeleteAndEditPopup {
    /**
     * Read at click time, so a listener set after a sheet is shown still receives its clicks; null
     * means clicks only close the sheets.
     */
    public onEditDeletePopup editDeletePopupInterFace;
    private Context context;
    BottomSheetDialog dailogEditDeleteFeed;
    BottomSheetDialog dailogDeleteFeed;

    public DeleteAndEditPopup(Context context, onEditDeletePopup editDeletePopupInterFace) {
        this.context = context;
        this.editDeletePopupInterFace = editDeletePopupInterFace;
    }

    public void setFeedEditDeletePopupInterFace(onEditDeletePopup editDeletePopupInterFace) {
        this.editDeletePopupInterFace = editDeletePopupInterFace;
    }

    public void dailogEditDelete(final int parantPos, final int childPos) {
        dailogEditDeleteFeed = new BottomSheetDialog(context);
        dailogEditDeleteFeed.setContentView(R.layout.dialog_video_options);
        // Both layouts must contain these ids; a missing view makes findViewById return null, and
        // setting its listener then throws.
        RelativeLayout rl_editFeed = dailogEditDeleteFeed.findViewById(R.id.rl_editFeed);
        RelativeLayout rl_deletePost = dailogEditDeleteFeed.findViewById(R.id.rl_deletePost);
        dailogEditDeleteFeed.show();
        // Opens the confirmation sheet and closes this one without calling the listener.
        rl_deletePost.setOnClickListener(v -> {
            dailogDelete(parantPos, childPos);
            dailogEditDeleteFeed.dismiss();
        });

        rl_editFeed.setOnClickListener(v -> {
            dailogEditDeleteFeed.dismiss();
            if (editDeletePopupInterFace != null) editDeletePopupInterFace.onClickEditData(parantPos, childPos);
        });
    }

    /**
     * Public, so a caller can ask for confirmation without showing the options sheet first.
     */
    public void dailogDelete(final int parantPos, final int childPos) {
        dailogDeleteFeed = new BottomSheetDialog(context);
        dailogDeleteFeed.setContentView(R.layout.dialog_delete_confirmation);
        LinearLayout ll_cancel = dailogDeleteFeed.findViewById(R.id.ll_cancel);
        LinearLayout ll_deleteFeed = dailogDeleteFeed.findViewById(R.id.ll_deleteFeed);
        dailogDeleteFeed.show();

        ll_deleteFeed.setOnClickListener(v -> {
            dailogDeleteFeed.dismiss();
            if (editDeletePopupInterFace != null) editDeletePopupInterFace.onClickDeleteData(parantPos, childPos);
        });
        // Cancel only closes the sheet.
        ll_cancel.setOnClickListener(v -> {
            dailogDeleteFeed.dismiss();
        });
    }

    public interface onEditDeletePopup {
        void onClickDeleteData(int parantPos, int childPos);

        void onClickEditData(int parantPos, int childPos);
    }
}
