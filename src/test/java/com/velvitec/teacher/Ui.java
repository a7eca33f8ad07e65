package com.velvitec.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.teacher.utility.Preference;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** What the tests and the start share: the server stand-in, the launcher, and reading a screen. */
public final class Ui {
    private Ui() {
    }

    /** Starts the server stand-in on a free port (or the given one) and points the app at it. */
    public static StandInServer startServer(int port) throws Exception {
        StandInServer server = StandInServer.start(port);
        System.setProperty("teacher.api.url", server.url());
        return server;
    }

    /** Launches the manifest's launcher activity, as the home screen would. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers when the process starts, Robolectric only on first use:
        // WorkManager's start-up provider and Picasso's are created here, as the process start would.
        for (String authority : new String[] {"com.velvitec.teacher.androidx-startup", "com.velvitec.teacher.com.squareup.picasso"}) {
            context.getContentResolver().acquireContentProviderClient(authority).close();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Idles the main looper until the condition holds (Retrofit answers on it), at most 20 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > deadline) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Lets replies in flight arrive. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    /** The activity the app started last from this one, created and shown. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The texts the activity's screen shows, trimmed. */
    public static List<String> shown(Activity activity) {
        List<String> out = new ArrayList<>();
        for (String text : texts(activity.getWindow().getDecorView())) {
            out.add(text.trim());
        }
        return out;
    }

    /** The text of a TextView of the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row i of a RecyclerView, laid out by hand: Robolectric draws no frames. */
    public static View row(View root, int recyclerId, int i) {
        RecyclerView recycler = root.findViewById(recyclerId);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Answers the dialog on screen with its positive button. */
    public static void yes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar the screen shows, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Logs in through the login screen with the seed's teacher and returns the screen that opens. */
    public static Activity logIn() throws Exception {
        Activity login = launch();
        ((TextView) login.findViewById(R.id.etEmail)).setText(TEACHER);
        ((TextView) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        until(login::isFinishing);
        return next(login);
    }

    public static final String TEACHER = "teacher@greenvalley.test";
    public static final String PASSWORD = "teach1234";

    /** Clears the stored session, as a fresh install has none. */
    public static void freshInstall() {
        Preference.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
    }
}
