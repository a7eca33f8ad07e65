/*
 * Single-callback contract for reacting to a dialog's yes button.
 */
package com.velvitec.teacher.utility;

public interface AlertPopupDailogInterface {
    void onClickDailogYesButton();
}
