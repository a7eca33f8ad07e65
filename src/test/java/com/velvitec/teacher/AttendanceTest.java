/*
 * Robolectric tests that drive the attendance screens the way a teacher would, through taps, row
 * popup menus, time pickers and bottom sheets. They then check both the text shown on screen and
 * the JSON the local test server keeps. Each test starts from a fresh install and a new server,
 * logs in and opens the attendance list from the dashboard. It moves between screens by hand:
 * Ui.next takes the screen just started, and returnTo passes a finished screen's result back to
 * the one that started it. Server data is seeded and read straight through server.state(), so the
 * marks the app sends can be compared key by key.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitec.teacher.attendance.AttendanceAdHocActivity;
import com.velvitec.teacher.attendance.AttendanceCalenderViewActivity;
import com.velvitec.teacher.attendance.MarkAttendanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer;

/** Attendance, from the dashboard against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that every row of the lists is laid out
public class AttendanceTest {
    /**
     * A new server for each test, so marks saved in one test never show up in another.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        server = Ui.startServer(0);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passes or fails, so the next test can start its own
        // server.
        server.stop();
    }


    /** The shown views with this id, in layout order. */
    private static List<View> views(View root, int id) {
        // Walks the tree depth-first with the parent before its children, so indexes follow layout
        // order; isShown checks the ancestors too, so nothing under a hidden parent is collected.
        List<View> out = new ArrayList<>();
        if (root.isShown() && root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    private static void tap(Activity activity, int id, int index) {
        // The index counts only shown matches, so index 1 of relativeLayoutMain is the second
        // visible session row; an index past the end throws IndexOutOfBoundsException.
        views(activity.getWindow().getDecorView(), id).get(index).performClick();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnTo(Activity to, Activity from) {
        // Passes from's own Intent as the request, so the starter's onActivityResult gets the
        // request code it used; call it only after from has set its result.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Taps a row of a list once it is laid out. */
    private static void row(RecyclerView rows, int index) throws Exception {
        // Scrolling does not lay the row out at once, so the wait for a holder at that position
        // keeps itemView from being read off a null holder.
        Ui.settle();
        rows.scrollToPosition(index);
        Ui.until(() -> rows.findViewHolderForAdapterPosition(index) != null);
        rows.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Sets one student's status through the row's menu. */
    private static void mark(Activity screen, int student, int item) {
        tap(screen, R.id.absentPresentLinLay, student);
        // The menu the row just opened is the latest one; the click is delivered by calling its
        // listener with the chosen item, as a tap on that item would.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** Picks a time in the picker the field opens. */
    private static void time(Activity screen, int field, int hour, int minute) {
        // The hour is in 24-hour form: 8 and 30 mean 08:30, which the screen shows as 08:30 AM.
        screen.findViewById(field).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the time and then pressing the positive button delivers it as if the teacher had
        // set the clock and pressed OK.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }


    /** Marks kept on the server, as a teacher's phone saved them: a Mathematics session of 6-A and an ad hoc one. */
    private void stored(LocalDate day) {
        // The slots fill in order: the date and a number for the id, the date, the subject id,
        // isAdhoc, the session name and the marks object.
        String session = "{AttendanceMasterID:'m-%s-%d',Date:'%s',AESectionID:'sec-6a',SubjectID:'%s',isAdhoc:%d,SessionName:'%s',"
                + "SessionStartTime:'09:00',SessionEndTime:'09:45',CreatedbyName:'Asha Rao',Marks:{%s}}";
        // Each mark maps a student id to a status code; the marking test shows that 1 is present,
        // 2 absent, 4 leave and 3 not applicable, so this session counts P 1 / A 2 / NA 1, with
        // the leave counted among the absent.
        server.state().getAsJsonArray("attendance").add(JsonParser.parseString(String.format(session, day, 2, day, "sub-6-math", 2, "",
                "'stu-6a-1':1,'stu-6a-2':2,'stu-6a-3':4,'stu-6a-4':3")));
        // A named session with isAdhoc 1, listed under ad hoc attendance; three students marked 1
        // and one marked 2 give P 3 / A 1.
        server.state().getAsJsonArray("attendance").add(JsonParser.parseString(String.format(session, day, 1, day,
                "00000000-0000-0000-0000-000000000000", 1, "Sports", "'stu-6a-1':1,'stu-6a-2':1,'stu-6a-3':1,'stu-6a-4':2")));
    }

    /** The session the server holds for this section and subject. */
    private JsonObject saved(String section, String subject) {
        // Returns the first match in the server's order, or null; a test that expects a saved
        // session then fails with a NullPointerException.
        for (int i = 0; i < server.state().getAsJsonArray("attendance").size(); i++) {
            JsonObject s = server.state().getAsJsonArray("attendance").get(i).getAsJsonObject();
            if (s.get("AESectionID").getAsString().equals(section) && s.get("SubjectID").getAsString().equals(subject)) {
                return s;
            }
        }
        return null;
    }

    /** Picks a row of the bottom sheet the field opens. */
    private static void choose(Activity screen, int field, int index) throws Exception {
        screen.findViewById(field).performClick();
        // The class, section and subject fields each open a sheet whose list has the id
        // recyclerViewSubject, so one lookup serves all three.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSubject), index);
        // Lets the pick take effect before the caller opens the next field.
        Ui.settle();
    }

    /** Creates an ad hoc session of 6-A from the list (by subject, or by name when one is given), marks the first student absent; returns the marking screen's header. */
    private static String createAdHoc(Activity list, String name) throws Exception {
        list.findViewById(R.id.im_add).performClick();
        Activity adhoc = Ui.next(list);
        assertTrue(adhoc instanceof AttendanceAdHocActivity);
        Ui.settle();
        if (name != null) {
            // In the named form the subject field is not picked below; the session is identified
            // by the class, the section and this name.
            adhoc.findViewById(R.id.adhocAttendanceLinLay).performClick();
            ((TextView) adhoc.findViewById(R.id.sessionNameEdt)).setText(name);
        }
        choose(adhoc, R.id.classRelLay, 0);
        choose(adhoc, R.id.sectionRelLay, 0);
        if (name == null) {
            // Row 1 of the subject sheet; the caller expects the header to end in Science.
            choose(adhoc, R.id.subjectRelLay, 1);
        }
        adhoc.findViewById(R.id.adhocBtn).performClick();
        Activity mark = Ui.next(adhoc);
        // Student rows load from the server; waiting for the fourth student's name means all four
        // rows exist before any is marked.
        Ui.until(() -> Ui.shown(mark).contains("Meera Iyer"));
        // The first student absent and the other three left present gives the P 3 / A 1 that the
        // caller waits for.
        mark(mark, 0, R.id.menu_absent);
        mark.findViewById(R.id.markAttendanceBtn).performClick();
        Ui.until(mark::isFinishing);
        // Results go back in the order the screens finished: marking to ad hoc, then ad hoc to the
        // list, which then reloads.
        returnTo(adhoc, mark);
        returnTo(list, adhoc);
        // Read from the marking screen after it has finished, which still holds its views.
        return Ui.text(mark, R.id.tx_header);
    }

    private Activity openList() throws Exception {
        Activity main = Ui.logIn();
        main.findViewById(R.id.rr_Attendence).performClick();
        Activity list = Ui.next(main);
        // The class header appears only once the day's sessions have loaded, so every test starts
        // from a filled list.
        Ui.until(() -> Ui.shown(list).contains("Class-Class 6-A"));
        return list;
    }

    /** Opens a session from the list and waits for its students. */
    private static Activity open(Activity list, int id, int index) throws Exception {
        tap(list, id, index);
        Activity mark = Ui.next(list);
        Ui.until(() -> Ui.shown(mark).contains("Meera Iyer"));
        return mark;
    }

    /** Saves the marks and comes back to the list, which reloads. */
    private static void save(Activity list, Activity mark, String expected) throws Exception {
        mark.findViewById(R.id.markAttendanceBtn).performClick();
        // isFinishing turns true only once the screen has handled the save and finished, so its
        // result is set before returnTo reads it.
        Ui.until(mark::isFinishing);
        returnTo(list, mark);
        // The expected text must be something the list shows only after the save, or the wait
        // passes on the old contents.
        Ui.until(() -> Ui.shown(list).contains(expected));
    }

    @Test
    public void listShowsTheDaysSessionsWithCountsFromTheStoredMarksAndTheAdHocList() throws Exception {
        // Seeded for today, the day the list opens on.
        stored(LocalDate.now());
        Activity list = openList();
        List<String> texts = Ui.shown(list);
        int regular = texts.indexOf("Class-Class 6-A");
        int adhoc = texts.indexOf("Ad hoc attendance");
        // Science has no stored marks, so its row offers Mark attendance instead of counts; the
        // regular list shows NA while the ad hoc list leaves it out.
        assertEquals(List.of("Class-Class 6-A", "Mark all", "Mathematics", "09:00 AM - 09:45 AM", "P 1 / A 2 / NA 1", "Asha Rao",
                "Science", "Mark attendance"), texts.subList(regular, regular + 8));
        assertEquals(List.of("Ad hoc attendance", "Class-Class 6-A", "Sports", "09:00 AM - 09:45 AM", "P 3 / A 1", "Asha Rao"),
                texts.subList(adhoc, adhoc + 6));
    }

    @Test
    public void calendarShowsAPastDaysAttendanceAndTheListReloadsForIt() throws Exception {
        // The first of the current month is never in the future, so the calendar accepts it.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        stored(first);
        Activity list = openList();
        list.findViewById(R.id.calenderViewButton).performClick();
        Activity calendar = Ui.next(list);
        assertTrue(calendar instanceof AttendanceCalenderViewActivity);
        Ui.until(() -> Ui.shown(calendar).contains("Assigned Attendances"));
        RecyclerView days = calendar.findViewById(R.id.calenderRv);
        // The cell for day 1 depends on the weekday the month starts on, so it is found by its
        // text, starting the scan at position 7.
        int day = 7;
        while (!"1".equals(((TextView) days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.dayTxt)).getText().toString())) {
            day++;
        }
        row(days, day);
        Ui.until(() -> Ui.shown(calendar).contains("Adhoc Attendances"));
        List<String> texts = Ui.shown(calendar);
        int assigned = texts.indexOf("Assigned Attendances");
        assertEquals(List.of("Assigned Attendances", "Class-Class 6-A-Mathematics", "P 1 / A 2 / NA 1", "Asha Rao"), texts.subList(assigned, assigned + 4));
        int adhoc = texts.indexOf("Adhoc Attendances");
        // The calendar's ad hoc card shows NA 0, which the list's ad hoc row leaves out.
        assertEquals(List.of("Adhoc Attendances", "Class-Class 6-A", "- Sports", "P 3 / A 1 / NA 0", "Asha Rao"), texts.subList(adhoc, adhoc + 5));

        calendar.onBackPressed();
        returnTo(list, calendar);
        // The pattern always writes "st", which fits day 1: it shows as 01st followed by the month
        // and the year.
        String label = first.format(DateTimeFormatter.ofPattern("dd'st' MMMM, yyyy", Locale.ENGLISH));
        // Waits for both the new date and that day's counts, since the list reloads after the date
        // label changes.
        Ui.until(() -> Ui.shown(list).contains(label) && Ui.shown(list).contains("P 1 / A 2 / NA 1"));
        assertEquals(label, Ui.text(list, R.id.selectedDateBtn));
        assertTrue(Ui.shown(list).contains("P 1 / A 2 / NA 1"));
    }

    @Test
    public void markingOneSessionSavesEachStudentsStatusAndEditingShowsThem() throws Exception {
        Activity list = openList();
        Activity mark = open(list, R.id.relativeLayoutMain, 0);
        assertTrue(mark instanceof MarkAttendanceActivity);
        assertEquals("Class-Class 6-A-Mathematics", Ui.text(mark, R.id.tx_header));
        assertEquals("4 students", Ui.text(mark, R.id.allStudentTxt));
        assertEquals(List.of("09:00 AM", "09:45 AM"), List.of(Ui.text(mark, R.id.fromTxt), Ui.text(mark, R.id.toTxt)));
        // The first student stays present, so in row order the saved marks are 1, 2, 4 and 3, and
        // the list counts P 1 / A 2 / NA 1.
        mark(mark, 1, R.id.menu_absent);
        mark(mark, 2, R.id.menu_leave);
        mark(mark, 3, R.id.menu_not_applicable);
        save(list, mark, "P 1 / A 2 / NA 1");
        JsonObject session = saved("sec-6a", "sub-6-math");
        // Compares the raw JSON text, so both the key order and the codes must match exactly.
        assertEquals("{\"stu-6a-1\":1,\"stu-6a-2\":2,\"stu-6a-3\":4,\"stu-6a-4\":3}", session.get("Marks").toString());
        assertEquals("09:00", session.get("SessionStartTime").getAsString());

        Activity edit = open(list, R.id.relativeLayoutMain, 0);
        List<String> texts = Ui.shown(edit);
        assertEquals(List.of("Aarav Shah", "Present", "Diya Patel", "Absent", "Kabir Singh", "Leave", "Meera Iyer", "Not Applicable"),
                texts.subList(texts.indexOf("Aarav Shah"), texts.indexOf("Aarav Shah") + 8));
        // Marked present and then left with back: the result is RESULT_OK, but the server still
        // holds 4 for leave, so leaving with back sends nothing.
        mark(edit, 2, R.id.menu_present);
        edit.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(4, saved("sec-6a", "sub-6-math").getAsJsonObject("Marks").get("stu-6a-3").getAsInt());
    }

    @Test
    public void markAllSavesEverySubjectOfTheClassOnceThroughTheClassCall() throws Exception {
        Activity list = openList();
        Activity mark = open(list, R.id.markAttendanceForAllSubjects, 0);
        assertEquals("Class-Class 6-A", Ui.text(mark, R.id.tx_header));
        // Marks every student absent at once, which gives the P 0 / A 4 / NA 0 awaited below.
        mark.findViewById(R.id.allStudentLinLay).performClick();
        save(list, mark, "P 0 / A 4 / NA 0");
        List<String> texts = Ui.shown(list);
        int at = texts.indexOf("Class-Class 6-A");
        assertEquals(List.of("Class-Class 6-A", "Mark all", "Mathematics", "P 0 / A 4 / NA 0", "Asha Rao", "Science", "P 0 / A 4 / NA 0", "Asha Rao"),
                texts.subList(at, at + 8));
        // One save covers every subject of the class, so Mathematics and Science hold identical
        // marks.
        assertEquals(saved("sec-6a", "sub-6-math").get("Marks"), saved("sec-6a", "sub-6-sci").get("Marks"));

        Activity again = open(list, R.id.markAttendanceForAllSubjects, 0);
        // A second save for a class already marked is refused with a snackbar, and the screen
        // stays open.
        again.findViewById(R.id.markAttendanceBtn).performClick();
        Ui.until(() -> Ui.snackbar(again) != null);
        assertEquals(again.getString(R.string.already_attendance_class), Ui.snackbar(again));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theAllAbsentBoxIsTickedWhenEveryStudentIsMarkedAbsent() throws Exception {
        Activity list = openList();
        Activity mark = open(list, R.id.relativeLayoutMain, 0);
        CheckBox allAbsent = mark.findViewById(R.id.allStudentCheckBox);
        for (int student = 0; student < 4; student++) {
            mark(mark, student, R.id.menu_absent);
        }
        // Ticked only once the fourth student is marked absent as well.
        assertTrue(allAbsent.isChecked());
        for (int student = 0; student < 4; student++) {
            mark(mark, student, R.id.menu_present);
        }
        // After every student is set back to present, the box is unticked again.
        assertFalse(allAbsent.isChecked());
    }

    @Test
    public void adHocSessionsBySubjectAndByNameAreMarkedAndListed() throws Exception {
        Activity list = openList();
        assertEquals("Class-Class 6-A-Science", createAdHoc(list, null));
        Ui.until(() -> Ui.shown(list).contains("P 3 / A 1"));
        assertEquals("Class-Class 6-A", createAdHoc(list, "Sports"));
        Ui.until(() -> Ui.shown(list).contains("Sports"));
        List<String> texts = Ui.shown(list);
        int at = texts.indexOf("Ad hoc attendance");
        assertEquals(List.of("Ad hoc attendance", "Class-Class 6-A", "Science", "P 3 / A 1", "Asha Rao", "Sports", "P 3 / A 1", "Asha Rao"),
                texts.subList(at, at + 8));
        assertEquals(1, saved("sec-6a", "00000000-0000-0000-0000-000000000000").get("isAdhoc").getAsInt());
    }

    @Test
    public void holidayMarksEveryStudentAndIsShownWhenReopened() throws Exception {
        Activity list = openList();
        // Index 1 is the second session row, Science, which has no marks yet.
        Activity mark = open(list, R.id.relativeLayoutMain, 1);
        mark.findViewById(R.id.ll_Holiday).performClick();
        assertTrue(((CheckBox) mark.findViewById(R.id.holidayCheckBox)).isChecked());
        Ui.settle();
        // One "Holiday" text on the screen is outside the student rows, so subtracting it leaves
        // one per student, four in all.
        assertEquals(4, Collections.frequency(Ui.shown(mark), "Holiday") - 1);
        // A holiday save counts nobody as present, absent or not applicable.
        save(list, mark, "Holiday\nP 0 / A 0 / NA 0");
        Activity again = open(list, R.id.relativeLayoutMain, 1);
        assertTrue(((CheckBox) again.findViewById(R.id.holidayCheckBox)).isChecked());
    }

    @Test
    public void sessionTimesArePickedAndAnEndBeforeTheStartIsRefused() throws Exception {
        Activity list = openList();
        Activity mark = open(list, R.id.relativeLayoutMain, 0);
        // An end of 08:30, before the 09:00 start, is refused and the old end of 09:45 is kept.
        time(mark, R.id.toTxt, 8, 30);
        Ui.settle();
        assertEquals("please enter correct time", Ui.snackbar(mark));
        assertEquals("09:45 AM", Ui.text(mark, R.id.toTxt));
        // Moving the start to 11:00, past the old end, makes the screen move the end to 11:30.
        time(mark, R.id.fromTxt, 11, 0);
        assertEquals(List.of("11:00 AM", "11:30 AM"), List.of(Ui.text(mark, R.id.fromTxt), Ui.text(mark, R.id.toTxt)));
        save(list, mark, "11:00 AM - 11:30 AM");
        // Times are stored as 24-hour HH:mm, even though the screen shows them with AM and PM.
        assertEquals("11:30", saved("sec-6a", "sub-6-math").get("SessionEndTime").getAsString());
    }

    @Test
    public void calendarRefusesAFutureDay() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.calenderViewButton).performClick();
        Activity calendar = Ui.next(list);
        calendar.findViewById(R.id.dropDownParentLinLay).performClick();
        // getMonthValue counts from 1 while the rows count from 0, so this index picks the row for
        // next month.
        row(calendar.findViewById(R.id.monthRv), LocalDate.now().getMonthValue());
        String next = LocalDate.now().plusMonths(1).format(DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.ENGLISH));
        assertEquals(next, Ui.text(calendar, R.id.selectedMonthTxt));
        // Every day of next month is in the future, so any cell, here position 20, should be
        // refused.
        row(calendar.findViewById(R.id.calenderRv), 20);
        assertEquals("You can not select future date", ShadowToast.getTextOfLatestToast());
    }
}
