/*
 * Base activity that gives screens one shared progress dialog and a set of Retrofit request
 * helpers whose results come back through two callback interfaces. onCreate builds the preference
 * store, the API interface and the dialog, so a subclass must call super.onCreate before it uses
 * any helper. Each helper checks connectivity, optionally shows the dialog and enqueues an
 * asynchronous call. On the answer it hides the dialog and routes the outcome: HTTP 200 goes to
 * BaseCallbacks.onResponse (deleteCallbacks.onDelete for postQueryHeader), while HTTP 500 and
 * network failures go to onError. The callback fields are shared by every request, so whichever
 * listener is set when an answer arrives receives it.
 */
package com.velvitec.teacher.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.teacher.R;
import com.velvitec.teacher.homework.model.SaveQuestionMainModel;
import com.velvitec.teacher.model.UpdateVideoSeriesStatus;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.utility.Preference;
import com.velvitec.teacher.utility.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActvitity extends AppCompatActivity {
    /**
     * Built once in onCreate; every request helper below sends through this instance.
     */
    APIInterface apiInterface;
    /**
     * One dialog serves showDialog, downLoadPdf and every helper; only its message changes between
     * uses.
     */
    ProgressDialog progressDialog;
    /**
     * Listener for the outcomes of every helper except postQueryHeader's 200 responses. If it is
     * null when an answer arrives, the dialog still closes but the answer is dropped.
     */
    public BaseCallbacks callbacks;
    /**
     * Receives the text of 200 responses from postQueryHeader; no other helper reads it.
     */
    deleteCallbacks deleteCallback;
    /**
     * Supplies the header value that every *Header helper sends; it is assigned in onCreate, so
     * those helpers can't run before that.
     */
    private Preference preference;

    /**
     * Subclass fields that depend on these stay null until super.onCreate returns, which is why it
     * must run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
        // Built with this activity as its context, so the dialog belongs to this activity's
        // window.
        progressDialog = new ProgressDialog(this);
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window is not left attached to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }

    private void setCallbacks(BaseCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Not cancelable, so the dialog stays up until hideDialog runs, which each helper does on both
     * response and failure.
     */
    public void showDialog() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.pleasewait));
            progressDialog.show();
        }
    }

    public void hideDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reuses the same dialog as showDialog with the download text; calling it while the dialog is
     * up only swaps the message.
     */
    public void downLoadPdf() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.downloadPdf));
            progressDialog.show();
        }
    }

    /**
     * Sends the map through apiInterface.postField with no header from Preference. When offline it
     * shows a snackbar and returns without calling any listener, so a caller waiting on onResponse
     * or onError hears nothing. With isProgress false no dialog appears, but hideDialog still runs
     * when the answer comes.
     */
    void postField(String link, final Map<String, String> map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        // enqueue returns at once; the methods below run later, on Android's main thread as
        // Retrofit delivers them there.
        apiInterface.postField(link, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog closes before the listener check, so it does not stay up even when
                // callbacks is null.
                hideDialog();
                if (callbacks != null) {
                    // Logging runs for every status, before the status checks below.
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    // Only 200 and 500 reach a listener. Any other status, for example 404, closes
                    // the dialog, logs the URL and does nothing else.
                    if (response.code() == 200) {
                        // The body is handed over unread, and it can be read only once, so the
                        // listener owns reading it. The URL is the one the response actually came
                        // from.
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            // The error body can be read only once. If reading fails, the stack
                            // trace is printed and onError receives an empty body.
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure reaches onError with an empty body, after the dialog closes.
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    // The URL is taken from call.request() because a failed call has no response.
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Same flow as postField, but the header from Preference is sent along with the map.
     */
    void postFieldHeader(final String link, final Map<String, String> map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        // The header is read from Preference when each request is sent, not when the activity
        // starts.
        apiInterface.postFieldHeader(link, preference.getHeader(), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    if (response.code() == 200) {
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Unlike the other helpers, this reads a 200 body into a String itself and passes it to
     * deleteCallback instead of callbacks; errors still go to callbacks. The whole branch needs
     * callbacks to be non-null, even for a 200, and deleteCallback must be assigned before a 200
     * arrives.
     */
    void postQueryHeader(final String link, final Map<String, String> map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        apiInterface.postQueryHeader(link, preference.getHeader(), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    // Starts empty, so onDelete receives "" when the body is absent or reading it
                    // throws.
                    String responseText = "";
                    try {
                        // error responses carry no body
                        if (response.body() != null) {
                            // Reading consumes the body; it can't be read a second time after
                            // this.
                            responseText = response.body().string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (response.code() == 200) {
                        // Example: a 200 whose body reads as the text T calls onDelete(T, url); if
                        // reading failed, it calls onDelete("", url).
                        deleteCallback.onDelete(responseText, response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Makes the same postFieldHeader interface call as postFieldHeader, with the stored header and
     * the map, and handles the answer identically.
     */
    void getFieldHeader(final String link, final Map<String, String> map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        apiInterface.postFieldHeader(link, preference.getHeader(), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    if (response.code() == 200) {
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Sends the map through apiInterface.postBody with no header; outcomes are routed as in
     * postField.
     */
    void postBody(String link, final Map<String, String> map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        apiInterface.postBody(link, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    if (response.code() == 200) {
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Public Map overload; it routes outcomes like the others except for one case on a 500 answer.
     */
    public void postBodyHeader(final String link, final Map<String, String> map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        apiInterface.postBodyHeader(link, preference.getHeader(), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    if (response.code() == 200) {
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            // Exact string match on the relative link. Example: a 500 for
                            // "api/homework/add" shows only the already-assigned message and
                            // onError is not called; a 500 for any other link passes the error
                            // body to onError.
                            if(link.equals("api/homework/add")){
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.assignment_already));
                            }else{
                                callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Overload for an UpdateVideoSeriesStatus body; Java picks it when the second argument has
     * that type. It has no special case for the homework link.
     */
    void postBodyHeader(final String link, final UpdateVideoSeriesStatus map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        apiInterface.postBodyHeader(link, preference.getHeader(), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    if (response.code() == 200) {
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Passes queryparam through apiInterface.getBodyHeader along with the stored header; outcomes
     * are routed as in the other helpers.
     */
    public void getBodyHeader(String link, Map<String, String> queryparam, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        apiInterface.getBodyHeader(link, preference.getHeader(), queryparam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    if (response.code() == 200) {
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }

    /**
     * Sends a SaveQuestionMainModel through postBodyHeaderQuestionSave with the stored header;
     * outcomes are routed as in the other helpers.
     */
    public void postBodyHeaderSaveQuestion(final String link, final SaveQuestionMainModel map, boolean isProgress) {
        if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.check_internet));
            return;
        }
        if (isProgress) {
            showDialog();
        }
        apiInterface.postBodyHeaderQuestionSave(link, preference.getHeader(), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideDialog();
                if (callbacks != null) {
                    Log.d(response.raw().request().url() + "", " Login " + new Gson().toJson(response.body()));
                    Log.d("Login ", " Login " + response.raw().request().url());
                    if (response.code() == 200) {
                        callbacks.onResponse(response.body(), response.raw().request().url().toString());
                    }
                    if (response.code() == 500) {
                        try {
                            callbacks.onError(response.errorBody().string(), response.raw().request().url().toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callbacks.onError("", response.raw().request().url().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                hideDialog();
                if (callbacks != null) {
                    callbacks.onError("", call.request().url().toString());
                }
            }
        });
    }
    /**
     * onResponse gets the unread body and the request URL. onError gets the error body text, or ""
     * when reading failed or the network call failed, so "" alone does not tell which of those
     * happened.
     */
    public interface BaseCallbacks {
        void onResponse(ResponseBody responseBody, String url);

        void onError(String errorBody, String url);
    }

    /**
     * Gets a body already read to text, from postQueryHeader's 200 answers.
     */
    public interface deleteCallbacks {
        void onDelete(String responseBody, String url);
    }
}
