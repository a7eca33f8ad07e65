/*
 * Runs the sign-in flows and the dashboard shell from a fresh install against a local server,
 * whose state the tests read and change directly. Each test starts its own server and stops it
 * afterwards. The tests cover login success and refusal, a stored session that skips the login
 * screen, the forgotten-password path through OTP and reset, the role-based dashboard cards, the
 * maintenance cover, the upgrade prompt and logout. Waits go through Ui.until when a server reply
 * is needed, and through Ui.settle when only the form's own checks run.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velvitec.teacher.activity.ForgetPasswordActivity;
import com.velvitec.teacher.activity.LoginActivity;
import com.velvitec.teacher.activity.OtpActivity;
import com.velvitec.teacher.activity.ResetPasswordPasswordActvity;
import com.velvitec.teacher.activity.TermsWebViewActivity;
import com.velvitec.teacher.attendance.AttendenceActivity;
import com.velvitec.teacher.homework.HomeWorkAssignListActivity;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.Reply;
import standin.server.StandInServer;

/** Sign-in and the app shell, from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A new server for each test, so changes to its state such as routes, maintenance mode or the
     * teacher's role never carry over to the next test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        server = Ui.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String otp() {
        // Reads the OTP the server last issued for the teacher; this fails with an exception if
        // none has been issued yet.
        return server.state().getAsJsonObject("otps").get(Ui.TEACHER).getAsString();
    }


    @Test
    public void startShowsTheLoginForm() throws Exception {
        Activity start = Ui.launch();
        assertTrue(start instanceof LoginActivity);
        assertTrue(start.findViewById(R.id.etEmail).isShown());
        assertTrue(start.findViewById(R.id.etPassword).isShown());
        assertTrue(start.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void logInOpensTheDashboardAndAStoredSessionSkipsTheLogin() throws Exception {
        Activity main = Ui.logIn();
        assertTrue(main instanceof MainActivity);
        Preference preference = Preference.getInstance(main);
        // The academic year, role and profile fields all come from the server's reply and are
        // stored in Preference.
        assertEquals("y0a1c2d3-0000-4000-8000-000000002026", preference.getAcademicYearID());
        assertEquals("2", preference.getUserRegisteredFor());
        assertEquals("Asha Rao", Ui.text(main, R.id.tx_userName));
        assertEquals(Ui.TEACHER, Ui.text(main, R.id.tx_userEmail));

        Activity again = Ui.launch();
        // A second launch with a stored session finishes at once and hands over to MainActivity
        // instead of showing the form.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginIsRefusedWithTheServersReasonOrTheFormsRules() throws Exception {
        Activity login = Ui.launch();
        ((TextView) login.findViewById(R.id.etEmail)).setText(Ui.TEACHER);
        ((TextView) login.findViewById(R.id.etPassword)).setText("wrong-password");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.until(() -> "The user name or password is incorrect.".equals(Ui.snackbar(login)));
        assertEquals("The user name or password is incorrect.", Ui.snackbar(login));
        // This passes if either no session header was saved or the login screen stayed open.
        assertFalse(Preference.getInstance(login).getHeader() != null && login.isFinishing());

        ((TextView) login.findViewById(R.id.etEmail)).setText("not-an-email");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.settle();
        assertEquals(login.getString(R.string.email_invalid), Ui.snackbar(login));

        ((TextView) login.findViewById(R.id.etEmail)).setText(Ui.TEACHER);
        ((TextView) login.findViewById(R.id.etPassword)).setText("short");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.settle();
        assertEquals(login.getString(R.string.password_less_six), Ui.snackbar(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoginWhoseDetailsFailSaysSoAndTheNextStartStillAsksToLogIn() throws Exception {
        // The login itself goes through, but the follow-up details call fails with a 500.
        server.route("api/account/userdetails", r -> Reply.status(500, StandInServer.error("Down")));
        Activity login = Ui.launch();
        ((TextView) login.findViewById(R.id.etEmail)).setText(Ui.TEACHER);
        ((TextView) login.findViewById(R.id.etPassword)).setText(Ui.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Ui.until(() -> Ui.snackbar(login) != null);
        assertEquals(login.getString(R.string.something_wrong), Ui.snackbar(login));
        assertFalse(login.isFinishing());

        // Because the details call failed, no session was kept, and the next start shows the login
        // form again.
        Activity again = Ui.launch();
        assertTrue(again instanceof LoginActivity);
        assertFalse(again.isFinishing());
    }

    @Test
    public void termsOpenInTheirOwnScreen() throws Exception {
        Activity login = Ui.launch();
        login.findViewById(R.id.tv_terms).performClick();
        Activity terms = Ui.next(login);
        assertTrue(terms instanceof TermsWebViewActivity);
    }

    @Test
    public void forgottenPasswordIsResetThroughTheOtpAndLogsIn() throws Exception {
        Activity login = Ui.launch();
        login.findViewById(R.id.tvForgot).performClick();
        Activity forget = Ui.next(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        ((TextView) forget.findViewById(R.id.etEmail)).setText(Ui.TEACHER);
        forget.findViewById(R.id.btnrequestOtp).performClick();
        // The forget screen closes once the OTP request succeeds, and the OTP screen comes next.
        Ui.until(forget::isFinishing);
        Activity otpScreen = Ui.next(forget);
        assertTrue(otpScreen instanceof OtpActivity);
        String first = otp();

        // resend waits for the timer; then it makes a new OTP, and only that one is accepted
        assertFalse(otpScreen.findViewById(R.id.tvResendOtp).isEnabled());
        // Moves the main looper's clock 61 seconds ahead so the resend timer runs out without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(otpScreen.findViewById(R.id.tvResendOtp).isEnabled());
        otpScreen.findViewById(R.id.tvResendOtp).performClick();
        // Waits until the server has issued a different OTP, proving that the resend made a new
        // one.
        Ui.until(() -> !first.equals(otp()));
        ((TextView) otpScreen.findViewById(R.id.pin_hidden_edittext)).setText(first.equals("000000") ? "111111" : "000000");
        Ui.until(() -> Ui.snackbar(otpScreen) != null);
        assertEquals("The OTP is not valid.", Ui.snackbar(otpScreen));
        ((TextView) otpScreen.findViewById(R.id.pin_hidden_edittext)).setText(otp());
        Ui.until(otpScreen::isFinishing);
        Activity reset = Ui.next(otpScreen);
        assertTrue(reset instanceof ResetPasswordPasswordActvity);

        ((TextView) reset.findViewById(R.id.etPassword)).setText("newpass123");
        ((TextView) reset.findViewById(R.id.etConfirmPassword)).setText("newpass123");
        reset.findViewById(R.id.btnChangePassword).performClick();
        Ui.until(reset::isFinishing);
        assertTrue(Ui.next(reset) instanceof MainActivity);
        // The new password is stored on the server, and the app logs straight in with it.
        assertEquals("newpass123", server.state().getAsJsonArray("teachers").get(0).getAsJsonObject().get("Password").getAsString());
        Preference preference = Preference.getInstance(reset);
        assertEquals("y0a1c2d3-0000-4000-8000-000000002026", preference.getAcademicYearID());
        assertEquals("6", preference.getClassIdFrom());
        assertEquals("2", preference.getUserRegisteredFor());
    }

    @Test
    public void unknownEmailGetsNoOtp() throws Exception {
        // Built directly rather than reached from the login screen, since only the request for an
        // unknown email is under test.
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((TextView) forget.findViewById(R.id.etEmail)).setText("nobody@greenvalley.test");
        forget.findViewById(R.id.btnrequestOtp).performClick();
        Ui.until(() -> Ui.snackbar(forget) != null);
        assertEquals(forget.getString(R.string.un_registeruser), Ui.snackbar(forget));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void newPasswordMustFollowTheRules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordPasswordActvity.class)
                .putExtra(Constants.OTP_EMAIL, Ui.TEACHER).putExtra(Constants.SUBMIT_OTP, "123456");
        Activity reset = Robolectric.buildActivity(ResetPasswordPasswordActvity.class, intent).setup().get();
        ((TextView) reset.findViewById(R.id.etPassword)).setText("newpass123");
        ((TextView) reset.findViewById(R.id.etConfirmPassword)).setText("newpass124");
        reset.findViewById(R.id.btnChangePassword).performClick();
        Ui.settle();
        assertEquals(reset.getString(R.string.password_doesnt_match), Ui.snackbar(reset));
        // The refused reset leaves the server's stored password unchanged.
        assertEquals(Ui.PASSWORD, server.state().getAsJsonArray("teachers").get(0).getAsJsonObject().get("Password").getAsString());
    }

    @Test
    public void dashboardShowsTheCardsOfTheRoleAndOpensTheirScreens() throws Exception {
        Activity main = Ui.logIn();
        // The video card appears only once the role is known, so the test waits for it before
        // checking it.
        Ui.until(() -> main.findViewById(R.id.cardviewAddVideo).isShown());
        assertTrue(main.findViewById(R.id.cardviewAddVideo).isShown());
        assertTrue(main.findViewById(R.id.cardView_masterSetting).isShown());
        main.findViewById(R.id.rr_homeworkAssignment).performClick();
        assertEquals(HomeWorkAssignListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rr_attendace).performClick();
        assertEquals(AttendenceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roleThreeHidesVideoAndSettings() throws Exception {
        // The teacher's role is changed on the server before login, so the dashboard lays out the
        // role-3 cards from the start.
        server.state().getAsJsonArray("teachers").get(0).getAsJsonObject().addProperty("UserRegisteredFor", 3);
        Activity main = Ui.logIn();
        Ui.settle();
        assertFalse(main.findViewById(R.id.cardviewAddVideo).isShown());
        assertFalse(main.findViewById(R.id.cardView_masterSetting).isShown());
        assertFalse(main.findViewById(R.id.cardView_adavnceSetting).isShown());
        assertTrue(main.findViewById(R.id.cardviewAttendence).isShown());
    }

    @Test
    public void maintenanceCoversTheLoginWithTheServersText() throws Exception {
        // Turns on maintenance mode with a message, which the login screen shows in place of the
        // form.
        server.setMaintenance(true, "Back at six o'clock.");
        Activity login = Ui.launch();
        Ui.until(() -> login.findViewById(R.id.maintenance_layout).isShown());
        assertEquals(View.VISIBLE, login.findViewById(R.id.maintenance_layout).getVisibility());
        assertEquals("Back at six o'clock.", Ui.text(login, R.id.maintenanceText));
    }

    @Test
    public void newerServerVersionAsksToUpgrade() throws Exception {
        // The server reports teacher version 62, and the test expects the dashboard to answer with
        // the update dialog.
        server.setTeacherVersion(62);
        Activity main = Ui.logIn();
        Ui.until(() -> upgradeAsked(main));
        assertTrue(upgradeAsked(main));
    }

    private static boolean upgradeAsked(Activity main) {
        // Scans every dialog shown during the test and takes only one that is still showing.
        // String.valueOf turns a missing message into the text "null", so such a dialog never
        // matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && main.getString(R.string.new_update_message)
                    .equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() throws Exception {
        Activity main = Ui.logIn();
        main.findViewById(R.id.rr_logout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen stays
        // behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored session is cleared at the moment logout is tapped.
        assertFalse(Preference.getInstance(main).isLoggedIn());
    }
}
