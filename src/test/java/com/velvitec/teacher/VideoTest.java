/*
 * Drives the video screens end to end against a local server started fresh for each test. Each
 * test logs in, walks the filter screen's four pickers through the bottom-sheet lists and then
 * acts on the list screen. It checks both what the screen shows and what the server's JSON state
 * holds afterwards. The tall screen qualifier lets most rows of the nested lists get laid out, so
 * their view holders can be found. The add and edit forms hand their result back by hand, since
 * Robolectric does not deliver activity results itself.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvitec.teacher.activity.AddEditVideoActivity;
import com.velvitec.teacher.activity.VideoFilterActivity;
import com.velvitec.teacher.activity.VideoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

/** Videos, from the dashboard's video card against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class VideoTest {
    /**
     * Started on a free port per test and read back through state() to check what the app saved.
     */
    private StandInServer server;
    /**
     * Kept between videos() and show() so a test can go back from the list and tap "show videos"
     * again with the same picks.
     */
    private VideoFilterActivity filter;

    @Before
    public void setUp() throws Exception {
        // Clears any stored session first, so Ui.logIn() always meets the login screen rather than
        // a logged-in dashboard.
        Ui.freshInstall();
        server = Ui.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in, taps the video card and returns the filter screen with its classes loaded. */
    private VideoFilterActivity filter() throws Exception {
        Activity main = Ui.logIn();
        // The dashboard fills in after a server reply, so the click waits until the add-video card
        // is shown.
        Ui.until(() -> main.findViewById(R.id.cardviewAddVideo).isShown());
        main.findViewById(R.id.rr_video).performClick();
        VideoFilterActivity filter = (VideoFilterActivity) Ui.next(main);
        Ui.settle();
        return filter;
    }

    /** Taps a picker row and, in the sheet it opens, the entry with this text. */
    private static void pick(Activity screen, int row, String entry) throws Exception {
        screen.findViewById(row).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerViewSubject);
        // The sheet's list is filled by a server reply after it opens, so the lookup waits until
        // it has at least one entry.
        Ui.until(() -> list.getAdapter().getItemCount() > 0);
        item(list, entry).performClick();
        Ui.settle();
    }

    /** The row of a list that shows this text. */
    private static View item(RecyclerView list, String text) throws Exception {
        Ui.settle();
        // Walks adapter positions and skips rows with no view holder, which are rows not laid out
        // yet; only laid-out rows can match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Ui.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // Lists every text the list shows, so a failure tells which entries were there instead.
        throw new AssertionError(text + " not in " + Ui.texts(list));
    }

    /** Picks Class 6 / Mathematics / Knowing Our Numbers / Comparing Numbers and shows the videos. */
    private VideoListActivity videos() throws Exception {
        filter = filter();
        pick(filter, R.id.rrClass, "Class 6");
        pick(filter, R.id.rrSubject, "Mathematics");
        pick(filter, R.id.rrChapter, "Knowing Our Numbers");
        pick(filter, R.id.rrTopic, "Comparing Numbers");
        return show();
    }

    /** Taps "show videos" on the filter screen and returns the list screen it opens. */
    private VideoListActivity show() throws Exception {
        filter.findViewById(R.id.btnShowVideo).performClick();
        // Opening the list screen follows a server reply, so this waits on the filter's peek,
        // which leaves the intent in place for Ui.next to take.
        Ui.until(() -> shadowOf(filter).peekNextStartedActivity() != null);
        VideoListActivity list = (VideoListActivity) Ui.next(filter);
        Ui.settle();
        return list;
    }


    private static RecyclerView groups(Activity list) {
        return list.findViewById(R.id.recyclerViewVideo1);
    }

    private JsonObject video(String title) {
        // Returns the first video in the server state whose stored title matches exactly, or null
        // when none does; the delete test relies on the null.
        for (var v : server.state().getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("VideoTitle").getAsString().equals(title)) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the "more" icon of a video row of the list screen. */
    private static void more(Activity list, String group, String title) throws Exception {
        RecyclerView videos = item(groups(list), group).findViewById(R.id.recyclerViewChapterName);
        item(videos, title).findViewById(R.id.imgMore).performClick();
    }

    /** Hands the form's result back to the list screen, as the system does when the form finishes. */
    private static void returnResult(VideoListActivity list, AddEditVideoActivity form) throws Exception {
        // idleFor moves the looper clock on by 100 ms each turn, so tasks the form posts with a
        // delay come due; plain idling would only run tasks already due, and the form might never
        // finish.
        Ui.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.isFinishing();
        });
        // Robolectric does not call onActivityResult itself, so the form's result code and intent
        // are fed to the list through the intent it started for a result.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Ui.settle();
    }

    @Test
    public void listsTheGroupsOfTheChapterAndRePicksInsideTheList() throws Exception {
        VideoListActivity list = videos();
        List<String> texts = Ui.shown(list);
        // The group rows show at most two videos before "View All Videos", as the dialog check
        // below bears out: Numbers Made Easy shows two here and three in the dialog.
        assertEquals(List.of("Videos", "Save", "Class 6", "Mathematics", "Knowing Our Numbers", "Comparing Numbers",
                "Green Valley School Videos", "+ Add Video", "Which Number Is Bigger?",
                "Numbers Made Easy", "Counting To A Crore", "Ascending Order", "View All Videos",
                "Maths In Minutes", "Place Value In A Minute"), texts);

        item(groups(list), "Numbers Made Easy").findViewById(R.id.tx_viewAllChapter).performClick();
        Ui.settle();
        assertEquals(List.of("Counting To A Crore", "Ascending Order", "Descending Order"),
                Ui.texts(ShadowDialog.getLatestDialog().findViewById(R.id.recycleViewDailogChapterList)));
        ShadowDialog.getLatestDialog().dismiss();

        // Re-picking the class clears the later picks, so the subject row falls back to "Select
        // subject"; saving in that state must show no snackbar.
        pick(list, R.id.rr_class, "Class 6");
        assertEquals("Select subject", ((TextView) list.findViewById(R.id.tx_select_subject)).getText().toString());
        list.findViewById(R.id.tx_save).performClick();
        Ui.settle();
        assertNull(Ui.snackbar(list));
        pick(list, R.id.rr_subject, "Mathematics");
        // Picking a chapter without a topic leaves the topic at "All topics" and reloads the
        // groups for the new chapter.
        pick(list, R.id.rrChapter, "Whole Numbers");
        Ui.until(() -> Ui.shown(list).contains("Walking The Number Line"));
        assertTrue(Ui.shown(list).contains("Walking The Number Line"));
        assertFalse(Ui.shown(list).contains("Counting To A Crore"));
        assertEquals("All topics", Ui.text(list, R.id.tvTopic));

        item(groups(list), "Green Valley School Videos").findViewById(R.id.txtAddVideo).performClick();
        AddEditVideoActivity form = (AddEditVideoActivity) Ui.next(list);
        ((TextView) form.findViewById(R.id.etVideoIndex)).setText("1");
        ((TextView) form.findViewById(R.id.etVideTitle)).setText("Adding on the line");
        ((TextView) form.findViewById(R.id.etVideoUrl)).setText("https://videos.greenvalley.test/line");
        form.findViewById(R.id.btnAddVideo).performClick();
        returnResult(list, form);
        JsonObject saved = video("Adding on the line");
        // The saved chapter and topic ids follow the picks made inside the list, not the ones
        // first made on the filter screen.
        assertEquals(List.of("ch-6m-2", "00000000-0000-0000-0000-000000000000"),
                List.of(saved.get("ChapterID").getAsString(), saved.get("TopicID").getAsString()));
        // The list shows titles in title case, so "Adding on the line" as typed appears as "Adding
        // On The Line".
        assertTrue(Ui.shown(list).containsAll(List.of("Adding On The Line", "Walking The Number Line")));
    }

    @Test
    public void showInAppStatesAreSavedAndComeBackOnReload() throws Exception {
        VideoListActivity list = videos();
        // Each tap flips one group's switch. After the reload, Numbers Made Easy is off and Maths
        // In Minutes is on, so they started on and off. Green Valley, left alone, stays on.
        item(groups(list), "Numbers Made Easy").findViewById(R.id.btnSwitch).performClick();
        item(groups(list), "Maths In Minutes").findViewById(R.id.btnSwitch).performClick();
        list.findViewById(R.id.tx_save).performClick();
        Ui.until(() -> Ui.snackbar(list) != null);
        assertEquals("Successfully updated.", Ui.snackbar(list));

        // Back finishes the list, and show() reopens it from the same filter screen, so the states
        // below come from a fresh server load.
        list.findViewById(R.id.im_back).performClick();
        VideoListActivity reloaded = show();
        assertFalse(((Checkable) item(groups(reloaded), "Numbers Made Easy").findViewById(R.id.btnSwitch)).isChecked());
        assertTrue(((Checkable) item(groups(reloaded), "Maths In Minutes").findViewById(R.id.btnSwitch)).isChecked());
        assertTrue(((Checkable) item(groups(reloaded), "Green Valley School Videos").findViewById(R.id.btnSwitch)).isChecked());
    }

    @Test
    public void addsAVideoAndTheListComesBackThroughTheResult() throws Exception {
        VideoListActivity list = videos();
        item(groups(list), "Green Valley School Videos").findViewById(R.id.txtAddVideo).performClick();
        AddEditVideoActivity form = (AddEditVideoActivity) Ui.next(list);
        ((TextView) form.findViewById(R.id.etVideoIndex)).setText("2");
        ((TextView) form.findViewById(R.id.etVideTitle)).setText("Reading big numbers");
        ((TextView) form.findViewById(R.id.etVideoUrl)).setText("https://videos.greenvalley.test/read");
        ((TextView) form.findViewById(R.id.etEnterDesc)).setText("Commas and periods");
        TextView tags = form.findViewById(R.id.etAddTags);
        // Each tag is typed and committed with Enter; the server stores them comma-joined in entry
        // order, as "reading,periods".
        for (String tag : new String[]{"reading", "periods"}) {
            tags.setText(tag);
            tags.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        form.findViewById(R.id.btnAddVideo).performClick();
        returnResult(list, form);

        // The snackbar is read from the form, which shows it before it finishes.
        assertEquals("Video inserted successfully", Ui.snackbar(form));
        JsonObject saved = video("Reading big numbers");
        assertEquals("reading,periods", saved.get("Keywords").getAsString());
        // The new video goes to the group whose add link was tapped, and to the chapter picked on
        // the filter screen.
        assertEquals("EA6B6A7A-9110-4CAD-AD21-95E9FF653C38", saved.get("VideoGroupID").getAsString());
        assertEquals("ch-6m-1", saved.get("ChapterID").getAsString());
        assertTrue(Ui.texts(item(groups(list), "Green Valley School Videos")).contains("Reading Big Numbers"));
    }

    @Test
    public void editFillsTheFormFromTheServerAndSavesTheUpdate() throws Exception {
        VideoListActivity list = videos();
        more(list, "Green Valley School Videos", "Which Number Is Bigger?");
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_editFeed).performClick();
        AddEditVideoActivity form = (AddEditVideoActivity) Ui.next(list);
        // The form fetches the video from the server after it opens, so the checks wait until the
        // description arrives.
        Ui.until(() -> ((TextView) form.findViewById(R.id.etEnterDesc)).length() > 0);
        List<String> texts = Ui.shown(form);
        assertTrue(texts.containsAll(List.of("Edit Video", "1", "Which number is bigger?", "Comparing by digits", "compare", "digits", "Update Video")));

        ((TextView) form.findViewById(R.id.etVideTitle)).setText("Which is bigger?");
        form.findViewById(R.id.btnAddVideo).performClick();
        returnResult(list, form);

        assertEquals("Video updated successfully", Ui.snackbar(form));
        JsonObject saved = video("Which is bigger?");
        // An update keeps the video's id and its keywords while only the title changes.
        assertEquals("vm-1", saved.get("VideoMasterID").getAsString());
        assertEquals("compare,digits", saved.get("Keywords").getAsString());
        assertTrue(Ui.shown(list).contains("Which Is Bigger?"));
    }

    @Test
    public void deleteAsksThenRemovesTheVideo() throws Exception {
        VideoListActivity list = videos();
        more(list, "Green Valley School Videos", "Which Number Is Bigger?");
        // The first tap opens a confirmation and the second confirms it; only then does the server
        // copy go.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_deletePost).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_deleteFeed).performClick();
        Ui.until(() -> Ui.snackbar(list) != null);
        assertEquals("Video deleted successfully", Ui.snackbar(list));
        // The server keeps the title as entered, while the list shows it in title case.
        assertNull(video("Which number is bigger?"));
        Ui.settle();
        assertFalse(Ui.shown(list).contains("Which Number Is Bigger?"));
    }

    @Test
    public void theFormRefusesEmptyFieldsAndABadUrl() throws Exception {
        VideoListActivity list = videos();
        item(groups(list), "Green Valley School Videos").findViewById(R.id.txtAddVideo).performClick();
        AddEditVideoActivity form = (AddEditVideoActivity) Ui.next(list);
        // Each click below runs before the entry for that round is typed. Clicks 1 to 3 meet the
        // empty index, title and url in turn. Click 4 meets "not a url", so each of the four
        // submissions is refused.
        int[] fields = {R.id.etVideoIndex, R.id.etVideTitle, R.id.etVideoUrl, R.id.etVideoUrl};
        String[] refusals = {"Please Enter Video Index", "Please Enter Video Title", "Please Enter Video Url", "Please Enter Valid Video Url"};
        String[] entries = {"3", "Big", "not a url", null};
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.btnAddVideo).performClick();
            Ui.settle();
            assertEquals(refusals[i], Ui.snackbar(form));
            if (entries[i] != null) {
                ((TextView) form.findViewById(fields[i])).setText(entries[i]);
            }
        }
        // The server still holds seven videos, so none of the refused submissions was saved.
        assertEquals(7, server.state().getAsJsonArray("videos").size());
    }

    @Test
    public void showVideosWaitsForAllFourPicksAndAnEarlierPickClearsTheLater() throws Exception {
        filter = filter();
        View show = filter.findViewById(R.id.btnShowVideo);
        pick(filter, R.id.rrClass, "Class 6");
        pick(filter, R.id.rrSubject, "Mathematics");
        pick(filter, R.id.rrChapter, "Knowing Our Numbers");
        // The button stays unclickable until the topic, the fourth pick, is made.
        assertFalse(show.isClickable());
        pick(filter, R.id.rrTopic, "Comparing Numbers");
        assertTrue(show.isClickable());
        pick(filter, R.id.rrClass, "Class 7");
        assertFalse(show.isClickable());
        // Skips the screen's first text and checks the four picker rows: the new class, with the
        // three later picks reset.
        assertEquals(List.of("Class 7", "Select subject", "Select chapter", "Select topic"), Ui.shown(filter).subList(1, 5));
        pick(filter, R.id.rrSubject, "English");
        filter.findViewById(R.id.rrChapter).performClick();
        // English for Class 7 has no chapters, so the chapter sheet shows a single "No data found"
        // row.
        assertEquals("No data found", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvName)).getText().toString());
    }
}
