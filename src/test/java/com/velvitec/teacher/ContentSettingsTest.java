/*
 * Exercises the teacher app's dashboard settings screens under Robolectric against a StandInServer
 * whose JSON state the tests seed and read directly. Each test starts from Ui.freshInstall and a
 * newly started server, logs in, and opens master or advance settings. For advance settings it
 * walks a filter activity (class sheet, subject sheet, then btnShowVideo) into one module screen.
 * Helpers lay out RecyclerViews by hand so view holders exist, pick rows in the latest dialog, and
 * replay "view all" dialog activities with intents passed through a Parcel. Saves are checked by
 * snackbar text and by the server's stored arrays.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvitec.teacher.activity.AdvanceSettingFilterActivity;
import com.velvitec.teacher.activity.PaperYearSloveDailogActvity;
import com.velvitec.teacher.activity.QuestionBankModuleActvity;
import com.velvitec.teacher.activity.TextBookSolutionDailogActivity;
import com.velvitec.teacher.activity.VideoFilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import standin.server.StandInServer;

/** Settings and content modules, from the dashboard against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentSettingsTest {
    /**
     * Replaced before every test and stopped in tearDown; several tests also stop it mid-test so
     * that the next request fails.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        server = Ui.startServer(0);
    }

    @After
    public void tearDown() {
        // Runs even when the test body already called server.stop().
        server.stop();
    }

    /** Row i of a list, laid out by hand (Robolectric draws no frames). */
    private static View row(View list, int i) {
        // The exact 720 by 4000 measure spec gives the RecyclerView a size so that layout binds
        // view holders; without layout, findViewHolderForAdapterPosition has nothing to return.
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 4000);
        // Only positions that fit in the 4000-pixel height get a holder; a position outside that
        // returns null and this line throws a NullPointerException.
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int count(View list) {
        // Counts adapter items, not laid-out rows, so it works before any layout pass but needs an
        // adapter to be set.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static boolean checked(View view, int id) {
        // findViewById returns the first match in the subtree, so passing a window's decor view
        // checks the first view with that id on the whole screen.
        return ((CompoundButton) view.findViewById(id)).isChecked();
    }

    /** Opens a settings screen from its dashboard card (or drawer row, in R.id.nav_view) and waits for the modules. */
    private static View settings(Activity main, int in, int id) throws Exception {
        // The lookup is scoped to the container because the same entry id exists both on the
        // dashboard and in the drawer; the tests open advance settings from both.
        main.findViewById(in).findViewById(id).performClick();
        // Runs the main-thread work queued by the click before the list is queried.
        shadowOf(Looper.getMainLooper()).idle();
        // Both settings screens show five module rows, so the condition handed to Ui.until is a
        // count of five.
        Ui.until(() -> count(main.findViewById(R.id.recyclerViewSetting)) == 5);
        return main.findViewById(R.id.recyclerViewSetting);
    }

    /** Picks row i of the open bottom sheet. */
    private static void pick(int i) throws Exception {
        // getLatestDialog is the most recently shown dialog, so the preceding click must have
        // opened the sheet to pick from.
        Dialog sheet = ShadowDialog.getLatestDialog();
        row(sheet.findViewById(R.id.recyclerViewSubject), i).performClick();
        Ui.settle();
    }

    /** Dashboard, advance settings, the module at row, Class 6 and Mathematics: the module's screen. */
    private Activity module(int moduleRow) throws Exception {
        // Row 0 of each sheet is the default pick.
        return module(moduleRow, 0);
    }

    /** The same with the class and subject at row pick (1: Class 7, English). */
    private Activity module(int moduleRow, int pick) throws Exception {
        // Module rows as the tests use them: 0 textbook solutions, 1 textbook PDF, 3 question
        // bank, 4 previous papers; row 2 starts VideoFilterActivity instead, so this path is not
        // used for it.
        Activity main = Ui.logIn();
        row(settings(main, R.id.container_frame, R.id.rr_adavnceSetting), moduleRow).performClick();
        Activity filter = Ui.next(main);
        Ui.settle();
        // Class is picked before subject, and the same index is used for both sheets, so pick 1
        // yields Class 7 with English.
        filter.findViewById(R.id.rr_class).performClick();
        pick(pick);
        filter.findViewById(R.id.rr_subject).performClick();
        pick(pick);
        // The button only becomes clickable once both a class and a subject are picked.
        filter.findViewById(R.id.btnShowVideo).performClick();
        return Ui.next(filter);
    }

    private void save(Activity screen, String message) throws Exception {
        screen.findViewById(R.id.tx_save).performClick();
        // The repeated assertEquals reports the actual snackbar text if it differs from the
        // expected message.
        Ui.until(() -> message.equals(Ui.snackbar(screen)));
        assertEquals(message, Ui.snackbar(screen));
    }

    private JsonObject seed(String list, String key, String value) {
        // Linear scan returning the first row whose key matches; the returned JsonObject is the
        // one held in server state, so changes to it change what the server serves.
        for (Object row : server.state().getAsJsonArray(list)) {
            // Gson's get returns null for a missing key, so every row in the list must carry the
            // key or this throws.
            if (((JsonObject) row).get(key).getAsString().equals(value)) {
                return (JsonObject) row;
            }
        }
        // Callers then dereference the result, so a missing ID surfaces as a NullPointerException.
        return null;
    }

    /** An intent as it arrives after crossing to another activity (extras copied, not shared). */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position is reset to 0 after writing; without it createFromParcel would read from
        // the end of the data.
        parcel.setDataPosition(0);
        // The copy has its own extras Bundle, so the receiving activity cannot alter the sender's
        // intent.
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Opens the "view all" dialog the screen started, lets it act, and hands its result back. */
    private static <T extends Activity> void viewAll(Activity screen, Class<T> dialogClass, Consumer<T> act) {
        // Robolectric records the start without launching it; this pops that record, so the
        // preceding click must have started an activity for result.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        T dialog = Robolectric.buildActivity(dialogClass, parcelled(started.intent)).setup().get();
        act.accept(dialog);
        // tx_done has to finish the dialog and set its result before it is read below.
        dialog.findViewById(R.id.tx_done).performClick();
        assertTrue(dialog.isFinishing());
        // Delivers the dialog's result to the screen under the original intent's request,
        // parcelled as if it had crossed activities.
        shadowOf(screen).receiveResult(started.intent, shadowOf(dialog).getResultCode(), parcelled(shadowOf(dialog).getResultIntent()));
    }

    @Test
    public void advanceSettingsListTheModulesAndOpenTheirScreens() throws Exception {
        Activity main = Ui.logIn();
        View list = settings(main, R.id.container_frame, R.id.rr_adavnceSetting);
        // Advance settings hide the save button; master settings show it.
        assertFalse(main.findViewById(R.id.tx_save).isShown());
        assertTrue(Ui.texts(row(list, 3)).contains("Question Bank"));
        row(list, 1).performClick();
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvanceSettingFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The filter activity receives the module's label as an extra to use as its header.
        assertEquals("TEXTBOOK IN PDF", filter.getStringExtra("customContainName"));
        row(list, 2).performClick();
        assertEquals(VideoFilterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void masterSettingsSaveTheSwitchesThatTheDashboardAndAdvanceSettingsReadNext() throws Exception {
        Activity main = Ui.logIn();
        // Confirms the video card is visible first, so its later hiding shows the effect of the
        // save.
        Ui.until(() -> main.findViewById(R.id.cardviewAddVideo).isShown());
        View list = settings(main, R.id.container_frame, R.id.rr_masterSetting);
        assertTrue(main.findViewById(R.id.tx_save).isShown());
        // Row 2 starts on and row 3 off; clicking both flips them, so ShowInAppStatus ends as
        // [1,1,0,1,1] with the other three rows untouched.
        assertTrue(checked(row(list, 2), R.id.btnSwitch));
        assertFalse(checked(row(list, 3), R.id.btnSwitch));
        row(list, 2).findViewById(R.id.btnSwitch).performClick();
        row(list, 3).findViewById(R.id.btnSwitch).performClick();
        save(main, "Settings saved.");
        List<Integer> statuses = new ArrayList<>();
        server.state().getAsJsonArray("modules").forEach(m -> statuses.add(((JsonObject) m).get("ShowInAppStatus").getAsInt()));
        assertEquals(List.of(1, 1, 0, 1, 1), statuses);

        // Opened from the drawer this time; a module switched off loses its next arrow, a module
        // switched on gains one.
        View advance = settings(main, R.id.nav_view, R.id.rr_adavnceSetting);
        assertFalse(row(advance, 2).findViewById(R.id.im_next).isShown());
        assertTrue(row(advance, 3).findViewById(R.id.im_next).isShown());
        main.findViewById(R.id.rr_home).performClick();
        // Back on home, the add-video card follows row 2's new status of 0.
        Ui.until(() -> !main.findViewById(R.id.cardviewAddVideo).isShown());
        assertFalse(main.findViewById(R.id.cardviewAddVideo).isShown());
    }

    @Test
    public void aMasterSettingsSaveThatFailsAfterTheUserWentHomeLeavesTheAppRunning() throws Exception {
        AppCompatActivity main = (AppCompatActivity) Ui.logIn();
        settings(main, R.id.container_frame, R.id.rr_masterSetting);
        server.stop();
        // Save is sent with the server down, and home is clicked before the failure comes back.
        main.findViewById(R.id.tx_save).performClick();
        main.findViewById(R.id.rr_home).performClick();
        // Applies the fragment switch to home before Ui.settle, so the failed save's response
        // lands after the user has left the settings screen.
        main.getSupportFragmentManager().executePendingTransactions();
        Ui.settle();
        assertEquals(main.getString(R.string.Home), Ui.text(main, R.id.toolbar_title));
    }

    @Test
    public void pickingClassAndSubjectEnablesTheButtonThatOpensTheModule() throws Exception {
        Activity main = Ui.logIn();
        row(settings(main, R.id.container_frame, R.id.rr_adavnceSetting), 3).performClick();
        Activity filter = Ui.next(main);
        assertEquals("Question Bank", ((TextView) filter.findViewById(R.id.tx_header)).getText().toString());
        Ui.settle();
        filter.findViewById(R.id.rr_class).performClick();
        View classes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSubject);
        // The class sheet holds three classes.
        assertEquals(3, count(classes));
        pick(1);
        // With only a class picked, the button stays disabled.
        assertFalse(filter.findViewById(R.id.btnShowVideo).isClickable());
        filter.findViewById(R.id.rr_subject).performClick();
        assertTrue(Ui.texts(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSubject), 1)).contains("English"));
        pick(1);
        assertTrue(filter.findViewById(R.id.btnShowVideo).isClickable());
        filter.findViewById(R.id.btnShowVideo).performClick();
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(QuestionBankModuleActvity.class.getName(), next.getComponent().getClassName());
        // The extras carry the server IDs of row 1 in each sheet.
        assertEquals("cls-7", next.getStringExtra("classID"));
        assertEquals("sub-7-eng", next.getStringExtra("subjectID"));
    }

    @Test
    public void textbookPdfSwitchesAreSavedAndComeBackOnReload() throws Exception {
        Activity screen = module(1);
        View list = screen.findViewById(R.id.recyclerViewTextBookPdf);
        Ui.until(() -> count(list) == 2);
        assertTrue(checked(row(list, 0), R.id.btnSwitch));
        assertFalse(checked(row(list, 1), R.id.btnSwitch));
        row(list, 0).findViewById(R.id.btnSwitch).performClick();
        row(list, 1).findViewById(R.id.btnSwitch).performClick();
        save(screen, "Textbook PDF settings saved.");

        // A fresh instance of the same screen, built from the same intent, reloads from the
        // server, so the flipped switches prove the save persisted rather than lingering in the
        // adapter.
        Activity reload = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
        View again = reload.findViewById(R.id.recyclerViewTextBookPdf);
        Ui.until(() -> count(again) == 2);
        assertFalse(checked(row(again, 0), R.id.btnSwitch));
        assertTrue(checked(row(again, 1), R.id.btnSwitch));
    }

    @Test
    public void textbookSolutionsSaveBookVisibilityAndChapterAnswers() throws Exception {
        Activity screen = module(0);
        View list = screen.findViewById(R.id.recyclerViewTextBookName);
        Ui.until(() -> count(list) == 2);
        // The inline chapter list shows two chapters while the book has three (the dialog test
        // counts three), so the view-all link is shown.
        assertTrue(row(list, 0).findViewById(R.id.tx_viewAllChapter).isShown());
        assertEquals(2, count(row(list, 0).findViewById(R.id.recyclerViewChapterName)));
        // The book switch turns visibility off; the two chapter checkboxes are toggled inline, and
        // the third chapter is not in the inline list.
        row(list, 0).findViewById(R.id.btnSwitch).performClick();
        row(row(list, 0).findViewById(R.id.recyclerViewChapterName), 0).findViewById(R.id.chkSelected).performClick();
        row(row(list, 0).findViewById(R.id.recyclerViewChapterName), 1).findViewById(R.id.chkSelected).performClick();
        // The second book's row carries its own checkbox, used for its single chapter.
        row(list, 1).findViewById(R.id.chkSelected).performClick();
        save(screen, "Textbook solution settings saved.");

        JsonObject book = seed("textbooks", "TextBookID", "tb-6m-1");
        assertFalse(book.get("IsTextbookVisible").getAsBoolean());
        assertEquals("[false,true,false]", answers(book));
        assertEquals("[true]", answers(seed("textbooks", "TextBookID", "tb-6m-2")));
    }

    @Test
    public void aLaterTextbookWithoutChaptersKeepsTheOthersListedAndSaveShown() throws Exception {
        // deepCopy keeps the new book separate from the seeded tb-6m-2 object it is cloned from.
        JsonObject book = seed("textbooks", "TextBookID", "tb-6m-2").deepCopy();
        book.addProperty("TextBookID", "tb-6m-3");
        // An empty Chapters array gives a book with nothing to list, appended after the two
        // existing books.
        book.add("Chapters", new JsonArray());
        server.state().getAsJsonArray("textbooks").add(book);
        Activity screen = module(0);
        View list = screen.findViewById(R.id.recyclerViewTextBookName);
        Ui.until(() -> count(list) == 3);
        assertTrue(Ui.texts(row(list, 0)).contains("Book 1: Mathematics For Class 6"));
        assertTrue(Ui.texts(row(list, 1)).contains("Book 2: Exemplar Problems In Mathematics 6"));
        // Even with a chapterless book last, the screen keeps the no-data text hidden and the save
        // button shown.
        assertFalse(screen.findViewById(R.id.tx_no_data_found).isShown());
        assertTrue(screen.findViewById(R.id.tx_save).isShown());
    }

    private static String answers(JsonObject book) {
        List<Boolean> out = new ArrayList<>();
        book.getAsJsonArray("Chapters").forEach(c -> out.add(((JsonObject) c).get("ShowAnswers").getAsBoolean()));
        // List.toString gives "[true, false]"; removing spaces yields the compact "[true,false]"
        // the assertions compare.
        return out.toString().replace(" ", "");
    }

    @Test
    public void textbookChaptersViewAllDialogSelectsAllAndItsResultReplacesTheList() throws Exception {
        Activity screen = module(0);
        View list = screen.findViewById(R.id.recyclerViewTextBookName);
        Ui.until(() -> count(list) == 2);
        row(list, 0).findViewById(R.id.tx_viewAllChapter).performClick();
        viewAll(screen, TextBookSolutionDailogActivity.class, dialog -> {
            assertEquals(3, count(dialog.findViewById(R.id.recycleViewDailogChapterList)));
            dialog.findViewById(R.id.tx_selectAll).performClick();
            // Searching the decor view finds the first chapter checkbox in the dialog.
            assertTrue(checked(dialog.getWindow().getDecorView(), R.id.checkboxSelected));
        });
        // The dialog's result replaced the book's chapter selection, so the book row's checkbox is
        // now checked.
        assertTrue(checked(row(list, 0), R.id.chkSelected));
        save(screen, "Textbook solution settings saved.");
        assertEquals("[true,true,true]", answers(seed("textbooks", "TextBookID", "tb-6m-1")));
    }

    @Test
    public void previousPapersAreListedByYearAndTheirAnswersSaved() throws Exception {
        Activity screen = module(4);
        View list = screen.findViewById(R.id.recyclerViewpreviousPaper);
        Ui.until(() -> count(list) == 2);
        assertTrue(Ui.texts(row(list, 0)).contains("Year-2025"));
        // Row 1's papers have no view-all link, so they are toggled with the row's own checkbox.
        assertFalse(row(list, 1).findViewById(R.id.tx_viewAllChapter).isShown());
        row(list, 1).findViewById(R.id.chkSelected).performClick();
        row(list, 0).findViewById(R.id.tx_viewAllChapter).performClick();
        viewAll(screen, PaperYearSloveDailogActvity.class, dialog -> {
            View sets = dialog.findViewById(R.id.recycleViewDailogChapterList);
            assertEquals(3, count(sets));
            dialog.findViewById(R.id.tx_selectAll).performClick();
            // Select all, then unchecking set 0, leaves set 0 false and the other two sets true,
            // as the server assertions below expect.
            row(sets, 0).findViewById(R.id.chkChildSelct).performClick();
        });
        save(screen, "Paper set settings saved.");
        assertFalse(seed("papersets", "PaperSetID", "ps-6m-2025-1").get("IsShowAnswer").getAsBoolean());
        assertTrue(seed("papersets", "PaperSetID", "ps-6m-2025-3").get("IsShowAnswer").getAsBoolean());
        assertTrue(seed("papersets", "PaperSetID", "ps-6m-2024-1").get("IsShowAnswer").getAsBoolean());
    }

    @Test
    public void solutionsAndPapersOfASubjectWithNothingStoredSayNoDataAndHideSave() throws Exception {
        // Rows 0 and 4 with pick 1; each pass logs in again through module.
        for (int moduleRow : new int[] {0, 4}) {
            Activity screen = module(moduleRow, 1);
            // Class 7 English has no textbooks or paper sets stored for these modules.
            Ui.until(() -> screen.findViewById(R.id.tx_no_data_found).isShown());
            assertTrue(screen.findViewById(R.id.tx_no_data_found).isShown());
            assertFalse(screen.findViewById(R.id.tx_save).isShown());
        }
    }

    @Test
    public void aPaperSaveThatNeverReachesTheServerSaysSo() throws Exception {
        Activity screen = module(4);
        // The list must load before the server stops, so that only the save request fails.
        Ui.until(() -> count(screen.findViewById(R.id.recyclerViewpreviousPaper)) == 2);
        server.stop();
        screen.findViewById(R.id.tx_save).performClick();
        Ui.until(() -> Ui.snackbar(screen) != null);
        // A failed request shows the generic something_wrong string instead of a success message.
        assertEquals(screen.getString(R.string.something_wrong), Ui.snackbar(screen));
    }

    @Test
    public void questionBankChaptersAreSavedWithSelectAll() throws Exception {
        Activity screen = module(3);
        View list = screen.findViewById(R.id.recyclerViewQuestionBankModule);
        Ui.until(() -> count(list) == 3);
        // The select-all box starts unchecked.
        assertFalse(checked(screen.getWindow().getDecorView(), R.id.checkboxSelectAll));
        screen.findViewById(R.id.checkboxSelectAll).performClick();
        Ui.settle();
        assertTrue(checked(row(list, 1), R.id.chkSelected));
        // Unchecking one chapter after select all also clears the select-all box.
        row(list, 2).findViewById(R.id.chkSelected).performClick();
        assertFalse(checked(row(list, 2), R.id.chkSelected));
        assertFalse(checked(screen.getWindow().getDecorView(), R.id.checkboxSelectAll));
        save(screen, "Question bank settings saved.");
        // Chapter 2 stays shown from select all, while chapter 3 was unchecked and is stored as
        // hidden.
        assertTrue(seed("questionbank", "ChapterID", "ch-6m-2").get("ShowInAppStatus").getAsBoolean());
        assertFalse(seed("questionbank", "ChapterID", "ch-6m-3").get("ShowInAppStatus").getAsBoolean());
    }
}
