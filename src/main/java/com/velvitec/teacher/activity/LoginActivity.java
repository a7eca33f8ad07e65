/*
 * Runs the teacher sign-in screen. It wires the views, asks the server for settings that may raise
 * a maintenance overlay, and jumps straight to MainActivity when Preference already marks the user
 * as logged in. Tapping Login validates the input, then requests a token; a good token is stored
 * as an auth header and used to fetch user details, which fill Preference before the logged-in
 * flag is set and the main screen opens. Every request is an asynchronous Retrofit enqueue that
 * shows the shared ProgressDialog beforehand and hides it in its callback. Preference is the state
 * shared across startup and both login callbacks.
 */
package com.velvitec.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvitec.teacher.MainActivity;
import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfUserDetails.RfUserDetail;
import com.velvitec.teacher.retrofitcalling.pojo.rfsetting.RfGetSetting;
import com.velvitec.teacher.retrofitcalling.pojo.rftoken.RfLoginError;
import com.velvitec.teacher.retrofitcalling.pojo.rftoken.RfToken;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound in initilized; isPasswdToShow records whether the password field currently shows
 * plain text and flips on each eye-icon tap.
 */
public class LoginActivity extends BaseActvitity implements View.OnClickListener {
    private TextView tvForgot, tx_header, tx_save, tv_terms;
    private EditText etEmail, etPassword;
    private Button btnLogin;
    APIInterface apiInterface;
    private Preference preference;
    private ProgressDialog dialog;
    private boolean isPasswdToShow = false;
    private ImageView imgShow, im_back;
    private boolean isRedIconShow = false;
    private RelativeLayout maintenance_layout;
    private TextView maintenanceText;
    private LinearLayout linearMainLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initilized();
    }

    /*
    method to initilized the views.
     */
    private void initilized() {
        // The API client and Preference must exist before getServerSetting and checkLogin run
        // below, since both use them.
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        preference = Preference.getInstance(this);
        dialog = new ProgressDialog(this);
        tvForgot = findViewById(R.id.tvForgot);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        tv_terms = findViewById(R.id.tv_terms);
        tx_header = findViewById(R.id.tx_header);
        // The terms text from Utility is HTML and is rendered through Html.fromHtml rather than
        // shown as raw markup.
        tv_terms.setText(Html.fromHtml(Utility.getTermsConditionText(LoginActivity.this)));
        imgShow = findViewById(R.id.imgShow);
        im_back = findViewById(R.id.im_back);
        tx_save = findViewById(R.id.tx_save);
        maintenance_layout = (RelativeLayout) findViewById(R.id.maintenance_layout);
        maintenanceText = (TextView) findViewById(R.id.maintenanceText);
        // Setting even a null listener makes the overlay clickable, so while it is visible it
        // takes touches instead of the login views beneath it.
        maintenance_layout.setOnClickListener(null);
        im_back.setVisibility(View.GONE);
        tx_save.setVisibility(View.GONE);
        tx_header.setText(getResources().getString(R.string.txt_login));
        // The settings request is started first, then a stored login may leave the screen before
        // any click listeners are attached.
        getServerSetting();
        checkLogin();
        clickListener();

    }

    /*
     method to check user is logined or not.
     */
    private void checkLogin() {
        // The flag is only true after a earlier run got through the user-details success path and
        // saved it.
        if (preference.isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /*
    method to handel click of the button.
     */
    private void clickListener() {
        btnLogin.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        imgShow.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This empty Intent is only a default; the branches that open a screen replace it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btnLogin:
                if (checkValidation()) {
                    Utility.hideKeyboard(LoginActivity.this);
                    // Connectivity is checked only after validation passes; with no connection a
                    // snackbar is shown and no request is sent.
                    if (Utility.checkInternetConnection(this)) {
                        // The entered email is sent as the user name with the fixed grant type
                        // "password".
                        callLogin("password", etEmail.getText().toString(), etPassword.getText().toString());
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                    }
                }
                break;
            case R.id.tvForgot:
                intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.imgShow:
                // First tap shows the password in plain text with the closed-eye icon; the next
                // tap masks it again with the open-eye icon, and so on alternately.
                if (!isPasswdToShow) {
                    isPasswdToShow = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isPasswdToShow = false;

                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));

                }
                // Moves the caret after the last character after the display change, e.g. to index
                // 8 for an 8-character password.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_terms:
                intent = new Intent(this, TermsWebViewActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*
     method to call  rest api.
     */
    private void callLogin(String grantType, String userName, String password) {
        // The dialog shown here is hidden first thing in whichever callback runs.
        showDialog();
        Call<RfToken> rfTokenCall = apiInterface.performToken(grantType, userName, password);
        rfTokenCall.enqueue(new Callback<RfToken>() {
            @Override
            public void onResponse(Call<RfToken> call, Response<RfToken> response) {
                hideDialog();
                // Only a 200 with a body counts as success; for example a 204 with no body falls
                // to the error branch, where errorBody() is null for a success code, so the catch
                // shows the generic message.
                if (response.code() == 200 && response.body() != null) {
                    RfToken token = response.body();
                    // The header is the token type, a space, then the access token, e.g. "Bearer
                    // xyz"; the same string is passed to the user-details request.
                    preference.setHeader(token.tokenType + " " + token.getAccessToken());
                    // The user name from the token is kept for now and later overwritten by the
                    // email returned with the user details.
                    preference.setEmailId(token.userName);
                    // The logged-in flag is saved only once user details arrive, so if the details
                    // call fails, the next launch still shows this screen.
                    preference.save(LoginActivity.this);
                    getuserDetialse(token.tokenType + " " + token.getAccessToken());
                } else {

                    try {
                        // A failed response is read as a login error body, and its description is
                        // shown. If the body is missing or does not parse, a generic message is
                        // shown instead.
                        RfLoginError errorInfo = new Gson().fromJson(response.errorBody().string(),
                                RfLoginError.class);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), errorInfo.getErrorDescription());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<RfToken> call, Throwable t) {
                // Reached on network or conversion failure, not on HTTP error codes, which arrive
                // in onResponse.
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }


    /*
    method to get user deteils from server.
     */
    private void getuserDetialse(String header) {
        // The token callback already hid the dialog, so it is shown again for this second request.
        Call<RfUserDetail> rfUserDetailCall = apiInterface.getUserDetails(header);
        showDialog();
        rfUserDetailCall.enqueue(new Callback<RfUserDetail>() {
            @Override
            public void onResponse(Call<RfUserDetail> call, Response<RfUserDetail> response) {
                hideDialog();
                // Logs the body as JSON; a missing body is logged as "null" before the check
                // below.
                Log.d("ApiCalling", " getUserProfile " + new Gson().toJson(response.body()));
                RfUserDetail rfUserDetail = response.body();
                // A missing body or missing data leaves the logged-in flag unset, so the user
                // stays on this screen with only the header and email saved.
                if (rfUserDetail == null || rfUserDetail.getData() == null) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    return;
                }
                preference.setInstituteID(rfUserDetail.getData().getInstituteID());
                preference.setInstituteUserID(rfUserDetail.getData().getInstituteUserID());
                preference.setPartnerName(rfUserDetail.getData().getPartnerName());
                preference.setProfileImageLink(rfUserDetail.getData().getProfileImageLink());
                preference.setEmailId(rfUserDetail.getData().getUserEmail());
                preference.setBoardID(rfUserDetail.getData().getBoardID());
                preference.setMediumID(rfUserDetail.getData().getMediumID());
                preference.setCurrentUser(rfUserDetail.getData().getCurrentUser());
                preference.setAcademicYearID(rfUserDetail.getData().getAcademicYearID());
                preference.setClassIdFrom(rfUserDetail.getData().getClassIdFrom());
                preference.setClassIdTo(rfUserDetail.getData().getClassIdTo());
                // The registered-for value is stored as text via String.valueOf.
                preference.setUserRegisteredFor(String.valueOf(rfUserDetail.getData().getUserRegisteredFor()));
                // Saving the flag here makes checkLogin skip this screen on later launches;
                // finishing the activity keeps Back from returning to the login form.
                preference.setLoggedIn(true);
                preference.save(LoginActivity.this);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Call<RfUserDetail> call, Throwable t) {
                call.cancel();
                hideDialog();
            }
        });
    }

    /*
    method to validate email address,and password.
     */
    private boolean checkValidation() {
        // Checks run in order: empty email, malformed email, empty password, short password. The
        // first failure focuses its field, shows an error icon and a snackbar, and returns false.
        try {
            String email = etEmail.getText().toString();
            String password = etPassword.getText().toString();
            Utility.hideSoftKeyboard(this);
            if (email.isEmpty()) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_empty));
                return false;
            } else if (!Utility.isEmailValid(email)) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_invalid));
                return false;
            } else if (password.isEmpty()) {
                isRedIconShow = true;
                etPassword.requestFocus();
                imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_empty));
                return false;
            } else if (password.length() < 8) {
                etPassword.requestFocus();
                isRedIconShow = true;
                imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_less_six));
                return false;
            } else
            Utility.hideSoftKeyboard(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void getServerSetting() {
        try {
            String InstituteID;
            // The stored institute ID is used when present, otherwise a fixed constant ID; the
            // version date always comes from Constants.SYNC_DATE.
            if (preference.getInstituteID() != null)
                InstituteID = preference.getInstituteID();
            else
                InstituteID = "00000000-0000-0000-0000-000000000000";
            String VersionDate = Constants.SYNC_DATE;
            apiInterface.updateVersion(InstituteID, VersionDate).enqueue(new retrofit2.Callback<RfGetSetting>() {
                @Override
                public void onResponse(retrofit2.Call<RfGetSetting> call, retrofit2.Response<RfGetSetting> response) {
                    RfGetSetting rfGetSetting = response.body();
                    if (rfGetSetting != null && rfGetSetting.getSuccess()) {
                        // The overlay appears only when the first setting's teacher-app
                        // maintenance flag and ApiClient.isMaintenance are both true. A
                        // description longer than 5 characters is shown, otherwise the default
                        // text, e.g. "Down" (4 characters) gets the default.
                        if (rfGetSetting.getLstSettings().get(0).getMainhenanceTeacherApp() && ApiClient.isMaintenance) {
                            maintenance_layout.setVisibility(View.GONE);
                            String temp = rfGetSetting.getLstSettings().get(0).getMainhenanceDescriptionTeacherApp();
                            if (temp != null && temp.length() > 5)
                                maintenanceText.setText(temp);
                            else
                                maintenanceText.setText("Sorry for inconvenience, We are on maintenance");
                            maintenance_layout.setVisibility(View.VISIBLE);
                        } else
                            maintenance_layout.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<RfGetSetting> call, Throwable t) {
                    // A failed settings request leaves the overlay unchanged and shows nothing to
                    // the user.
                    call.cancel();
                }
            });

        } catch (Exception e) {
        }
    }


}
