/*
 * Collects an email, validates it and requests a one-time code for it; on success it opens
 * OtpActivity with that email and finishes. A tap on the request button runs checkValidation, then
 * the connectivity check, then sendOtp. sendOtp shows the inherited dialog and, when the answer
 * comes, closes it and either moves on or shows a snackbar. The back icon just finishes the
 * screen.
 */
package com.velvitec.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.teacher.R;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.retrofitcalling.pojo.rfotp.RfOtp;
import com.velvitec.teacher.utility.Constants;
import com.velvitec.teacher.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActvitity implements View.OnClickListener {
    /**
     * Hides the inherited field of the same name; sendOtp uses this one, which initilized creates.
     */
    APIInterface apiInterface;
    private Button btnrequestOtp;
    private EditText etEmail;
    private ImageView im_back;
    private TextView tx_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initilized();
    }

    private void initilized() {
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        btnrequestOtp = findViewById(R.id.btnrequestOtp);
        im_back = findViewById(R.id.im_back);
        etEmail = findViewById(R.id.etEmail);
        tx_save = findViewById(R.id.tx_save);
        // tx_save is hidden, so only the request button and the back icon respond here.
        tx_save.setVisibility(View.GONE);
        clicListener();
    }

    private void clicListener() {
        btnrequestOtp.setOnClickListener(this);
        im_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnrequestOtp:
                if (checkValidation()) {
                    if (Utility.checkInternetConnection(this)) {
                        sendOtp(etEmail.getText().toString());
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                    }
                }
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    private void sendOtp(final String email) {
        // The call is created before the dialog appears; the network work starts only at enqueue.
        final Call<RfOtp> call = apiInterface.sendOtp(email);
        showDialog();
        call.enqueue(new Callback<RfOtp>() {
            @Override
            public void onResponse(Call<RfOtp> call, Response<RfOtp> response) {
                hideDialog();
                // A null body, as on any non-2xx answer, counts as failure, so a server error
                // shows the same unregistered-user message as an unknown email.
                if (response.body() != null && response.body().getSuccess()) {
                    Intent intent = new Intent(ForgetPasswordActivity.this, OtpActivity.class);
                    // Passes on the isOnlyLogin flag this screen received, or false when it is
                    // absent.
                    intent.putExtra("isOnlyLogin", getIntent().getBooleanExtra("isOnlyLogin", false));
                    intent.putExtra(Constants.OTP_EMAIL, email);
                    startActivity(intent);
                    // finish removes this screen, so going back from OtpActivity skips it.
                    finish();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.un_registeruser));
                }
            }

            @Override
            public void onFailure(Call<RfOtp> call, Throwable t) {
                // On network failure the dialog closes and the user is told to check the connection.
                call.cancel();
                hideDialog();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }
        });
    }

    /**
     * Returns true only for a non-empty email that Utility.isEmailValid accepts. The empty check
     * comes first, so "" gets the empty message, not the invalid one. Any exception is printed and
     * counts as invalid.
     */
    private boolean checkValidation() {
        boolean isvalidate = false;
        try {
            String email = etEmail.getText().toString();
            Utility.hideSoftKeyboard(this);
            if (email.isEmpty()) {
                etEmail.requestFocus();
                // Puts an error icon at the end of the email field.
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_empty));
            } else if (!Utility.isEmailValid(email)) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_invalid));
            } else {
                Utility.hideSoftKeyboard(this);
                isvalidate = true;
            }
            return isvalidate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
