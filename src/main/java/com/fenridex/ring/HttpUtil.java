/*
 * Runs network work on a background thread and brings its result back to the main thread. async
 * starts one thread per call, and request, json and read are the blocking pieces its Callable can
 * use. request reads an HTTP response body whole into memory. json decodes that body as UTF-8 and
 * maps it to a type with Gson. read drains and closes any stream.
 */
package com.fenridex.ring;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Talks to the ring catalogue server off the main thread.
 */
public class HttpUtil {

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Runs work on its own thread and hands its result to callback on the main thread; when work
     * throws, a short message is shown instead.
     */
    public static <T> void async(final Activity activity, final Callable<T> work, final Callback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from work, runtime ones included, lands in the catch below. So
                    // callback runs only when work returns, and a null result is passed on as is.
                    final T result = work.call();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } catch (final Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The exception itself is dropped; the user sees only this fixed text,
                            // and callback is not called.
                            Toast.makeText(activity, "Request failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    public static <T> T json(String method, String url, Class<T> type) throws IOException {
        // The whole body is decoded as UTF-8, whatever charset the server declares.
        return new Gson().fromJson(new String(request(method, url), "UTF-8"), type);
    }

    /**
     * An error status throws, as HttpURLConnection does.
     */
    public static byte[] request(String method, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            return read(connection.getInputStream());
        } finally {
            // Runs even when getInputStream throws, so a failed request still releases its
            // connection.
            connection.disconnect();
        }
    }

    public static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KiB chunks until read returns -1. The finally closes in even when a read
            // throws, so callers hand the stream over to this method.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
