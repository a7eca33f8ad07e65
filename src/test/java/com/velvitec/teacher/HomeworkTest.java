/*
 * Covers giving homework through the teacher app under Robolectric: the day's list with completion
 * counts, the calendar, deleting, creating a paper from a row or ad hoc, refusing a duplicate,
 * browsing textbooks, picking questions page by page, and uploading files. paper and teaches write
 * straight into a StandInServer's JSON state, which the tests read back after the app acts.
 * homeworkList, give and questions chain to reach deeper screens. open records the starting intent
 * in started, and back returns a finished child's result with it, so back must follow the open of
 * that same child. card reuses main, so homeworkList must run first.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitec.teacher.database.QuestionSelectionDBController;
import com.velvitec.teacher.homework.AddHocAssignMentActivity;
import com.velvitec.teacher.homework.AssignmentSummaryActivity;
import com.velvitec.teacher.homework.CalenderViewActivity;
import com.velvitec.teacher.homework.ExerciseGivenAssignmentActivity;
import com.velvitec.teacher.homework.GiveAssignmentActivity;
import com.velvitec.teacher.homework.GiveAssignmentActivityBookChapter;
import com.velvitec.teacher.homework.GoldenSourceActivity;
import com.velvitec.teacher.homework.HomeWorkAssignListActivity;
import com.velvitec.teacher.homework.ImageViewerActivity;
import com.velvitec.teacher.homework.QuestionDisplayActivity;
import com.velvitec.teacher.homework.QuestionListAssignMentActivity;
import com.velvitec.teacher.utility.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.media.MediaStoreStandIn;
import standin.server.StandInServer;

/** Giving homework, from the dashboard against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    /**
     * Fresh for each test. Its JSON state is seeded by the helpers and read back for the
     * assertions.
     */
    private StandInServer server;
    /**
     * The dashboard from the last login. card clicks it again to reopen the list.
     */
    private Activity main;
    /**
     * Overwritten by every open, so back answers whichever start was opened last. In the ad hoc
     * test the give screen is reached through Ui.next rather than open, so started still holds the
     * ad hoc screen's intent when back(list, adhoc) runs.
     */
    private Intent started;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        server = Ui.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in and opens the homework card of the dashboard. */
    private HomeWorkAssignListActivity homeworkList() throws Exception {
        main = Ui.logIn();
        return (HomeWorkAssignListActivity) card();
    }

    /** Opens the dashboard's homework card. */
    private Activity card() throws Exception {
        main.findViewById(R.id.rr_homeworkAssignment).performClick();
        Activity list = open(main);
        // "Class-Class 6-A" shows even when the server has no papers, so it signals that the list
        // has loaded.
        Ui.until(() -> shows(list, "Class-Class 6-A"));
        return list;
    }

    /** The activity the screen started last, created and shown; its intent is kept for the result. */
    private Activity open(Activity from) {
        // peek only reads the queued intent and leaves it in place.
        started = shadowOf(from).peekNextStartedActivity();
        return Ui.next(from);
    }

    /** Hands the finished screen's result back to the one that started it. */
    private void back(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }


    private static boolean shows(Activity activity, String text) {
        return Ui.shown(activity).contains(text);
    }


    /** Subject s of class-section row g of the day's list (or of the ad hoc list). */
    private static View subject(Activity list, int recyclerId, int g, int s) {
        // g counts class-section rows and s counts the subjects inside one of them.
        // recyclerHomeworkAssignment is the day's list and recyclerAddHome is the ad hoc list.
        return Ui.row(Ui.row(list.getWindow().getDecorView(), recyclerId, g), R.id.recyclerViewAssignmentSubject, s);
    }

    /** A day as the app sends it, days from today. */
    private static String day(int fromToday) {
        // Calendar.add carries over month ends, so day(1) on a month's last day gives the first of
        // the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat(Constants.TIME_FORMAT_DD_MMM_YYYY, Locale.getDefault()).format(calendar.getTime());
    }

    /** A homework paper in the server's state, assigned to students with these homework statuses. */
    private JsonObject paper(String section, String subject, String day, int... statuses) {
        // ClassID takes the one character after "sec-", so "sec-6a" gives "cls-6" and "sec-7a"
        // gives "cls-7". The template id joins section, subject and day so each paper differs,
        // while EAExamAssignID leaves out the day. Every paper starts with no questions, files or
        // instructions.
        JsonObject paper = JsonParser.parseString("{EAPaperTemplateID:'tpl-" + section + subject + day + "',EAExamAssignID:'asg-"
                + section + subject + "',ClassID:'cls-" + section.substring(4, 5) + "',SectionID:'" + section + "',SubjectID:'"
                + subject + "',ExamDate:'" + day + "',CreatedbyName:'Asha Rao',Adhoc:false,Status:1,questions:[],files:[],"
                + "instructions:[],students:[]}").getAsJsonObject();
        // Student ids here are 0-based, from st-0 onward, each with its status.
        for (int i = 0; i < statuses.length; i++) {
            paper.getAsJsonArray("students").add(JsonParser.parseString("{StudentID:'st-" + i + "',HomeworkStatus:" + statuses[i] + "}"));
        }
        // The returned object is the one stored, so callers can add properties such as Adhoc
        // afterwards and the server sees them.
        server.state().getAsJsonArray("papers").add(paper);
        return paper;
    }

    private JsonArray papers() {
        return server.state().getAsJsonArray("papers");
    }


    /** Adds a subject of a section of Class 6 to the teacher's own list. */
    private void teaches(String section, String subject) {
        // deepCopy keeps the first teacherSubjects row unchanged. Every other field is copied from
        // that row, so the state needs at least one row there.
        JsonObject row = server.state().getAsJsonArray("teacherSubjects").get(0).getAsJsonObject().deepCopy();
        row.addProperty("SectionID", section);
        row.addProperty("SubjectID", subject);
        server.state().getAsJsonArray("teacherSubjects").add(row);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void theDaysHomeworkShowsEachSectionsSubjectsWithTheirCounts() throws Exception {
        // The teacher gains 6-B Science and 6-C Mathematics in addition to its existing subjects.
        teaches("sec-6b", "sub-6-sci");
        teaches("sec-6c", "sub-6-math");
        // 6-A Mathematics today, with statuses 12, 7 and 7, counts one of three as completed and
        // gives "1/3 Completed".
        paper("sec-6a", "sub-6-math", day(0), 12, 7, 7);
        // 6-A Science is set for tomorrow, so today its row still offers "Give homework", right
        // after the Mathematics count.
        paper("sec-6a", "sub-6-sci", day(1), 13);
        paper("sec-7a", "sub-7-eng", day(0), 7).addProperty("Adhoc", true);
        paper("sec-6c", "sub-6-sci", day(0)).addProperty("Adhoc", true);
        HomeWorkAssignListActivity list = homeworkList();
        Ui.until(() -> shows(list, "1/3 Completed"));
        List<String> texts = Ui.shown(list);
        // Only class headings and the "Ad hoc" heading are kept. The day's part lists 6-A, 6-B,
        // 7-A and 6-C, and the ad hoc part repeats 7-A and 6-C for the two ad hoc papers.
        assertEquals(List.of("Class-Class 6-A", "Class-Class 6-B", "Class-Class 7-A", "Class-Class 6-C", "Ad hoc", "Class-Class 7-A",
                "Class-Class 6-C"), texts.stream().filter(t -> t.startsWith("Class-") || t.equals("Ad hoc")).collect(Collectors.toList()));
        assertTrue(Collections.indexOfSubList(texts, List.of("Mathematics", "1/3 Completed", "Science", "Give homework")) > 0);
        // 7-A English, with one student at 7, comes after the "Ad hoc" heading, with its creator
        // Asha Rao and "0/1 Completed".
        assertTrue(Collections.indexOfSubList(texts, List.of("English", "Asha Rao", "0/1 Completed")) > texts.indexOf("Ad hoc"));
    }

    @Test
    public void theCalendarShowsAPickedDaysHomeworkAndTheListReloadsForIt() throws Exception {
        // The first of next month is outside today's list, so the paper shows only after the
        // calendar picks that day.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, 1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        String day = new SimpleDateFormat(Constants.TIME_FORMAT_DD_MMM_YYYY, Locale.getDefault()).format(first.getTime());
        paper("sec-6b", "sub-6-math", day, 7, 7);
        HomeWorkAssignListActivity list = homeworkList();
        list.findViewById(R.id.calenderViewButton).performClick();
        Activity calendar = open(list);
        assertTrue(calendar instanceof CalenderViewActivity);
        calendar.findViewById(R.id.dropDownParentLinLay).performClick();
        // Month rows count on from January of the current year, so a first that falls in next
        // January is row 0 + 12 = 12.
        Ui.row(calendar.getWindow().getDecorView(), R.id.monthRv, first.get(Calendar.MONTH)
                + 12 * (first.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR))).performClick();
        // The scan starts at cell 7 and stops at the first cell whose day reads 1. It has no upper
        // bound.
        for (int i = 7; ; i++) {
            View cell = Ui.row(calendar.getWindow().getDecorView(), R.id.calenderRv, i);
            if ("1".equals(((TextView) cell.findViewById(R.id.dayTxt)).getText().toString())) {
                cell.performClick();
                break;
            }
        }
        // Two students at status 7 give "0/2 Completed".
        Ui.until(() -> shows(calendar, "0/2 Completed"));
        assertTrue(Ui.shown(calendar).containsAll(List.of("1 assignment assigned", "Class-Class 6-B - Mathematics", "0/2 Completed")));

        calendar.findViewById(R.id.im_back).performClick();
        // The calendar's result makes the list reload for the picked day, whose date then reads
        // "01st " followed by the rest.
        back(list, calendar);
        Ui.until(() -> shows(list, "0/2 Completed"));
        assertTrue(((TextView) list.findViewById(R.id.selectedDateBtn)).getText().toString().startsWith("01st "));
    }

    @Test
    public void homeworkThatNoStudentSentBackCanBeDeleted() throws Exception {
        // Mathematics has two students at 7 and none done. Science has one student at 13, so it
        // reads "1/2 Completed".
        JsonObject math = paper("sec-6a", "sub-6-math", day(0), 7, 7);
        paper("sec-6a", "sub-6-sci", day(0), 7, 13);
        HomeWorkAssignListActivity list = homeworkList();
        Ui.until(() -> shows(list, "1/2 Completed"));
        // The delete icon is hidden for Science, subject 1, and shown for Mathematics, subject 0.
        assertFalse(subject(list, R.id.recyclerHomeworkAssignment, 0, 1).findViewById(R.id.tvcompleteCountDelete).isShown());
        subject(list, R.id.recyclerHomeworkAssignment, 0, 0).findViewById(R.id.tvcompleteCountDelete).performClick();
        assertEquals(list.getString(R.string.are_you_sure_delet), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Ui.yes();
        Ui.until(() -> Ui.snackbar(list) != null && !shows(list, "0/2 Completed"));
        assertEquals(list.getString(R.string.delete_sucessfully), Ui.snackbar(list));
        // Deleting sets the paper's Status to 2 instead of removing it from the server, and the
        // row offers "Give homework" again.
        assertEquals(2, math.get("Status").getAsInt());
        assertEquals("Give homework", ((TextView) subject(list, R.id.recyclerHomeworkAssignment, 0, 0)
                .findViewById(R.id.tx_giveAssignment)).getText().toString());
    }

    @Test
    public void givingHomeworkFromARowCreatesThePaperOnceAndContinuesIt() throws Exception {
        HomeWorkAssignListActivity list = homeworkList();
        subject(list, R.id.recyclerHomeworkAssignment, 0, 0).findViewById(R.id.tx_giveAssignment).performClick();
        // Clicking give on a subject with no paper makes the server create exactly one paper
        // before the screen opens.
        Ui.until(() -> papers().size() == 1 && shadowOf(list).peekNextStartedActivity() != null);
        JsonObject paper = papers().get(0).getAsJsonObject();
        // The new paper carries the row's class, section and subject, today's date in the app's
        // format, and Adhoc set to false.
        assertEquals(List.of("cls-6", "sec-6a", "sub-6-math", day(0), false), List.of(paper.get("ClassID").getAsString(),
                paper.get("SectionID").getAsString(), paper.get("SubjectID").getAsString(), paper.get("ExamDate").getAsString(),
                paper.get("Adhoc").getAsBoolean()));
        Activity give = open(list);
        assertTrue(give instanceof GiveAssignmentActivity);
        assertEquals("Class-Class 6-A-Mathematics", ((TextView) give.findViewById(R.id.tx_className)).getText().toString());
        // The paper's template id and the section reach the give screen as extras.
        assertEquals(paper.get("EAPaperTemplateID").getAsString(), started.getStringExtra("eAPaperTemplateID"));
        assertEquals("sec-6a", started.getStringExtra("sectionID"));

        // Back on the give screen asks for confirmation before the screen finishes.
        give.onBackPressed();
        Ui.yes();
        back(list, give);
        Ui.settle();
        // A second click finds the existing paper and passes the same template id, so the server
        // still holds one paper.
        subject(list, R.id.recyclerHomeworkAssignment, 0, 0).findViewById(R.id.tx_giveAssignment).performClick();
        Activity again = open(list);
        assertTrue(again instanceof GiveAssignmentActivity);
        assertEquals(paper.get("EAPaperTemplateID").getAsString(), started.getStringExtra("eAPaperTemplateID"));
        assertEquals(1, papers().size());
    }

    /** Picks class, section and subject on the ad hoc screen, by their row numbers, and presses its button. */
    private void adhoc(Activity adhoc, int classRow, int sectionRow, int subjectRow) throws Exception {
        // Each pair is a view id and the row to tap in the list dialog that view opens, in class,
        // section, subject order.
        int[][] pickers = {{R.id.rrClass, classRow}, {R.id.rr_section, sectionRow}, {R.id.rrSubject, subjectRow}};
        for (int[] picker : pickers) {
            Ui.settle();
            adhoc.findViewById(picker[0]).performClick();
            // The picker's rows are read from the latest dialog's window, not from the activity's.
            Ui.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recyclerViewSubject, picker[1]).performClick();
        }
        adhoc.findViewById(R.id.btnAdHoc).performClick();
    }

    @Test
    public void adHocHomeworkIsCreatedForAnyClassAndListedApart() throws Exception {
        HomeWorkAssignListActivity list = homeworkList();
        list.findViewById(R.id.im_add).performClick();
        Activity adhoc = open(list);
        assertTrue(adhoc instanceof AddHocAssignMentActivity);
        // Rows 1, 0 and 1 pick Class 7-A, its first section, and English.
        adhoc(adhoc, 1, 0, 1);
        // On success the ad hoc screen finishes and starts the give screen for the new paper.
        Ui.until(adhoc::isFinishing);
        Activity give = Ui.next(adhoc);
        assertEquals("Class-Class 7-A-English", ((TextView) give.findViewById(R.id.tx_className)).getText().toString());
        // The created paper is marked Adhoc.
        assertTrue(papers().get(0).getAsJsonObject().get("Adhoc").getAsBoolean());

        // started still holds the ad hoc screen's intent because the give screen was taken without
        // open. Returning that result makes the list show its "Ad hoc" part.
        back(list, adhoc);
        Ui.until(() -> shows(list, "Ad hoc"));
        // The ad hoc list's first row continues the same 7-A English paper.
        subject(list, R.id.recyclerAddHome, 0, 0).findViewById(R.id.tx_giveAssignment).performClick();
        give = open(list);
        assertEquals("Class-Class 7-A-English", ((TextView) give.findViewById(R.id.tx_className)).getText().toString());
        assertEquals("sec-7a", started.getStringExtra("sectionID"));
    }

    @Test
    public void aSecondHomeworkForTheSameSubjectAndDayIsRefused() throws Exception {
        // A 6-A Mathematics paper for today already exists, and rows 0, 0 and 0 pick that same
        // class, section and subject.
        paper("sec-6a", "sub-6-math", day(0));
        HomeWorkAssignListActivity list = homeworkList();
        list.findViewById(R.id.im_add).performClick();
        Activity adhoc = open(list);
        adhoc(adhoc, 0, 0, 0);
        Ui.until(() -> Ui.snackbar(adhoc) != null);
        assertEquals(adhoc.getString(R.string.assignment_already), Ui.snackbar(adhoc));
        // The refusal keeps the screen open and adds no paper.
        assertFalse(adhoc.isFinishing());
        assertEquals(1, papers().size());
    }

    /** Gives homework for Class 6-A Mathematics from the list and waits for its textbooks. */
    private Activity give() throws Exception {
        HomeWorkAssignListActivity list = homeworkList();
        subject(list, R.id.recyclerHomeworkAssignment, 0, 0).findViewById(R.id.tx_giveAssignment).performClick();
        Ui.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Activity give = open(list);
        // "2 Textbooks" shows that the textbook list has loaded.
        Ui.until(() -> shows(give, "2 Textbooks"));
        return give;
    }

    @Test
    public void textbooksChaptersTopicsAndGoldenSourceChaptersAreBrowsed() throws Exception {
        Activity give = give();
        // The give screen shows both the textbook and the golden source summaries: a count of
        // books or chapters, then each book with its chapter count.
        assertTrue(Ui.shown(give).containsAll(List.of("2 Textbooks", "2 Chapters", "Mathematics For Class 6", "3 Chapters",
                "Exemplar Problems In Mathematics 6", "1 Chapter")));
        give.findViewById(R.id.relativeTextbook).performClick();
        Activity books = open(give);
        assertTrue(books instanceof GiveAssignmentActivityBookChapter);
        Ui.row(books.getWindow().getDecorView(), R.id.recyclerViewAssignmentTextBookQuestion, 0).performClick();
        Activity chapters = open(books);
        assertTrue(chapters instanceof ExerciseGivenAssignmentActivity);
        Ui.row(chapters.getWindow().getDecorView(), R.id.recyclerGivenExercise, 1);
        // Chapters list their topics with question counts. "Knowing Our Numbers (29 Q)" splits
        // into "Comparing Numbers" with 27 questions and "Large Numbers In Practice" with 2.
        assertTrue(Ui.shown(chapters).containsAll(List.of("Mathematics for Class 6", "Knowing Our Numbers (29 Q)",
                "Comparing Numbers", "27 Questions", "Large Numbers In Practice", "2 Questions", "Whole Numbers (2 Q)")));

        give.findViewById(R.id.relativeGoldenSource).performClick();
        Activity golden = open(give);
        assertTrue(golden instanceof GoldenSourceActivity);
        Ui.row(golden.getWindow().getDecorView(), R.id.recyclerViewGoldenSource, 1);
        // The golden source lists the same chapter, "Knowing Our Numbers", with its 29 questions,
        // plus "Playing With Numbers" with 2.
        assertTrue(Ui.shown(golden).containsAll(List.of("2 Chapters", "Knowing Our Numbers", "29 Questions",
                "Playing With Numbers", "2 Questions")));
    }

    /** Opens the questions of the first topic of the first chapter of the first textbook. */
    private Activity questions(Activity give) throws Exception {
        Ui.row(give.getWindow().getDecorView(), R.id.recyclerViewAssignmentTextBookQuestion, 0).performClick();
        Activity chapters = open(give);
        Ui.row(Ui.row(chapters.getWindow().getDecorView(), R.id.recyclerGivenExercise, 0), R.id.recyclerViewAssignmentSubject, 0).performClick();
        Activity questions = open(chapters);
        assertTrue(questions instanceof QuestionListAssignMentActivity);
        Ui.until(() -> ((RecyclerView) questions.findViewById(R.id.recyclerQuestionListAssignment)).getAdapter().getItemCount() > 0);
        return questions;
    }

    private static View question(Activity questions, int i) {
        return Ui.row(questions.getWindow().getDecorView(), R.id.recyclerQuestionListAssignment, i);
    }

    /** The footer's count, beside the next button (rows above have views of the same id). */
    private static String footer(Activity activity) {
        // findViewById returns the first matching view in tree order, which could be a row's
        // tvQuesCount, so the search starts from the next button's parent bar.
        View bar = (View) activity.findViewById(R.id.imgNext).getParent();
        return ((TextView) bar.findViewById(R.id.tvQuesCount)).getText().toString();
    }

    @Test
    public void questionsArePickedPageByPageIntoTheLocalSelection() throws Exception {
        Activity questions = questions(give());
        RecyclerView.Adapter<?> rows = ((RecyclerView) questions.findViewById(R.id.recyclerQuestionListAssignment)).getAdapter();
        // The first page holds 25 questions.
        assertEquals(25, rows.getItemCount());
        assertEquals("Q.1 Which is greater: 4521 or 4512?", ((TextView) question(questions, 0).findViewById(R.id.tvName)).getText().toString().trim());
        // With nothing picked the footer shows no_question_added. It then counts up and down with
        // each checkbox, in singular as "1 Question added" and in plural as "2 Questions added".
        assertEquals(questions.getString(R.string.no_question_added), footer(questions));
        question(questions, 0).findViewById(R.id.chkSelected).performClick();
        question(questions, 1).findViewById(R.id.chkSelected).performClick();
        assertEquals("2 Questions added", footer(questions));
        question(questions, 1).findViewById(R.id.chkSelected).performClick();
        assertEquals("1 Question added", footer(questions));
        // Only the one question still ticked is stored in the local selection.
        assertEquals(1, QuestionSelectionDBController.getInstance(questions).questionCount());

        // Load more appends the remaining 2 questions, making 27. A further press finds no more
        // questions: it shows no_data_found, hides the button and keeps 27 rows.
        questions.findViewById(R.id.btnLoadMore).performClick();
        Ui.until(() -> rows.getItemCount() == 27);
        questions.findViewById(R.id.btnLoadMore).performClick();
        Ui.until(() -> Ui.snackbar(questions) != null);
        assertEquals(questions.getString(R.string.no_data_found), Ui.snackbar(questions));
        assertFalse(questions.findViewById(R.id.btnLoadMore).isShown());
        assertEquals(27, rows.getItemCount());

        // Row 26 is the 27th question. After two taps the display screen opens with "Q.27", its
        // text, and 47474 shown on a separate line.
        question(questions, 26).performClick();
        question(questions, 26).performClick();
        Activity display = open(questions);
        assertTrue(display instanceof QuestionDisplayActivity);
        assertTrue(Ui.shown(display).containsAll(List.of("Q.27", "Which is greater: 47474 or 47447?", "47474")));
    }

    @Test
    public void savedQuestionsGoIntoThePaperAndTheSummaryShowsThem() throws Exception {
        Activity questions = questions(give());
        question(questions, 0).findViewById(R.id.chkSelected).performClick();
        // Rows 0 and 2 are picked, skipping row 1.
        question(questions, 2).findViewById(R.id.chkSelected).performClick();
        questions.findViewById(R.id.imgNext).performClick();
        Ui.until(() -> shadowOf(questions).peekNextStartedActivity() != null);
        Activity summary = open(questions);
        assertTrue(summary instanceof AssignmentSummaryActivity);
        JsonArray saved = papers().get(0).getAsJsonObject().getAsJsonArray("questions");
        // The saved ids follow the picked rows, q-6m-1-1-01 and q-6m-1-1-03, each with 1 mark.
        // QueNumber keeps their list positions, 1 and 3, instead of renumbering them.
        assertEquals(List.of("q-6m-1-1-01", "q-6m-1-1-03"), List.of(saved.get(0).getAsJsonObject().get("Questionid").getAsString(),
                saved.get(1).getAsJsonObject().get("Questionid").getAsString()));
        assertEquals(List.of(1, 1), List.of(saved.get(0).getAsJsonObject().get("Marks").getAsInt(), saved.get(1).getAsJsonObject().get("Marks").getAsInt()));
        assertEquals(List.of("1", "3"), List.of(saved.get(0).getAsJsonObject().get("QueNumber").getAsString(),
                saved.get(1).getAsJsonObject().get("QueNumber").getAsString()));
        Ui.until(() -> shows(summary, "Class-Class 6-A - Mathematics"));
        // The summary numbers the saved questions anew, as Q.1 and Q.2.
        assertTrue(Ui.shown(summary).containsAll(List.of("Q.1 Which is greater: 4521 or 4512?", "Q.2 Which is greater: 99999 or 100000?")));
    }

    @Test
    public void theLocalSelectionIsClearedWhenTheListOpens() throws Exception {
        Activity give = give();
        Activity questions = questions(give);
        question(questions, 0).findViewById(R.id.chkSelected).performClick();
        assertEquals(1, QuestionSelectionDBController.getInstance(questions).questionCount());
        // Opening the list again from the dashboard clears the question ticked before.
        card();
        assertEquals(0, QuestionSelectionDBController.getInstance(questions).questionCount());
    }

    /** A file in the device's external storage, as the user's gallery or downloads hold it. */
    private static File file(String folder, String name, long size) throws Exception {
        // The file's name is written first as UTF-8 bytes, and setLength then fixes the size, so a
        // size smaller than the name cuts the name short. For example, "leaf.jpg" at 2000 bytes
        // starts with those 8 bytes, which the upload test reads back from the server.
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
            out.setLength(size);
        }
        return file;
    }

    /** Opens the upload sheet of the homework screen and taps one of its options. */
    private static void upload(Activity give, int option) {
        give.findViewById(R.id.uploadLinLay).performClick();
        // The option is looked up in the latest dialog, which is the upload sheet just opened.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /** Registers the MediaStore stand-in and allows storage and the camera, as the pickers and the camera need. */
    private static void allowMedia() {
        MediaStoreStandIn.register();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Uploads the first file that the upload sheet's option lists, and hands the picker's result back. */
    private void attach(Activity give, int option) {
        upload(give, option);
        Activity picker = open(give);
        pick(picker, 0);
        // The picker's result reaches the give screen only through back, which uses the intent
        // that open just saved.
        back(give, picker);
    }

    /** Picks rows of a picker and presses its Next. */
    private static void pick(Activity picker, int... rows) {
        for (int i : rows) {
            // Rows are tapped in the given order before Next, so a picker can take several picks.
            Ui.row(picker.getWindow().getDecorView(), R.id.galleryRv, i).performClick();
        }
        picker.findViewById(R.id.nextBtn).performClick();
    }

    private static String uploaded(Activity give, int i) {
        return ((TextView) Ui.row(give.getWindow().getDecorView(), R.id.uploadedRv, i).findViewById(R.id.fileNameTxt)).getText().toString();
    }

    @Test
    public void imagesPdfsAndACameraPhotoAreUploadedAndShown() throws Exception {
        allowMedia();
        // The files are created before give so that the pickers list them.
        file(Environment.DIRECTORY_PICTURES, "leaf.jpg", 2000);
        file(Environment.DIRECTORY_DOWNLOADS, "worksheet.pdf", 3000);
        Activity give = give();
        RecyclerView files = give.findViewById(R.id.uploadedRv);

        // The PDF comes in first through the file explorer option and shows as "worksheet.pdf".
        attach(give, R.id.linear_fileExplorer);
        Ui.until(() -> files.getAdapter().getItemCount() == 1);
        assertEquals("worksheet.pdf", uploaded(give, 0));

        attach(give, R.id.linear_gallery);
        Ui.until(() -> files.getAdapter().getItemCount() == 2);

        // A camera activity is registered for ACTION_IMAGE_CAPTURE so that the app's capture
        // intent resolves.
        ComponentName cameraApp = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(give.getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(give.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        upload(give, R.id.linear_camera);
        Intent camera = shadowOf(give).peekNextStartedActivity();
        // The app's intent names the output Uri in EXTRA_OUTPUT. The test writes the photo bytes
        // there, then reports RESULT_OK with no data intent.
        try (OutputStream photo = give.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.write("photo".getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(give).receiveResult(camera, Activity.RESULT_OK, null);
        Ui.until(() -> files.getAdapter().getItemCount() == 3);
        assertEquals("3 files added", footer(give));
        // The shown order differs from the upload order: leaf.jpg, then the camera's JPEG_ file,
        // then worksheet.pdf.
        assertEquals(List.of("leaf.jpg", "worksheet.pdf"), List.of(uploaded(give, 0), uploaded(give, 2)));
        assertTrue(uploaded(give, 1).startsWith("JPEG_"));

        // The server keeps the files in upload order, so index 1 is the gallery image. Its first 8
        // bytes read back as "leaf.jpg", the name that file() wrote.
        JsonArray kept = papers().get(0).getAsJsonObject().getAsJsonArray("files");
        String leaf = kept.get(1).getAsJsonObject().get("FilePath").getAsString();
        try (InputStream in = new URL(leaf).openStream()) {
            assertEquals("leaf.jpg", new String(in.readNBytes(8), StandardCharsets.UTF_8));
        }
        // Row 0, the image, opens ImageViewerActivity with the image's server path.
        Ui.row(give.getWindow().getDecorView(), R.id.uploadedRv, 0).performClick();
        Activity viewer = open(give);
        assertTrue(viewer instanceof ImageViewerActivity);
        assertEquals(leaf, started.getStringExtra(Constants.PARAM_IMAGE_URL));
    }

    @Test
    public void nextOnTheTextbooksScreenWithOnlyFilesOpensTheSummary() throws Exception {
        allowMedia();
        file(Environment.DIRECTORY_DOWNLOADS, "worksheet.pdf", 3000);
        Activity give = give();
        attach(give, R.id.linear_fileExplorer);
        // With no question picked the footer counts files, here "1 file added", and the textbook
        // screen shows the same count.
        Ui.until(() -> footer(give).equals("1 file added"));
        give.findViewById(R.id.relativeTextbook).performClick();
        Activity books = open(give);
        assertEquals("1 file added", footer(books));
        // Next with only a file and no question opens the summary directly.
        books.findViewById(R.id.imgNext).performClick();
        assertTrue(open(books) instanceof AssignmentSummaryActivity);
    }

    @Test
    public void thePickersKeepToFifteenPdfsAndTwentyFiveMegabytes() throws Exception {
        allowMedia();
        // Sixteen PDFs are created, one more than the limit, along with a 26,000,000-byte image.
        for (int i = 1; i <= 16; i++) {
            file(Environment.DIRECTORY_DOWNLOADS, "sheet" + i + ".pdf", 100);
        }
        file(Environment.DIRECTORY_PICTURES, "poster.jpg", 26_000_000);
        Activity give = give();

        upload(give, R.id.linear_fileExplorer);
        Activity pdfs = open(give);
        for (int i = 0; i < 16; i++) {
            Ui.row(pdfs.getWindow().getDecorView(), R.id.galleryRv, i).performClick();
        }
        // Tapping all 16 PDFs shows the toast that names 15 as the limit, and the result passes
        // back only 15 paths in Constants.FILEPATH.
        assertEquals(give.getString(R.string.upload_msg_start) + " 15 " + give.getString(R.string.upload_msg_end_pdf), ShadowToast.getTextOfLatestToast());
        pdfs.findViewById(R.id.nextBtn).performClick();
        assertEquals(15, shadowOf(pdfs).getResultIntent().getStringArrayExtra(Constants.FILEPATH).length);

        upload(give, R.id.linear_gallery);
        Activity gallery = open(give);
        // Picking the large image shows file_size and leaves the gallery open.
        pick(gallery, 0);
        assertEquals(give.getString(R.string.file_size), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.isFinishing());
    }
}
