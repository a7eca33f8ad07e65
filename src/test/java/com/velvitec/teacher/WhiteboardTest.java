package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velvitec.teacher.activity.WhiteboardAndNotesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ndn.Forwarder;
import standin.server.StandInServer;

/** Whiteboard and notes (jobs 41-43), from the dashboard, with the NDN forwarder stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WhiteboardTest {
    private StandInServer server;
    private Forwarder forwarder;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        server = Ui.startServer(0);
        forwarder = Forwarder.start(0);
        System.setProperty("teacher.ndn.port", String.valueOf(forwarder.port()));
    }

    @After
    public void tearDown() {
        server.stop();
        forwarder.stop();
    }

    private static WhiteboardAndNotesActivity openWhiteboard() throws Exception {
        Activity main = Ui.logIn();
        main.findViewById(R.id.cardView_examAutomation).findViewById(R.id.rr_examAutomation).performClick();
        return (WhiteboardAndNotesActivity) Ui.next(main);
    }

    private static View board(Activity activity) {
        return activity.findViewById(R.id.drawingview_canvas);
    }

    /** Drags a finger across the board, from (x1, y1) to (x2, y2) in fractions of its size. */
    private static void stroke(View board, float x1, float y1, float x2, float y2) {
        int w = board.getWidth(), h = board.getHeight();
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
        for (int i = 1; i <= 10; i++) {
            float x = x1 + (x2 - x1) * i / 10, y = y1 + (y2 - y1) * i / 10;
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x * w, y * h, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
    }

    /** The colour the board shows at (x, y), in fractions of its size. */
    private static int pixel(View board, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (x * board.getWidth()), (int) (y * board.getHeight()));
    }

    @Test
    public void drawChangeColourEraseUndoAndClear() throws Exception {
        WhiteboardAndNotesActivity activity = openWhiteboard();
        View board = board(activity);
        assertEquals(Color.WHITE, pixel(board, 0.5f, 0.25f));

        stroke(board, 0.1f, 0.25f, 0.9f, 0.25f);
        assertEquals(Color.BLACK, pixel(board, 0.5f, 0.25f));

        activity.findViewById(R.id.button_color).performClick();
        stroke(board, 0.1f, 0.5f, 0.9f, 0.5f);
        assertEquals(Color.RED, pixel(board, 0.5f, 0.5f));

        activity.findViewById(R.id.button_eraser).performClick();
        stroke(board, 0.3f, 0.1f, 0.3f, 0.9f);
        assertEquals(Color.WHITE, pixel(board, 0.3f, 0.25f));

        activity.findViewById(R.id.button_undo).performClick();
        assertEquals(Color.BLACK, pixel(board, 0.3f, 0.25f));
        activity.findViewById(R.id.button_undo).performClick();
        assertEquals(Color.WHITE, pixel(board, 0.5f, 0.5f));
        assertEquals(Color.BLACK, pixel(board, 0.5f, 0.25f));

        activity.findViewById(R.id.button_clear).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, pixel(board, 0.5f, 0.25f));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void twoWhiteboardsSeeEachOthersStrokes() throws Exception {
        WhiteboardAndNotesActivity mine = openWhiteboard();
        WhiteboardAndNotesActivity other = Robolectric.buildActivity(WhiteboardAndNotesActivity.class).setup().get();

        stroke(board(mine), 0.1f, 0.25f, 0.9f, 0.25f);
        Ui.until(() -> pixel(board(other), 0.5f, 0.25f) == Color.BLACK);
        assertEquals(Color.BLACK, pixel(board(other), 0.5f, 0.25f));

        other.findViewById(R.id.button_color).performClick();
        stroke(board(other), 0.5f, 0.1f, 0.5f, 0.9f);
        Ui.until(() -> pixel(board(mine), 0.5f, 0.6f) == Color.RED);
        assertEquals(Color.RED, pixel(board(mine), 0.5f, 0.6f));
    }
}
