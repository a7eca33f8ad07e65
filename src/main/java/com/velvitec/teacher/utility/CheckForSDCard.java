package com.velvitec.teacher.utility;

import android.os.Environment;

public class CheckForSDCard {
    //Check If SD Card is present or not method
    public boolean isSDCardPresent() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. A read-only mount reports
        // "mounted_ro" and counts as not present here.
        if (Environment.getExternalStorageState().equals("mounted")) {
            return true;
        }
        return false;
    }

}
