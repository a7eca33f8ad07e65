package com.velvitec.teacher.homework.model;

import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Utility;

/**
 * One entry of the month picker. The date is yyyy-MM-dd (first day of the month); the label is the
 * same date in Constants.TIME_FORMAT_MMMM_YYYY, e.g. "March, 2024".
 */
public class CalenderMonthModel {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFormatDate() {
        if (date == null) {
            return "";
        }
        return Utility.getChangeDateFormat(date, Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_MMMM_YYYY);
    }
}
