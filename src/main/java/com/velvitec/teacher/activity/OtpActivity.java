/*
 * Runs the one-time-code screen: a count-down starts at once, and the user's digits go into a
 * hidden text field while six visible boxes only mirror them. Tapping any box moves focus back to
 * the hidden field. Each text change repaints the boxes and their underline views. Reaching six
 * characters builds the code and sends it for checking straight away; the submit button does the
 * same check by hand. The code is checked against the email from the launching intent, and a
 * correct code opens the password reset screen with both. A resend asks for a new code, clears the
 * boxes and restarts the count-down.
 */
package com.velvitec.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.pojo.rfotp.RfOtp;
import com.velvitec.teacher.retrofitcalling.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends BaseActvitity implements View.OnClickListener, View.OnFocusChangeListener,  View.OnKeyListener, TextWatcher {
    private EditText pin_one;
    private EditText pin_two;
    private EditText pin_three;
    private EditText pin_four;
    private EditText pin_five;
    private EditText pin_six;
    private View view_one;
    private View view_two;
    private View view_three;
    private View view_four;
    private View view_five;
    private View view_six;
    private Button btnSubmit;
    private String btnClick = "";
    private String screenEvent = "OTP Screen";
    private EditText mPinHiddenEditText;
    private boolean isRequestSetBy2;
    private boolean isRequestSetBy3;
    private boolean isRequestSetBy4;
    private boolean isRequestSetBy5;
    private boolean isRequestSetBy6;
    private boolean isOtp1Set;
    private boolean isOtp2Set;
    private boolean isOtp3Set;
    private boolean isOtp4Set;
    private boolean isOtp5Set;
    private boolean isOtp6Set;
    private String otp;
    private String email;
    private ProgressDialog dialog;

    private TextView tx_save;
    private TextView tvResendOtp;
    private TextView timer;
    private CountDownTimer countDownTimer;

    /**
     * Makes the view focusable, including in touch mode, before asking for focus, so the request
     * still works on a view whose touch-mode focus was turned off by the timer's finish. A null
     * view is ignored.
     */
    public static void setFocus(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * The calls must run in this order: inItHeader looks up tvResendOtp, and inItUi then attaches
     * the click listener to it. The boxes must also exist before setPINListeners wires them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        inItHeader();
        inItUi();
        setPINListeners();
    }

    /**
     * Stops the count-down so its tick and finish callbacks no longer write to views of a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void inItHeader() {
        tx_save = (TextView) findViewById(R.id.tx_save);
        ImageView imBack = (ImageView) findViewById(R.id.im_back);
        TextView txHeader = (TextView) findViewById(R.id.tx_header);
          tvResendOtp = (TextView) findViewById(R.id.tvResendOtp);
        timer = (TextView) findViewById(R.id.timer);
        imBack.setVisibility(View.VISIBLE);
        txHeader.setVisibility(View.GONE);
        tx_save.setVisibility(View.GONE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header is hidden when the caller passes isOnlyLogin as true, and shown otherwise; a
        // missing extra counts as false.
        if (getIntent().getBooleanExtra("isOnlyLogin", false)) {
            txHeader.setVisibility(View.INVISIBLE);
        } else {
            txHeader.setVisibility(View.VISIBLE);

        }
        // Starts the first 60-second window as soon as the screen opens.
        timerSend();

    }

    /**
     * Any running timer is cancelled first, so a resend never leaves two timers writing to the
     * same label.
     */
    private void timerSend() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down 60 seconds, ticking once per second.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                timer.setText("00:" + millisUntilFinished / 1000);
                // Whole seconds from 10 to 59 are shown as they are, for example 42000 ms gives
                // "00:42". Smaller values get a leading zero, for example 7000 ms gives "00:07".
                if (millisUntilFinished / 1000 < 60 && millisUntilFinished / 1000 > 9) {
                    timer.setText("00:" + millisUntilFinished / 1000);
                } else {
                    timer.setText("00:0" + millisUntilFinished / 1000);
                }
            }

            // When time runs out, resend becomes usable and the boxes can no longer take touch
            // focus. Tapping them then no longer routes focus to the hidden field. A successful
            // resend undoes both.
            public void onFinish() {
                timer.setText("Try Resend");
                tvResendOtp.setEnabled(true);
                tvResendOtp.setAlpha(1.0f);
                pin_one.setFocusableInTouchMode(false);
                pin_two.setFocusableInTouchMode(false);
                pin_three.setFocusableInTouchMode(false);
                pin_four.setFocusableInTouchMode(false);
                pin_five.setFocusableInTouchMode(false);
                pin_six.setFocusableInTouchMode(false);
            }


        }.start();
    }

    private void inItUi() {
        Intent intent = getIntent();
        if (intent != null) {
            email = intent.getStringExtra(Constants.OTP_EMAIL);
        }
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        pin_one = (EditText) findViewById(R.id.pin_one);
        pin_two = (EditText) findViewById(R.id.pin_two);
        pin_three = (EditText) findViewById(R.id.pin_three);
        pin_four = (EditText) findViewById(R.id.pin_four);
        pin_five = (EditText) findViewById(R.id.pin_five);
        pin_six = (EditText) findViewById(R.id.pin_six);
        mPinHiddenEditText = (EditText) findViewById(R.id.pin_hidden_edittext);
        view_one = (View) findViewById(R.id.view_one);
        view_two = (View) findViewById(R.id.view_two);
        view_three = (View) findViewById(R.id.view_three);
        view_four = (View) findViewById(R.id.view_four);
        view_five = (View) findViewById(R.id.view_five);
        view_six = (View) findViewById(R.id.view_six);
        // The keyboard is opened for the hidden field, not for the visible boxes, because all
        // typing goes into that one field.
        pin_one.setCursorVisible(true);
        Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
        btnSubmit.setOnClickListener(this);
        tvResendOtp.setOnClickListener(this);
    }

    /**
     * The hidden field carries the text watcher and key listener. Each visible box only redirects
     * its focus, so the input always lands in one place.
     */
    private void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);
        mPinHiddenEditText.setOnKeyListener(this);

        pin_one.setOnFocusChangeListener(this);
        pin_two.setOnFocusChangeListener(this);
        pin_three.setOnFocusChangeListener(this);
        pin_four.setOnFocusChangeListener(this);
        pin_five.setOnFocusChangeListener(this);
        pin_six.setOnFocusChangeListener(this);

        pin_one.requestFocus();
        // Listen pin code key event if user input pin number use keyboard.
        pin_one.setOnKeyListener(this);
        pin_two.setOnKeyListener(this);
        pin_three.setOnKeyListener(this);
        pin_four.setOnKeyListener(this);
        pin_five.setOnKeyListener(this);
        pin_six.setOnKeyListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                btnClick = "otp";
                // The otp field is set only while the hidden field holds six characters, so
                // a shorter entry is rejected here.
                if (otp != null && otp.length() == 6) {
                    if (Utility.checkInternetConnection(OtpActivity.this))
                        verifyOtp(email, otp);
                    else
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));

                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.enter_otp));
                }
                break;
            // The keyboard is hidden first so the progress dialog and any error snackbar are not
            // covered.
            case R.id.tvResendOtp:
                btnClick = "resendOtp";
                Utility.hideKeyboard(OtpActivity.this);
                if (Utility.checkInternetConnection(OtpActivity.this))
                    sendOtp(email);
                else
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));

                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {

            case R.id.pin_one:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    pin_one.setInputType(InputType.TYPE_CLASS_NUMBER);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }
                break;

            case R.id.pin_two:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }
                break;

            case R.id.pin_three:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }
                break;

            case R.id.pin_four:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }
                break;
            case R.id.pin_five:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }
                break;
            case R.id.pin_six:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    Utility.showSoftKeyboard(OtpActivity.this, mPinHiddenEditText);
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        view_one.setBackground(getResources().getDrawable(R.color.light_grey));
        view_two.setBackground(getResources().getDrawable(R.color.light_grey));
        view_three.setBackground(getResources().getDrawable(R.color.light_grey));
        view_four.setBackground(getResources().getDrawable(R.color.light_grey));
        view_five.setBackground(getResources().getDrawable(R.color.light_grey));
        view_six.setBackground(getResources().getDrawable(R.color.light_grey));
        Log.e("isVerify"," inside onTextChanged");
        // The stored code is cleared on every change and set again only in the six-character
        // branch. A shorter text, or one longer than six, which matches no branch, leaves submit
        // rejecting the entry.
        otp = null;
        if (s.length() == 0) {
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.light_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            // For empty text only the first box is cleared here; the other boxes were already
            // cleared when the text shrank through the shorter lengths.
            pin_one.setText("");
        }
        else if(s.length() == 1){
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.light_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_one.setText("" + s.charAt(0));
            pin_two.setText("");
            pin_three.setText("");
            pin_four.setText("");
            pin_five.setText("");
            pin_six.setText("");
        } else if(s.length() == 2){
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.light_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_two.setText("" + s.charAt(1));
            pin_three.setText("");
            pin_four.setText("");
            pin_five.setText("");
            pin_six.setText("");
        } else if(s.length() == 3){
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.light_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_three.setText("" + s.charAt(2));
            pin_four.setText("");
            pin_five.setText("");
            pin_six.setText("");
        } else if(s.length() == 4){
            pin_four.setText("" + s.charAt(3));
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_five.setBackground(getResources().getDrawable(R.color.light_gray));
            view_six.setBackground(getResources().getDrawable(R.color.light_grey));
            pin_five.setText("");
            pin_six.setText("");
        }
        else if(s.length() == 5){
            pin_five.setText("" + s.charAt(4));
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_five.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_six.setBackground(getResources().getDrawable(R.color.light_gray));
            pin_six.setText("");
        }
        else if (s.length() == 6) {
            // Six characters finish the entry. For example, the text "482915" puts "5" in the last
            // box, darkens all six underlines, builds otp as "482915" and sends it for checking
            // without a tap on submit.
            pin_six.setText("" + s.charAt(5));
            view_one.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_two.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_three.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_four.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_five.setBackground(getResources().getDrawable(R.color.dark_grey));
            view_six.setBackground(getResources().getDrawable(R.color.dark_grey));
            Utility.hideSoftKeyboard(OtpActivity.this,pin_six);
            otp = s.charAt(0)+""+s.charAt(1)+""+s.charAt(2)+""+s.charAt(3)+
                    ""+s.charAt(4)+""+s.charAt(5);
            btnClick = "otp";
            if (Utility.checkInternetConnection(OtpActivity.this))
                verifyOtp(email,otp);
            else
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The progress dialog is shown before the asynchronous call and hidden in both callbacks. A
     * null body, as with an unsuccessful HTTP status, shows the HTTP status message. A body that
     * reports failure shows the server's message.
     */
    private void verifyOtp(String email, final String otp) {

        Call<RfVerifyOtp> rfOtpCall = apiInterface.verifyOtp(email, otp);
        showDialog();
        rfOtpCall.enqueue(new Callback<RfVerifyOtp>() {

            @Override

            public void onResponse(Call<RfVerifyOtp> call, Response<RfVerifyOtp> response) {

                hideDialog();
                RfVerifyOtp rfOtp = response.body();
                if (rfOtp == null) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), response.message());
                    return;
                }
                // On success the code and email are forwarded to the reset screen. This screen
                // finishes so that going back does not return to it.
                if (rfOtp.getSuccess()) {
                    Intent intent = new Intent(OtpActivity.this, ResetPasswordPasswordActvity.class);
                    intent.putExtra(Constants.SUBMIT_OTP, otp);
                    intent.putExtra(Constants.OTP_EMAIL, email);
                    startActivity(intent);
                    finish();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), rfOtp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RfVerifyOtp> call, Throwable t) {

                call.cancel();

                hideDialog();

            }
        });
    }



    /**
     * Requests a new code for the same email. On success it disables resend, clears the hidden
     * field and every box, makes the boxes focusable again and restarts the 60-second timer.
     */
    private void sendOtp(String email) {
        Call<RfOtp> rfOtpCall = apiInterface.sendOtp(email);
        showDialog();
        rfOtpCall.enqueue(new Callback<RfOtp>() {

            @Override
            public void onResponse(Call<RfOtp> call, Response<RfOtp> response) {

                hideDialog();
                RfOtp rfOtp = response.body();
                if (rfOtp == null) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), response.message());
                    return;
                }
                if (rfOtp.getSuccess()) {
                    tvResendOtp.setEnabled(false);
                    tvResendOtp.setAlpha(0.5f);
                    pin_one.setText("");
                    pin_two.setText("");
                    pin_three.setText("");
                    pin_four.setText("");
                    pin_five.setText("");
                    pin_six.setText("");
                    // Clearing the hidden field fires onTextChanged with empty text, which redraws
                    // the first underline dark and the rest light.
                    mPinHiddenEditText.setText("");
                    pin_one.setFocusableInTouchMode(true);
                    pin_two.setFocusableInTouchMode(true);
                    pin_three.setFocusableInTouchMode(true);
                    pin_four.setFocusableInTouchMode(true);
                    pin_five.setFocusableInTouchMode(true);
                    pin_six.setFocusableInTouchMode(true);
                    pin_one.setFocusable(true);
                    pin_two.setFocusable(true);
                    pin_three.setFocusable(true);
                    pin_four.setFocusable(true);
                    pin_five.setFocusable(true);
                    pin_six.setFocusable(true);
                    timerSend();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), rfOtp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RfOtp> call, Throwable t) {

                call.cancel();

                hideDialog();

            }
        });
    }


}
