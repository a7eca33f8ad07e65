package com.velvitec.teacher.homework.model;

import com.velvitec.teacher.utility.Constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One cell of the month grid. A weekday header cell holds only calenderMonth ("Su".."Sa"); a day
 * cell holds the day number, its type (Constants.grey / pink / white) and the English month name
 * and year it belongs to. The date is derived from those as yyyy-MM-dd, and is "" for header cells.
 */
public class CalenderModel {

    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    private String calenderMonth;
    private String days;
    private int type;
    private String month;
    private String year;

    public String getCalenderMonth() {
        return calenderMonth;
    }

    public void setCalenderMonth(String calenderMonth) {
        this.calenderMonth = calenderMonth;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The cell's date in Constants.TIME_FORMAT_yyyy_MM_dd (the form of the selection keys), or ""
     * when the cell has no day, month or year (weekday header cells).
     */
    public String getDate() {
        if (days == null || month == null || year == null) {
            return "";
        }
        int monthIndex = -1;
        for (int i = 0; i < MONTHS.length; i++) {
            if (MONTHS[i].equalsIgnoreCase(month.trim())) {
                monthIndex = i;
                break;
            }
        }
        if (monthIndex < 0) {
            return "";
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Integer.parseInt(year.trim()), monthIndex, Integer.parseInt(days.trim()));
            return new SimpleDateFormat(Constants.TIME_FORMAT_yyyy_MM_dd, Locale.getDefault()).format(calendar.getTime());
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
