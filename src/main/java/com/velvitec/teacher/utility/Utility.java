/*
 * Collects helpers used across screens: connectivity checks, showing and hiding the soft keyboard,
 * styled Snackbars, email and name text handling, date-string reformatting, recolouring shape
 * backgrounds, listing PDF rows from MediaStore, an app-upgrade dialog, a RecyclerView divider and
 * terms text. The static helpers do not share state. calculateCalenderDate is an instance method
 * that builds a month grid of CalenderModel cells from the month tables and the currentDayOfMonth
 * set beforehand through setCurrentDayOfMonth. getChangeCalenderDateFormat and getChangeServerDAte
 * both pass through getChangeDateFormat, split its output on whitespace and add an ordinal suffix
 * via dayOfMonthSuffix.
 */
package com.velvitec.teacher.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.model.CalenderModel;
import com.velvitec.teacher.homework.model.PDFGalleryModel;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {

    /**
     * Per-instance calendar state. currentDayOfMonth must be set before calculateCalenderDate to
     * highlight a day; left at 0, no day matches. daysInMonth is overwritten on each
     * calculateCalenderDate call.
     */
    private int currentDayOfMonth, currentWeekDay;
    private int daysInMonth;
    String[] weekdays = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Indexed 0 to 11 with January first. February is fixed at 28 here, and calculateCalenderDate
     * adds the leap day itself.
     */
    int[] daysOfMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check
        // if we are connected
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    public static void hideSoftKeyboard(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, since there is then no window token to hide the
        // keyboard from.
        if (context.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
        }
    }




    /**
     * Shows a short snackbar with the error drawable as background and red message text. The text
     * view is looked up through the Material library's snackbar_text id.
     */
    public static void showErrorSnackBar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.snackbar_error);
        sbView.setBackground(drawable);

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getContext().getResources().getColor(R.color.snackbar_border_red));

        snackbar.show();
    }

    /**
     * Same styling as showErrorSnackBar, but stays on screen for LENGTH_LONG.
     */
    public static void showErrorSnackBarLong(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.snackbar_error);
        sbView.setBackground(drawable);

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getContext().getResources().getColor(R.color.snackbar_border_red));

        snackbar.show();
    }


    /**
     * Unlike hideSoftKeyboard(Activity), this does not check focus first. With no focused view,
     * getCurrentFocus() returns null and the NullPointerException is swallowed by the catch, so
     * the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // Ignore exceptions if any
        }
    }

    public static boolean isEmailValid(String email) {
        String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    public static String capitalLetterFirst(String nameMetod) {

        if (nameMetod == null)
            return null;

        // Space starts true, so the first non-whitespace character is title-cased. After that,
        // each letter following whitespace is title-cased and every other character is
        // lower-cased, while whitespace is kept: "jOHN  smith" becomes "John  Smith".
        boolean Space = true;
        StringBuilder builder = new StringBuilder(nameMetod);
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (Space) {
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    Space = false;
                }
            } else if (Character.isWhitespace(c)) {
                Space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    public static void showSnackBar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.snack_bar);
        sbView.setBackground(drawable);

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getContext().getResources().getColor(R.color.snackbar_border_green));

        snackbar.show();
    }

    public static void hideSoftKeyboard(Context ctx, EditText editText) {
        if (editText == null) {
            return;
        }

        // Hides the keyboard using the EditText's own window token rather than the activity's
        // focused view. A null editText returns early.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context ctx, EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * strToDateFormat is the pattern used to parse the input and strFromDateFormat the pattern
     * used to write the output, both with the default locale, so month names follow the device
     * language. Returns "" when either pattern is null or empty or when parsing fails. For
     * example, "2021-03-05" with "yyyy-MM-dd" then "dd MMMM yyyy" gives "05 March 2021" in an
     * English locale.
     */
    public static String getChangeDateFormat(String date, String strToDateFormat, String strFromDateFormat) {


        String dateTime = "";

        if (strToDateFormat != null && strToDateFormat.length() > 0) {
            if (strFromDateFormat != null && strFromDateFormat.length() > 0) {
                SimpleDateFormat sourceFormat = new SimpleDateFormat(strToDateFormat, Locale.getDefault());
                SimpleDateFormat targetFormat = new SimpleDateFormat(strFromDateFormat, Locale.getDefault());
                Date sourceDate = null;
                try {
                    sourceDate = sourceFormat.parse(date);
                    dateTime = targetFormat.format(sourceDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        return dateTime;
    }

    public int getCurrentDayOfMonth() {
        return currentDayOfMonth;
    }

    public void setCurrentDayOfMonth(int currentDayOfMonth) {
        this.currentDayOfMonth = currentDayOfMonth;
    }

    public void setCurrentWeekDay(int currentWeekDay) {
        this.currentWeekDay = currentWeekDay;
    }

    public int getCurrentWeekDay() {
        return this.currentWeekDay;
    }

    // Retrons a string that tells that Month
    private String getMonthAsString(int i) {
        return months[i];
    }

    // Returns a string that tells the week day (Mon, Tue,...)
    private String getWeekDayAsString(int i) {
        return weekdays[i];
    }

    // Returns number of days that a month has
    private int getNumberOfDaysOfMonth(int i) {
        return daysOfMonth[i];
    }

    /**
     * month is 1-based (1 = January) and becomes the 0-based index used by the tables. Output
     * order is: grey cells from the previous month, then one cell per day of this month, then grey
     * cells from the next month. Days equal to currentDayOfMonth are pink and the rest white.
     * dayList mirrors modelList as strings and sets the bound of the last loop, but only modelList
     * is returned.
     */
    public ArrayList<CalenderModel> calculateCalenderDate(int month, int year) {
        String prevMonDay = "";

        ArrayList<String> dayList = new ArrayList<String>();
        ArrayList<CalenderModel> modelList = new ArrayList<CalenderModel>();


        Log.d("tag", "==> printMonth: mm: " + month + " " + "yy: " + year);

        int currentMonth = month - 1;
        String currentMonthName = getMonthAsString(currentMonth);
        daysInMonth = getNumberOfDaysOfMonth(currentMonth);
        Log.d("tag", "Current Month:  " + currentMonthName + " having " + daysInMonth + " days.");

        GregorianCalendar gregorianCalendar = new GregorianCalendar(year, currentMonth, 1);
        Log.d("tag", "Gregorian Calendar:= " + gregorianCalendar.getTime().toString());

        int currentYear = year;

        int prevMonth;
        int nextMonth;
        int previousMonDays;
        int nextYear;
        int prevYear = year;
        // December and January wrap their neighbouring month and year. For December the next month
        // is January of year+1; for January the previous month is December of year-1. Every other
        // month keeps prevYear and nextYear equal to year.
        if (currentMonth == 11) {
            prevMonth = currentMonth - 1;
            previousMonDays = getNumberOfDaysOfMonth(prevMonth);
            nextMonth = 0;
            prevYear = year;
            nextYear = year + 1;
            Log.d("tag", "*->PrevYear: " + prevYear + " PrevMonth:" + prevMonth + " NextMonth: " + nextMonth + " NextYear: " + nextYear);
        } else if (currentMonth == 0) {
            prevMonth = 11;
            previousMonDays = getNumberOfDaysOfMonth(prevMonth);
            nextMonth = 1;
            prevYear = year - 1;
            nextYear = year;
            Log.d("tag", "**--> PrevYear: " + prevYear + " PrevMonth:" + prevMonth + " NextMonth: " + nextMonth + " NextYear: " + nextYear);
        } else {
            prevMonth = currentMonth - 1;
            nextMonth = currentMonth + 1;
            nextYear = year;
            previousMonDays = getNumberOfDaysOfMonth(prevMonth);
            Log.d("tag", "***---> PrevYear: " + prevYear + " PrevMonth:" + prevMonth + " NextMonth: " + nextMonth + " NextYear: " + currentYear);
        }


        int trailingSpaces = 0;

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so trailingSpaces is the number of
        // cells before day 1 in a Sunday-first week. A month starting on Wednesday (4) gets 3
        // leading cells.
        int dayNumber = gregorianCalendar.get(GregorianCalendar.DAY_OF_WEEK);
        trailingSpaces = dayNumber - 1;


        Log.d("tag", "Week Day:" + trailingSpaces + " is " + getWeekDayAsString(trailingSpaces));
        Log.d("tag", "No. Trailing space to Add: " + trailingSpaces);
        Log.d("tag", "No. of Days in Previous Month: " + previousMonDays);

        // The leap check uses the year of the first of the month. In a leap year February gets 29
        // days, and for March the previous-month count becomes 29, so the grey February cells end
        // on the 29th.
        boolean isLeapYear = gregorianCalendar.isLeapYear(gregorianCalendar.get(GregorianCalendar.YEAR));
        if (isLeapYear) {
            if (month == 2) {
                daysInMonth += 1;
            } else if (month == 3) {
                previousMonDays += 1;
            }
        }

        if (trailingSpaces > 0) {
            // Days of the previous month shown before the first day of this month
            for (int i = 0; i < trailingSpaces; i++) {
                currentMonthName = getMonthAsString(prevMonth);

                // Counts up to the previous month's last day: with 31 previous days and 3 leading
                // cells, i = 0, 1, 2 gives 29, 30 and 31.
                prevMonDay = String.valueOf(previousMonDays - trailingSpaces + 1 + i);

                Log.d("tag", "PREV MONTH:= " + prevMonth + " => " + currentMonthName + " " + String.valueOf(previousMonDays - trailingSpaces + 1 + i));

                dayList.add(String.valueOf(previousMonDays - trailingSpaces + 1 + i) + "-GREY-" + getMonthAsString(prevMonth) + "-" + prevYear);
                CalenderModel calenderModel = new CalenderModel();
                calenderModel.setDays(prevMonDay);
                calenderModel.setType(Constants.grey);
                calenderModel.setMonth(getMonthAsString(prevMonth));
                calenderModel.setYear(prevYear + "");
                modelList.add(calenderModel);
            }
        }

        for (int i = 1; i <= daysInMonth; i++) {

            currentMonthName = getMonthAsString(currentMonth);

            Log.d(currentMonthName, String.valueOf(i) + " " + getMonthAsString(currentMonth) + " " + year);

            // Compares only the day number, not the month or year, so the same day number is
            // highlighted in whichever month is being built.
            if (i == getCurrentDayOfMonth()) {

                dayList.add(String.valueOf(i) + "-BLUE-" + getMonthAsString(currentMonth) + "-" + year);

                CalenderModel calenderModel = new CalenderModel();
                calenderModel.setType(Constants.pink);
                calenderModel.setDays(String.valueOf(i));
                calenderModel.setMonth(getMonthAsString(currentMonth));
                calenderModel.setYear(year + "");
                modelList.add(calenderModel);

            } else {

                dayList.add(String.valueOf(i) + "-WHITE-" + getMonthAsString(currentMonth) + "-" + year);

                CalenderModel calenderModel = new CalenderModel();
                calenderModel.setType(Constants.white);
                calenderModel.setDays(String.valueOf(i));
                calenderModel.setMonth(getMonthAsString(currentMonth));
                calenderModel.setYear(year + "");
                modelList.add(calenderModel);
            }
        }

        // Fill the last week with days of the next month
        for (int i = 0; i < dayList.size() % 7; i++) {
            Log.d("tag", "NEXT MONTH:= " + getMonthAsString(nextMonth));
            dayList.add(String.valueOf(i + 1) + "-GREY-" + getMonthAsString(nextMonth) + "-" + nextYear);

            CalenderModel calenderModel = new CalenderModel();
            calenderModel.setType(Constants.grey);

            calenderModel.setDays(String.valueOf(i + 1));
            calenderModel.setMonth(getMonthAsString(nextMonth));
            calenderModel.setYear(nextYear + "");
            modelList.add(calenderModel);
        }
        return modelList;
    }

    public static void setBgWithOutStrokeColor(LinearLayout linearLayout, int borderColor) {
        // Assumes the background is a GradientDrawable, such as a shape resource; any other
        // drawable makes the cast throw ClassCastException. mutate() keeps the colour change from
        // reaching other views that share the same drawable state.
        GradientDrawable bgShape = (GradientDrawable) linearLayout.getBackground().mutate();
        bgShape.setColor(borderColor);
    }

    public static void setBgColor(LinearLayout linearLayout, int solidColor) {
        GradientDrawable bgShape = (GradientDrawable) linearLayout.getBackground().mutate();
        bgShape.setColor(solidColor);
        // The 1 px stroke uses the fill colour, so the border blends into the fill.
        bgShape.setStroke(1, solidColor);
    }

    public static void setBgColor(LinearLayout linearLayout, int solidColor, int borderColor) {
        GradientDrawable bgShape = (GradientDrawable) linearLayout.getBackground().mutate();
        bgShape.setColor(solidColor);
        // A 2 px stroke in a separate border colour; the RelativeLayout and TextView overloads
        // below do the same thing.
        bgShape.setStroke(2, borderColor);
    }

    public static void setBgColor(RelativeLayout linearLayout, int solidColor, int borderColor) {
        GradientDrawable bgShape = (GradientDrawable) linearLayout.getBackground().mutate();
        bgShape.setColor(solidColor);
        bgShape.setStroke(2, borderColor);
    }

    public static void setBgColor(TextView linearLayout, int solidColor, int borderColor) {
        GradientDrawable bgShape = (GradientDrawable) linearLayout.getBackground().mutate();
        bgShape.setColor(solidColor);
        bgShape.setStroke(2, borderColor);
    }

    public static String getCurrentDateIn_YYYY() {
        Calendar now = Calendar.getInstance();   // Gets the current date and time

        String currentDate = new SimpleDateFormat("yyyy", Locale.getDefault()).format(now.getTime());
        return currentDate;
    }


    public static String getCurrentDateIn_YYYY_MM_DD() {
        Calendar now = Calendar.getInstance();   // Gets the current date and time

        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now.getTime());
        return currentDate;
    }

    public static String getCurrentTime() {

        // Uses the 24-hour pattern, so 3:05:09 PM comes out as "15:05:09".
        String strDate = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

        return strDate;
    }

    public static String getCurrentTimeinHH_MM() {

        String strDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());

        return strDate;
    }


    public static String getChangeCalenderDateFormat(String inputdate) {
        // Parses with TIME_FORMAT_yyyy_MM_dd, reformats with TIME_FORMAT_DD_MMMM_YYYY, and expects
        // at least three whitespace-separated tokens with a numeric day first. If parsing fails,
        // getChangeDateFormat returns "", separated[0] is "", and Integer.parseInt throws
        // NumberFormatException.
        String formattedDate_yyyy_mm_dd = getChangeDateFormat(inputdate, Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_DD_MMMM_YYYY);

        String[] separated = formattedDate_yyyy_mm_dd.split("\\s+");

        String outputdate = separated[0] + dayOfMonthSuffix(Integer.parseInt(separated[0])) + " " + separated[1] + " " + separated[2];

        return outputdate;
    }

    /**
     * Suppresses the lint error for calling androidx.core's Preconditions, which that library
     * marks as restricted to its own use.
     */
    @SuppressLint("RestrictedApi")
    private static String dayOfMonthSuffix(final int n) {
        // Day numbers outside 1 to 31 make checkArgument throw IllegalArgumentException. 11, 12
        // and 13 return "th" before the last-digit rule, so 12 gives "th" while 22 gives "nd" and
        // 23 gives "rd".
        Preconditions.checkArgument(n >= 1 && n <= 31, "Illegal day of month: " + n);
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String getChangeServerDAte(String inputdate) {
        // Same steps as getChangeCalenderDateFormat, but the input is parsed with
        // TIME_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z.
        String formattedDate_yyyy_mm_dd = getChangeDateFormat(inputdate, Constants.TIME_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z, Constants.TIME_FORMAT_DD_MMMM_YYYY);

        String[] separated = formattedDate_yyyy_mm_dd.split("\\s+");

        String outputdate = separated[0] + dayOfMonthSuffix(Integer.parseInt(separated[0])) + " " + separated[1] + " " + separated[2];

        return outputdate;
    }


    /**
     * Returns dates one month apart, starting at startDate and stopping before endDate, each as
     * yyyy-MM-dd. For example, 2021-01-15 to 2021-03-15 gives 2021-01-15 and 2021-02-15. The list
     * is empty when endDate is not after startDate. If a string fails to parse, that Calendar
     * keeps the current time.
     */
    public static ArrayList<String> getMonthBetweenTwoDate(String startDate, String endDate) {
        ArrayList<String> monthList = new ArrayList<String>();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        try {
            start.setTime(dateFormat.parse(startDate));
            end.setTime(dateFormat.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        while (start.before(end)) {
            String result = dateFormat2.format(start.getTime()).toUpperCase();
            System.out.println(result);
            monthList.add(result);
            // Calendar clamps the day to the month's length and later steps continue from the
            // clamped value, so starting at 2021-01-31 the next entries are 2021-02-28 and
            // 2021-03-28.
            start.add(Calendar.MONTH, 1);
        }
        return monthList;
    }

    /**
     * Runs a MediaStore query on the external Files table, filtered on mime_type with the PDF MIME
     * type as the argument. Each returned row becomes a PDFGalleryModel holding a name, file path
     * and extension.
     */
    public static ArrayList<PDFGalleryModel> readFile(Context context) {
        ArrayList<PDFGalleryModel> pdfGalleryModelArrayList = new ArrayList<>();
        pdfGalleryModelArrayList.clear();

        // MimeTypeMap turns the "pdf" extension into its MIME type, which is used as the selection
        // argument.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        Uri uri = MediaStore.Files.getContentUri("external");

        ContentResolver contentResolver = context.getContentResolver();

        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns._ID};

        String selection = "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?";
        String[] selectionArgs = new String[]{mimeType};

        String sortOrder = null; // unordered

        Cursor allNonMediaFiles = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);

        for (int i = 0; i < allNonMediaFiles.getCount(); i++) {
            PDFGalleryModel pdfGalleryModel = new PDFGalleryModel();

            // Now read the desired info
            allNonMediaFiles.moveToPosition(i);
            String file_display_name = allNonMediaFiles.getString(
                    allNonMediaFiles.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));

            String file_title = allNonMediaFiles.getString(
                    allNonMediaFiles.getColumnIndex(MediaStore.Files.FileColumns.TITLE));

            String file_path = allNonMediaFiles.getString(
                    allNonMediaFiles.getColumnIndex(MediaStore.Files.FileColumns.DATA));

            String file_mime_type = allNonMediaFiles.getString(
                    allNonMediaFiles.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));

            // Maps the row's MIME type back to a file extension, which is stored as the model's
            // type.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(file_mime_type);

            // Uses DISPLAY_NAME and falls back to TITLE when the display name is null or empty.
            if (!TextUtils.isEmpty(file_display_name)) {
                pdfGalleryModel.setName(file_display_name);
            } else
                pdfGalleryModel.setName(file_title);

            pdfGalleryModel.setPath(file_path);
            pdfGalleryModel.setType(extension);
            pdfGalleryModelArrayList.add(pdfGalleryModel);

        }
        allNonMediaFiles.close();
        return pdfGalleryModelArrayList;
    }


    /**
     * Builds a non-cancelable dialog whose buttons get null listeners at build time and their real
     * handlers in onShow. getButton returns null until the dialog is shown. Handlers set on the
     * buttons directly replace the default dismiss, so the dialog stays open after a click.
     */
    public static void showAppUpgradeDialog(final Activity mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setPositiveButton("Upgrade Now!", null);
        builder.setNegativeButton("Close", null);
        builder.setTitle(mContext.getResources().getString(R.string.new_version));
        builder.setMessage(mContext.getResources().getString(R.string.new_update_message));
        builder.setCancelable(false);

        final AlertDialog mAlertDialog = builder.create();

        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Button mButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Update latest version check on play store
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Opens the store listing for this app's own package name through an
                        // ACTION_VIEW intent.
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                        mContext.startActivity(i);
                    }
                });

                Button mCloseButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                mCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Close finishes this activity and the other activities below it in the
                        // task with the same affinity, so the app cannot be used past this dialog.
                        mContext.finish();
                        mContext.finishAffinity();

                    }
                });

            }
        });
        mAlertDialog.show();
    }


    /**
     * Draws the line_divider drawable under each visible child, spanning the RecyclerView's width
     * inside its left and right padding.
     */
    public static class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. Because it is drawn in onDrawOver and
                // getItemOffsets is not overridden, it is painted on top of content and takes no
                // space of its own.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }


    /**
     * Returns an HTML string with font colour tags around two phrases, so the colours appear only
     * when the text is rendered as HTML.
     */
    public static String getTermsConditionText(Context context) {
        String stringColor1 = "#537991";
        String stringColor2 = "#228FFF";


        String textPart1 = " By joining Teachers App, you agree to our";
        String text1 = "<font color='" + stringColor1 + "'>" + textPart1 + "</font>";

        String textPart2 = " Terms and Conditions";
        String text2 = "<font color='" + stringColor2 + "'>" + textPart2 + "</font>";

        return text1 + text2;
    }



}
