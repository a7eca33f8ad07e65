/*
 * Builds and shows a new AlertDialog on each openAlertDailog call and reports only a yes answer,
 * to the listener given at construction; a no answer or a dismissal reaches nobody.
 */
package com.velvitec.teacher.utility;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velvitec.teacher.R;

/**
 * A yes/no confirmation dialog. "Yes" dismisses it and calls the listener's
 * onClickDailogYesButton; "No" only dismisses it.
 */
public class AlertPopupDailog {
    private final Context context;
    /**
     * One listener for the life of this object, so each dialog it opens reports to the same place.
     */
    private final AlertPopupDailogInterface alertPopupDailogInterface;

    public AlertPopupDailog(Context context, AlertPopupDailogInterface alertPopupDailogInterface) {
        this.context = context;
        this.alertPopupDailogInterface = alertPopupDailogInterface;
    }

    public void openAlertDailog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissed before the callback runs, so the dialog is already closing even if the
                // listener opens another screen or throws.
                dialog.dismiss();
                alertPopupDailogInterface.onClickDailogYesButton();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // show() creates and displays the dialog in one step; the dialog is not kept, so this
        // class cannot close it later.
        builder.show();
    }
}
