/*
 * Collects a new password twice, checks it locally, then sends it with the email and OTP from the
 * launching intent to the reset endpoint. On success it chains three asynchronous calls: the
 * reset, then a password-grant token request using the same email and password, then a
 * user-details request with the resulting auth header. Each call is started only from the previous
 * call's success callback, and any failure stops the chain with an error snackbar. The token and
 * the profile fields are written into the shared Preference store and saved before MainActivity
 * opens and this screen finishes. Two pairs of flags track, per field, whether the text is shown
 * in clear and whether the eye icon currently shows the error drawable, so the text watchers can
 * restore the right icon.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.teacher.MainActivity;
import com.velvitec.teacher.R;
import com.velvitec.teacher.model.SetPassword;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfUserDetails.RfUserDetail;
import com.velvitec.teacher.retrofitcalling.pojo.rfresetpassword.RfResetPassword;
import com.velvitec.teacher.retrofitcalling.pojo.rftoken.RfToken;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPasswordActvity extends BaseActvitity implements View.OnClickListener {


    private ImageView im_back;
    private TextView tx_save;
    private Button btnChangePassword;

    private ImageView imgPassShow;
    private EditText etPassword;

    private ImageView imgConfirmShow;
    private EditText etConfirmPassword;

    /**
     * True while the new-password field shows plain text; the watcher reads it to pick which eye
     * icon to restore after an error.
     */
    private boolean isPasswordToShow = false;
    /**
     * Set by checkValidation when the error drawable replaces the eye icon, and cleared by the
     * watcher on the next edit.
     */
    private boolean isRedIconShow = false;

    private boolean isConfirmPassToShow = false;
    private boolean isRedIconConfirmShow = false;

    APIInterface apiInterface;
    Preference preference;

    /**
     * Kept as a field because the reset callback passes it on to the token request.
     */
    private String password;
    /**
     * otp and email come only from the intent extras; if an extra is absent the value stays null
     * and is sent as is.
     */
    private String otp;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initilized();
    }

    private void initilized() {
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);

        im_back = findViewById(R.id.im_back);
        tx_save = findViewById(R.id.tx_save);
        btnChangePassword = findViewById(R.id.btnChangePassword);
        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        imgPassShow = findViewById(R.id.imgPassShow);
        imgConfirmShow = findViewById(R.id.imgConfirmShow);

        // The toolbar save text is hidden; on this screen the request starts from
        // btnChangePassword.
        tx_save.setVisibility(View.GONE);

        getIntentData();
        onClcikListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            otp = intent.getStringExtra(Constants.SUBMIT_OTP);
            email = intent.getStringExtra(Constants.OTP_EMAIL);
        }
    }

    private void onClcikListener() {
        btnChangePassword.setOnClickListener(this);
        im_back.setOnClickListener(this);
        imgPassShow.setOnClickListener(this);
        imgConfirmShow.setOnClickListener(this);
        etPassword.addTextChangedListener(passwordTextWatcher);
        etConfirmPassword.addTextChangedListener(confirmPassTextWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChangePassword:
                checkValidationCallApi();
                break;

            case R.id.im_back:
                finish();
                break;

            case R.id.imgPassShow:
                // Each tap flips the flag; HideReturnsTransformationMethod shows the characters in
                // clear, and the closed-eye icon marks that the next tap hides them again.
                if (!isPasswordToShow) {
                    isPasswordToShow = true;

                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isPasswordToShow = false;

                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                // Moves the cursor to the end after the transformation change so further typing
                // continues after the existing text.
                etPassword.setSelection(etPassword.getText().length());
                break;

            case R.id.imgConfirmShow:
                if (!isConfirmPassToShow) {
                    isConfirmPassToShow = true;
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));

                } else {
                    isConfirmPassToShow = false;
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                etConfirmPassword.setSelection(etConfirmPassword.getText().length());
                break;
        }
    }

    /**
     * Local validation runs first, then the connectivity check; a SetPassword request is built
     * only when both pass.
     */
    private void checkValidationCallApi() {
        if (checkValidation()) {
            if (Utility.checkInternetConnection(this)) {
                // Stored in the field, not a local, because callLogin needs it once the reset
                // succeeds.
                password = etPassword.getText().toString();
                etConfirmPassword.getText().toString();

                SetPassword setPassword = new SetPassword(email, otp, password);
                resetPassword(setPassword);

            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }
        }
    }

    /**
     * Shows the progress dialog for the reset call; the dialog is hidden in both callbacks before
     * anything else is done with the result.
     */
    private void resetPassword(SetPassword setPassword) {
        showDialog();
        Call<RfResetPassword> call = apiInterface.resetPassword(setPassword);
        call.enqueue(new Callback<RfResetPassword>() {
            @Override
            public void onResponse(Call<RfResetPassword> call, Response<RfResetPassword> response) {
                Log.d("ApiCalling", "rfResetPassword" + new Gson().toJson(response.body()));
                hideDialog();

                RfResetPassword rfResetPassword = response.body();
                // Success is judged by HTTP 200 alone; the body is logged but not checked, so any
                // 200 response moves on to login.
                if (response.code() == 200) {
                    // Uses the "password" grant type with the email as the user name and the newly
                    // chosen password.
                    callLogin("password", email, password);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfResetPassword> call, Throwable t) {
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Requests a token and continues only when the status is 200 and the body is not null; any
     * other status or a network failure shows the generic error and stops.
     */
    private void callLogin(String grantType, String userName, String password) {
        showDialog();
        Call<RfToken> call = apiInterface.performToken(grantType, userName, password);
        call.enqueue(new Callback<RfToken>() {
            @Override
            public void onResponse(Call<RfToken> call, Response<RfToken> response) {
                hideDialog();
                if (response.code() == 200 && response.body() != null) {
                    RfToken rfToken = response.body();

                    // Header and email are saved before the user-details call, so they stay stored
                    // even if that later call fails.
                    preference.setHeader(rfToken.tokenType + " " + rfToken.getAccessToken());
                    preference.setEmailId(rfToken.userName);
                    preference.save(ResetPasswordPasswordActvity.this);

                    // The header is built as token type, one space, then access token; for example
                    // "Bearer" and "abc" give "Bearer abc". The same string is passed on directly
                    // rather than read back from preferences.
                    String authHeader = rfToken.tokenType + " " + rfToken.getAccessToken();
                    getuserDetialse(authHeader);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfToken> call, Throwable t) {
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Fetches the profile with the new header; a null body shows an error and leaves the user on
     * this screen.
     */
    private void getuserDetialse(String authHeader) {

        Call<RfUserDetail> call = apiInterface.getUserDetails(authHeader);
        showDialog();
        call.enqueue(new Callback<RfUserDetail>() {
            @Override
            public void onResponse(Call<RfUserDetail> call, Response<RfUserDetail> response) {
                hideDialog();

                Log.d("ApiCalling", " getUserProfile " + new Gson().toJson(response.body()));
                RfUserDetail rfUserDetail = response.body();
                if (rfUserDetail == null) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    return;
                }

                preference.setInstituteID(rfUserDetail.getData().getInstituteID());
                preference.setInstituteUserID(rfUserDetail.getData().getInstituteUserID());
                preference.setPartnerName(rfUserDetail.getData().getPartnerName());
                preference.setProfileImageLink(rfUserDetail.getData().getProfileImageLink());
                // Replaces the email stored from the token's user name with the profile's email.
                preference.setEmailId(rfUserDetail.getData().getUserEmail());
                preference.setBoardID(rfUserDetail.getData().getBoardID());

                preference.setMediumID(rfUserDetail.getData().getMediumID());

                preference.setCurrentUser(rfUserDetail.getData().getCurrentUser());
                preference.setAcademicYearID(rfUserDetail.getData().getAcademicYearID());
                preference.setClassIdFrom(rfUserDetail.getData().getClassIdFrom());
                preference.setClassIdTo(rfUserDetail.getData().getClassIdTo());
                // The registered-for value is stored as text through String.valueOf.
                preference.setUserRegisteredFor(String.valueOf(rfUserDetail.getData().getUserRegisteredFor()));
                // The logged-in flag is set alongside the profile fields, and all of them are
                // committed by the single save call that follows.
                preference.setLoggedIn(true);

                preference.save(ResetPasswordPasswordActvity.this);

                Intent intent = new Intent(ResetPasswordPasswordActvity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so Back from MainActivity does not return here.
                finish();
            }

            @Override
            public void onFailure(Call<RfUserDetail> call, Throwable t) {
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure wins: empty password, too short, empty
     * confirmation, mismatch. Each failure swaps that field's eye icon for the error drawable,
     * sets its red-icon flag, focuses the field and shows a snackbar. Any exception is printed and
     * leaves the result false.
     */
    private boolean checkValidation() {
        boolean isValid = false;
        try {
            String newPass = etPassword.getText().toString();
            String confirmPassword = etConfirmPassword.getText().toString();

            // The keyboard is hidden before any check, so it closes on failure as well as on
            // success.
            Utility.hideSoftKeyboard(ResetPasswordPasswordActvity.this);

            if (newPass.isEmpty()) {
                isRedIconShow = true;
                imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                etPassword.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_empty));
            } else if (newPass.length() < 8) {
                isRedIconShow = true;
                imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                etPassword.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_less_six));
            } else if (confirmPassword.isEmpty()) {
                isRedIconConfirmShow = true;
                etConfirmPassword.requestFocus();
                imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.confirm_empty));
            } else if (!confirmPassword.equals(newPass)) {
                isRedIconConfirmShow = true;
                etConfirmPassword.requestFocus();
                imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_doesnt_match));
            } else {
                Utility.hideSoftKeyboard(ResetPasswordPasswordActvity.this);
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }


    /**
     * On any edit of the password field, if the error icon is showing, restores the eye icon that
     * matches the current show or hide state and clears the flag, so the restore runs once per
     * error.
     */
    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (isRedIconShow) {
                isRedIconShow = false;
                if (isPasswordToShow) {
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                // Keeps the cursor at the end after the icon change.
                etPassword.setSelection(etPassword.getText().length());

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same restore as the password watcher, but for the confirmation field and its own pair of
     * flags.
     */
    private TextWatcher confirmPassTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (isRedIconConfirmShow) {
                isRedIconConfirmShow = false;
                if (isConfirmPassToShow) {
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }

                etConfirmPassword.setSelection(etConfirmPassword.getText().length());

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
