/*
 * Drives the teacher app under Robolectric against a StandInServer whose JSON state each test
 * seeds and then reads back after the app acts. paper and submit write a Class 6-A Mathematics
 * homework and student hand-ins straight into that state. summary walks the list, textbook,
 * chapter and question screens to the assignment summary, while statuses and details reach the
 * per-student status and submission screens. Two fields link the helpers: summary leaves the
 * question screen in questions for next, and details leaves its intent in started for back, which
 * hands a finished screen's result to the status screen. Each test starts from Ui.freshInstall and
 * a new server, which tearDown stops.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitec.teacher.database.QuestionSelectionDBController;
import com.velvitec.teacher.homework.AssignStudentActivity;
import com.velvitec.teacher.homework.AssignmentStudentDetailsActivity;
import com.velvitec.teacher.homework.HomeWorkAssignListActivity;
import com.velvitec.teacher.homework.ImageViewerActivity;
import com.velvitec.teacher.homework.ViewStudentAssignmentActivity;
import com.velvitec.teacher.utility.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

/** Homework after it is given, and the clearing after assigning, from the dashboard against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkReviewTest {
    /**
     * Created in setUp for every test. Its state() objects are what the app's requests change, so
     * the tests assert on them directly.
     */
    private StandInServer server;
    /**
     * Set only by summary. next presses this screen's next button, so next works only after
     * summary has run in the same test, as in the instructions test that reopens the summary.
     */
    private Activity questions;
    /**
     * The intent that opened the latest submission screen, kept by details so that back answers
     * that exact request.
     */
    private Intent started;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        // Every request address below is built from server.url(), so no fixed host or port appears
        // in this class.
        server = Ui.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Today's Class 6-A Mathematics homework in the server: a question, an image, a PDF, an instruction, students of 6-A with these statuses. */
    private JsonObject paper(int... statuses) throws Exception {
        // Uses the app's own Constants date pattern and the default locale, because the tests
        // expect this paper among today's homework, so ExamDate must be today's date written in
        // that pattern.
        String day = new SimpleDateFormat(Constants.TIME_FORMAT_DD_MMM_YYYY, Locale.getDefault()).format(new Date());
        // Gson's lenient parsing accepts the unquoted keys and single quotes. The paper already
        // holds one question, one instruction and two files typed 1 and 2, whose paths come from
        // server.keepFile. The summary test expects them as Q.1, "Bring a ruler.", "Images (1)"
        // and "PDF files (1)". students starts empty and is filled below.
        JsonObject paper = JsonParser.parseString("{EAPaperTemplateID:'tpl-1',EAExamAssignID:'asg-1',ClassID:'cls-6',SectionID:'sec-6a',"
                + "SubjectID:'sub-6-math',ExamDate:'" + day + "',CreatedbyName:'Asha Rao',Adhoc:false,Status:1,questions:[{PaperQuestionId:'pq-1',"
                + "Questionid:'q-6m-1-1-02',ChapterId:'ch-6m-1',QuestionDescription:'<p>Which is greater: 38047 or 38074?</p>'}],files:["
                + "{EASchoolMaterialFileId:'f-1',FilePath:'" + server.keepFile("leaf.jpg", new byte[4]) + "',FileSize:4,FileType:1},"
                + "{EASchoolMaterialFileId:'f-2',FilePath:'" + server.keepFile("sheet.pdf", new byte[4]) + "',FileSize:4,FileType:2}],"
                + "instructions:[{PaperInstructionId:'in-1',InstructionNumber:1,Instruction:'Bring a ruler.'}],students:[]}").getAsJsonObject();
        // Student i + 1 gets statuses[i], so paper(7, 13) yields stu-6a-1 with 7 and stu-6a-2 with
        // 13. With no arguments the paper has no students, which the assigning test needs so it
        // can see exactly whom the app adds.
        for (int i = 0; i < statuses.length; i++) {
            paper.getAsJsonArray("students").add(JsonParser.parseString("{StudentID:'stu-6a-" + (i + 1) + "',HomeworkStatus:" + statuses[i] + "}"));
        }
        // Gson stores the element itself, so the returned object is the live one, and later reads
        // of it see the changes the app makes.
        server.state().getAsJsonArray("papers").add(paper);
        return paper;
    }

    /** The students' app hands in files for the homework; returns the student's row in the server. */
    private JsonObject submit(JsonObject paper, int student, String... files) throws Exception {
        // EAExamAssignID is always asg-1, the id that paper writes, so hand-ins only reach that
        // paper.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("EAExamAssignID", "asg-1").addFormDataPart("StudentID", "stu-6a-" + student);
        for (String name : files) {
            // Each part's body is the bytes of its own name, so a fetched file can be told apart
            // by its content. With no names the form carries only the two ids.
            body.addFormDataPart("files", name, RequestBody.create(MediaType.parse("application/octet-stream"), name.getBytes()));
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + "api/student/submit").post(body.build()).build();
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response. A body without the success flag fails the test before any screen opens.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"success\":true"));
        }
        // student is 1-based like the ids, hence student - 1. The returned row is read later for
        // fields the server fills in on submission, such as CreateddateTimeText and files.
        return paper.getAsJsonArray("students").get(student - 1).getAsJsonObject();
    }

    /** Logs in and opens the dashboard's homework card. */
    private HomeWorkAssignListActivity homeworkList() throws Exception {
        Activity main = Ui.logIn();
        // The cast below fails at once if the dashboard card opens anything other than the
        // homework list.
        main.findViewById(R.id.rr_homeworkAssignment).performClick();
        HomeWorkAssignListActivity list = (HomeWorkAssignListActivity) Ui.next(main);
        // Mathematics among the shown texts means today's rows have arrived, so callers can click
        // them.
        Ui.until(() -> Ui.shown(list).contains("Mathematics"));
        return list;
    }

    /** Continues today's Class 6-A Mathematics homework from its list row: picks the first question of a topic, then the summary opens. */
    private Activity summary() throws Exception {
        HomeWorkAssignListActivity list = homeworkList();
        // subject is the first subject of the first class-section row, which is today's Class 6-A
        // Mathematics from paper.
        subject(list).findViewById(R.id.tx_giveAssignment).performClick();
        // The click does not start the next screen at once, so the test checks for a started
        // intent before taking it.
        Ui.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Activity give = Ui.next(list);
        // Textbook rows arrive after the screen opens. Row 0 is the first textbook.
        Ui.until(() -> ((RecyclerView) give.findViewById(R.id.recyclerViewAssignmentTextBookQuestion)).getAdapter().getItemCount() > 0);
        row(give, R.id.recyclerViewAssignmentTextBookQuestion, 0).performClick();
        Activity chapters = Ui.next(give);
        // The first chapter row holds its topics in a nested list, and tapping its first topic
        // opens the question screen.
        Ui.row(row(chapters, R.id.recyclerGivenExercise, 0), R.id.recyclerViewAssignmentSubject, 0).performClick();
        questions = Ui.next(chapters);
        Ui.until(() -> ((RecyclerView) questions.findViewById(R.id.recyclerQuestionListAssignment)).getAdapter().getItemCount() > 0);
        // Ticking the first question stores it in the local selection. The summary test then sees
        // it as Q.2, "Which is greater: 4521 or 4512?", after the paper's own question.
        row(questions, R.id.recyclerQuestionListAssignment, 0).findViewById(R.id.chkSelected).performClick();
        return next();
    }

    /** Presses the question screen's next: the picks are saved and the summary opens. */
    private Activity next() throws Exception {
        questions.findViewById(R.id.imgNext).performClick();
        Ui.until(() -> shadowOf(questions).peekNextStartedActivity() != null);
        Activity summary = Ui.next(questions);
        // The heading confirms the summary has loaded the paper before callers read it.
        Ui.until(() -> Ui.shown(summary).contains("Class-Class 6-A - Mathematics"));
        return summary;
    }

    /** Opens the students' status screen from the list row's count. */
    private Activity statuses() throws Exception {
        HomeWorkAssignListActivity list = homeworkList();
        // The count on the list row, not the row itself, opens the status screen.
        subject(list).findViewById(R.id.tvcompleteCount).performClick();
        Activity status = Ui.next(list);
        // A text ending in " Students", such as "4 Students", shows that the student rows have
        // loaded.
        Ui.until(() -> Ui.shown(status).stream().anyMatch(text -> text.endsWith(" Students")));
        return status;
    }

    /** Taps a student on the status screen and opens the submission, keeping the intent for the result. */
    private Activity details(Activity status, int i) throws Exception {
        row(status, R.id.assignmentRv, i).performClick();
        // peek leaves the intent queued. It is only copied into started for back.
        started = shadowOf(status).peekNextStartedActivity();
        Activity details = Ui.next(status);
        // A "Submitted at " line shows that the submission has loaded.
        Ui.until(() -> Ui.shown(details).stream().anyMatch(text -> text.startsWith("Submitted at ")));
        return details;
    }

    /** Hands the finished submission screen's result back to the status screen. */
    private void back(Activity status, Activity details) {
        // A result is handed on only once the child has finished itself. receiveResult then
        // delivers the child's code and data to the status screen, and the tests expect that
        // screen to reload its rows.
        assertTrue(details.isFinishing());
        shadowOf(status).receiveResult(started, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
    }

    /**
     * First subject of the first class-section row of today's list, which is Class 6-A Mathematics
     * when paper is the only homework.
     */
    private static View subject(Activity list) {
        return Ui.row(row(list, R.id.recyclerHomeworkAssignment, 0), R.id.recyclerViewAssignmentSubject, 0);
    }

    private static View row(Activity activity, int recyclerId, int i) {
        return Ui.row(activity.getWindow().getDecorView(), recyclerId, i);
    }



    /**
     * getAsString turns numbers into text, so HomeworkStatus 7 comes back as "7". A row that lacks
     * the key throws.
     */
    private static List<String> values(JsonArray rows, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement row : rows) {
            out.add(row.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }


    @Test
    public void theSummaryShowsThePaperAndDeletesItsFilesAndQuestionsToTheLast() throws Exception {
        JsonObject paper = paper();
        Activity summary = summary();
        // The paper's own question is Q.1 and the one ticked in summary is Q.2, so the summary
        // joins both.
        assertTrue(Ui.shown(summary).containsAll(List.of("Q.1 Which is greater: 38047 or 38074?", "Q.2 Which is greater: 4521 or 4512?",
                "Bring a ruler.", "Images (1)", "PDF files (1)")));
        // Each removal asks for confirmation before it acts.
        row(summary, R.id.imageRv, 0).findViewById(R.id.removeIcon).performClick();
        Ui.yes();
        // The image list is hidden once its only file is gone, and the PDF list below behaves the
        // same way.
        Ui.until(() -> !summary.findViewById(R.id.imageRv).isShown());
        row(summary, R.id.pdfRv, 0).findViewById(R.id.removeIcon).performClick();
        Ui.yes();
        Ui.until(() -> !summary.findViewById(R.id.pdfRv).isShown());
        // Removing from the summary deletes the files on the server, not only on screen.
        assertEquals(0, paper.getAsJsonArray("files").size());

        // left is the count expected after each removal. Row 0 is removed twice, leaving 1 and
        // then 0.
        for (int left = 1; left >= 0; left--) {
            row(summary, R.id.questionRv, 0).findViewById(R.id.removeIcon).performClick();
            Ui.yes();
            // The lambda needs an effectively final copy of the loop counter.
            int count = left;
            Ui.until(() -> ((RecyclerView) summary.findViewById(R.id.questionRv)).getAdapter().getItemCount() == count);
        }
        // The snackbar is read after the last removal, when no question is left.
        assertEquals(summary.getString(R.string.question_deleted_successfully), Ui.snackbar(summary));
        assertEquals(0, paper.getAsJsonArray("questions").size());
        // With no question left, the button that leads to assigning students no longer takes
        // clicks.
        assertFalse(summary.findViewById(R.id.proceedAssignStudentBtn).isClickable());
    }

    @Test
    public void instructionsAddedEditedAndDeletedAreSentByTheWorkerAndShownOnTheNextLoad() throws Exception {
        JsonObject paper = paper();
        Activity summary = summary();
        TextView instruction = summary.findViewById(R.id.instructionEdt);
        TextView button = summary.findViewById(R.id.addInstructionBtn);
        instruction.setText("Show your working.");
        // Adds a second instruction, on screen only.
        button.performClick();
        // Edit on row 0 loads "Bring a ruler." into the field and switches the button to edit
        // mode.
        row(summary, R.id.addInstructionRv, 0).findViewById(R.id.editInstructionBtn).performClick();
        assertEquals(summary.getString(R.string.edit_instruction), button.getText().toString());
        assertEquals("Bring a ruler.", instruction.getText().toString());
        instruction.setText("Bring a ruler and a pencil.");
        // Saving the edit switches the button back to adding.
        button.performClick();
        assertEquals(summary.getString(R.string.add_instruction), button.getText().toString());
        instruction.setText("Skip question 2.");
        button.performClick();
        // Row 2 is the just-added "Skip question 2.", which is removed again before it is ever
        // sent.
        row(summary, R.id.addInstructionRv, 2).findViewById(R.id.removeInstructionBtn).performClick();
        Ui.yes();
        // Nothing has been sent yet, so the server still holds only the original instruction.
        assertEquals(List.of("Bring a ruler."), values(paper.getAsJsonArray("instructions"), "Instruction"));

        // Leaving the summary is what starts the sending. The server ends with the edited and the
        // added instructions, and not the removed one.
        summary.findViewById(R.id.im_back).performClick();
        Ui.until(() -> paper.getAsJsonArray("instructions").size() == 2);
        assertEquals(List.of("Bring a ruler and a pencil.", "Show your working."), values(paper.getAsJsonArray("instructions"), "Instruction"));
        // next reopens the summary from the question screen still under it. The reloaded
        // instructions show in their new order, each followed by its Edit and Remove buttons.
        assertTrue(Collections.indexOfSubList(Ui.shown(next()), List.of("Bring a ruler and a pencil.", "Edit", "Remove", "Show your working.", "Edit")) > 0);
    }

    @Test
    public void deletingAnEarlierInstructionWhileEditingALaterOneKeepsTheEdit() throws Exception {
        JsonObject paper = paper();
        Activity summary = summary();
        TextView instruction = summary.findViewById(R.id.instructionEdt);
        TextView button = summary.findViewById(R.id.addInstructionBtn);
        instruction.setText("Show your working.");
        button.performClick();
        // Editing row 1, "Show your working.", and then removing row 0 moves the edited
        // instruction up to row 0 while the field still holds its text.
        row(summary, R.id.addInstructionRv, 1).findViewById(R.id.editInstructionBtn).performClick();
        row(summary, R.id.addInstructionRv, 0).findViewById(R.id.removeInstructionBtn).performClick();
        Ui.yes();
        instruction.setText("Show all your working.");
        // The saved text must replace the instruction being edited even though its position
        // changed, so the server ends with only that one.
        button.performClick();
        summary.findViewById(R.id.im_back).performClick();
        // The original instruction disappearing from the server shows that the removal was sent.
        Ui.until(() -> !values(paper.getAsJsonArray("instructions"), "Instruction").contains("Bring a ruler."));
        assertEquals(List.of("Show all your working."), values(paper.getAsJsonArray("instructions"), "Instruction"));
    }

    @Test
    public void theHomeworkIsAssignedToChosenStudentsAndTheListShowsItGiven() throws Exception {
        JsonObject paper = paper();
        Activity summary = summary();
        summary.findViewById(R.id.proceedAssignStudentBtn).performClick();
        Activity assign = Ui.next(summary);
        assertTrue(assign instanceof AssignStudentActivity);
        // "4 students" is the section's student count, shown before any student is picked.
        Ui.until(() -> Ui.shown(assign).contains("4 students"));
        assertTrue(Ui.shown(assign).containsAll(List.of("Class-Class 6-A - Mathematics", "Aarav Shah", "Meera Iyer")));
        // Assigning with nothing picked only shows a toast, and the server's student list stays
        // empty.
        assign.findViewById(R.id.assignAssignmentBtn).performClick();
        assertEquals("Please select any student", ShadowToast.getTextOfLatestToast());
        Ui.settle();
        assertEquals(0, paper.getAsJsonArray("students").size());

        // Rows 1 and 3 are picked. The server records them as stu-6a-2 and stu-6a-4, each with
        // HomeworkStatus 7.
        row(assign, R.id.studentRv, 1).performClick();
        row(assign, R.id.studentRv, 3).performClick();
        // The local selection still holds the one question ticked in summary until assigning
        // succeeds. After that it is empty.
        assertEquals(1, QuestionSelectionDBController.getInstance(assign).questionCount());
        assign.findViewById(R.id.assignAssignmentBtn).performClick();
        Ui.until(() -> shadowOf(assign).peekNextStartedActivity() != null);
        assertEquals(List.of("stu-6a-2", "stu-6a-4"), values(paper.getAsJsonArray("students"), "StudentID"));
        assertEquals(List.of("7", "7"), values(paper.getAsJsonArray("students"), "HomeworkStatus"));
        assertEquals(0, QuestionSelectionDBController.getInstance(assign).questionCount());
        // The list is started as a new task that clears the old one, so the screens behind it are
        // dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(assign).peekNextStartedActivity().getFlags());
        Activity list = Ui.next(assign);
        assertTrue(list instanceof HomeWorkAssignListActivity);
        // Two students assigned and none done give "0/2 Completed".
        Ui.until(() -> Ui.shown(list).contains("0/2 Completed"));
    }

    @Test
    public void eachStudentsStatusShowsAsItsBadgeAndOnlySentBackWorkOpens() throws Exception {
        // Four students, in this order, with statuses 7, 13, 14 and 6. The test expects their rows
        // to read Pending, Submitted, Re-submitted and Rejected.
        paper(7, 13, 14, 6);
        Activity status = statuses();
        assertTrue(status instanceof ViewStudentAssignmentActivity);
        assertTrue(Collections.indexOfSubList(Ui.shown(status), List.of("Class-Class 6-A - Mathematics", "4 Students", "Aarav Shah",
                "Pending", "Diya Patel", "Submitted")) >= 0);
        assertTrue(Collections.indexOfSubList(Ui.shown(status), List.of("Kabir Singh", "Re-submitted", "Meera Iyer", "Rejected")) > 0);
        // The first row's badge text is drawn in color_F6884B.
        assertEquals(status.getColor(R.color.color_F6884B), ((TextView) row(status, R.id.assignmentRv, 0).findViewById(R.id.statusBtn)).getCurrentTextColor());
        // A tap on the first row, status 7, starts nothing, while a tap on the fourth row, status
        // 6, opens the submission screen.
        row(status, R.id.assignmentRv, 0).performClick();
        assertNull(shadowOf(status).peekNextStartedActivity());
        row(status, R.id.assignmentRv, 3).performClick();
        assertTrue(Ui.next(status) instanceof AssignmentStudentDetailsActivity);
    }

    @Test
    public void aSubmissionIsApprovedOrRejectedAndTheStatusListReloads() throws Exception {
        JsonObject paper = paper(7, 7);
        // The first student hands in an image and a PDF, and the second student hands in one
        // image.
        JsonObject first = submit(paper, 1, "page1.jpg", "answers.pdf");
        JsonObject second = submit(paper, 2, "page.jpg");
        Activity status = statuses();
        Activity details = details(status, 0);
        // The submission time is the server's CreateddateTimeText for that row. The double spaces
        // in "PDF files  (1)" are the screen's own text.
        assertTrue(Ui.shown(details).containsAll(List.of("Assignment submitted by Aarav Shah", "Class-Class 6-A - Mathematics",
                "Submitted at " + first.get("CreateddateTimeText").getAsString(), "PDF files  (1)", "Images  (1)")));
        row(details, R.id.imageRv, 0).findViewById(R.id.imageIconImg).performClick();
        // getNextStartedActivity takes the viewer's intent off the queue, so it does not sit ahead
        // of the next start.
        Intent image = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        // The viewer receives the server path of the first file in the row's files.
        assertEquals(values(first.getAsJsonArray("files"), "FilePath").get(0), image.getStringExtra(Constants.PARAM_IMAGE_URL));
        details.findViewById(R.id.approvedBtn).performClick();
        Ui.until(details::isFinishing);
        // Approval sets the row's HomeworkStatus to 5 and closes the screen. Rejection below sets
        // it to 6.
        assertEquals(5, first.get("HomeworkStatus").getAsInt());
        // The status screen reloads and shows the new status only after the result reaches it.
        back(status, details);
        Ui.until(() -> Ui.shown(status).contains("Approved"));

        details = details(status, 1);
        details.findViewById(R.id.RejectBtn).performClick();
        Ui.until(details::isFinishing);
        assertEquals(6, second.get("HomeworkStatus").getAsInt());
        back(status, details);
        Ui.until(() -> Ui.shown(status).contains("Rejected"));
    }

    @Test
    public void aSubmittedPdfIsDownloadedOnceAndAFailedApprovalFreesTheScreen() throws Exception {
        JsonObject paper = paper(7);
        String pdf = values(submit(paper, 1, "answers.pdf").getAsJsonArray("files"), "FilePath").get(0);
        // Storage permissions are granted for the download into the public Download folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A viewer activity for application/pdf is registered so that the app's view intent has an
        // activity to resolve to.
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.Viewer");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataType("application/pdf");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, view);
        Activity details = details(statuses(), 0);
        DownloadManager downloads = (DownloadManager) details.getSystemService(Activity.DOWNLOAD_SERVICE);

        // The first tap finds no local copy and queues one DownloadManager request. Its
        // destination ends in Download/ followed by the URL's last path segment.
        row(details, R.id.pdfRv, 0).findViewById(R.id.pdfIconImg).performClick();
        Ui.until(() -> shadowOf(downloads).getRequestCount() == 1);
        Uri destination = shadowOf(shadowOf(downloads).getRequest(0)).getDestination();
        assertTrue(destination.getPath().endsWith("/Download/" + Uri.parse(pdf).getLastPathSegment()));
        // Robolectric's DownloadManager fetches nothing, so the test writes the file itself from
        // the server's URL, creating the folder first.
        File downloaded = new File(destination.getPath());
        downloaded.getParentFile().mkdirs();
        try (InputStream in = new URL(pdf).openStream()) {
            Files.copy(in, downloaded.toPath());
        }
        // With the file now present, the second tap opens it in the viewer instead of downloading
        // again, so the request count stays at 1.
        row(details, R.id.pdfRv, 0).findViewById(R.id.pdfIconImg).performClick();
        Ui.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(destination, shadowOf(details).getNextStartedActivity().getData());
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // With the server stopped, approval fails. The screen shows something_wrong, its latest
        // dialog is no longer showing, and the screen stays open.
        server.stop();
        details.findViewById(R.id.approvedBtn).performClick();
        Ui.until(() -> Ui.snackbar(details) != null);
        assertEquals(details.getString(R.string.something_wrong), Ui.snackbar(details));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(details.isFinishing());
    }
}
