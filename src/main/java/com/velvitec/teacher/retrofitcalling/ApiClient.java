package com.velvitec.teacher.retrofitcalling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance every screen creates its APIInterface from.
 */
public class ApiClient {

    /**
     * Second switch of the maintenance overlay: the overlay shows only when the server's setting
     * IsMainhenanceTeacherApp and this flag are both true.
     */
    public static boolean isMaintenance = true;

    /** Used when the system property teacher.api.url is not set. */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit = null;
    private static String retrofitBaseUrl = null;

    /**
     * Base URL of the server, a setting: system property teacher.api.url. It must end with "/"
     * because the endpoint paths are relative ("api/...", no leading slash).
     */
    public static String getBaseUrl() {
        return System.getProperty("teacher.api.url", DEFAULT_BASE_URL);
    }

    /**
     * Returns the cached instance; it is built again only when the base URL setting has changed.
     */
    public static synchronized Retrofit getClient() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // Plain Gson: no naming policy and no @Expose filter, because the request models
            // are sent by their Java field names.
            retrofitBaseUrl = baseUrl;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
        }
        return retrofit;
    }

    /**
     * Delivers enqueue callbacks on the main looper, as Retrofit does on a device; set explicitly
     * so it holds on every Android runtime, since the callbacks update views.
     */
    private static final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
