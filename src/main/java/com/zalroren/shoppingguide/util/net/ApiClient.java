/*
 * Fetches JSON with an HTTP GET from the base URL resource plus a path, on a shared thread pool.
 * Gson parses it into the requested class, and the result goes back on the main thread through
 * Callback. Each get call runs as its own task and ends in exactly one of onSuccess or onFailure.
 * encode percent-encodes text as UTF-8 for use in URLs.
 */
package com.zalroren.shoppingguide.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app724828.R;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：在后台线程取服务器(R.string.base_url)的JSON，结果交回主线程
 */
public class ApiClient {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure();
    }

    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, so concurrent
     * requests do not wait in a queue.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static <T> void get(Context context, String path, final Class<T> type, final Callback<T> callback) {
        final String url = context.getString(R.string.base_url) + path;
        // Bound to the main looper, not the caller's thread, so callbacks reach the UI thread
        // whichever thread called get.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    result = new Gson().fromJson(reader, type);
                    reader.close();
                } catch (Exception e) {
                    // Every failure ends as null and so reports onFailure. This covers a connect
                    // or read timeout after 5 seconds, an HTTP error status (getInputStream
                    // throws), and malformed JSON.
                    result = null;
                }
                final T answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result also counts as failure, as with the null Gson
                        // returns for an empty body.
                        if (answer != null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this branch returns the text unencoded only in
            // theory.
            return text;
        }
    }
}
