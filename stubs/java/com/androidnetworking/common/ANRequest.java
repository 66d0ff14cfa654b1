// Stand-in for Fast Android Networking (not on Maven Central): GET/POST requests run by OkHttp,
// the answer delivered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one OkHttp call per getAsString through a single shared client. Unlike Fast Android
 * Networking, the priority set on a builder is stored but never read, so it orders nothing.
 */
public class ANRequest<T extends ANRequest> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    public ANRequest(GetRequestBuilder<?> builder) {
        this.request = new Request.Builder().url(builder.url).headers(builder.headers()).get().build();
    }

    public ANRequest(PostRequestBuilder<?> builder) {
        // This stub's POST builder takes no body parameters, unlike the library's, so the request
        // carries zero bytes with no media type.
        RequestBody body = RequestBody.create(null, new byte[0]);
        this.request = new Request.Builder().url(builder.url).headers(builder.headers()).post(body).build();
    }

    /** Runs the request off the main thread and hands the body, or the failure, to the listener on the main thread. */
    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ANError error = new ANError(e);
                main.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (r.isSuccessful()) {
                        main.post(() -> listener.onResponse(body));
                    } else {
                        ANError error = new ANError(r.code(), body);
                        main.post(() -> listener.onError(error));
                    }
                } catch (IOException e) {
                    ANError error = new ANError(e);
                    main.post(() -> listener.onError(error));
                }
            }
        });
    }

    abstract static class Builder<B extends Builder> {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** Kept with the request; OkHttp's dispatcher runs requests in arrival order. */
        Priority priority = Priority.MEDIUM;

        Builder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public B addHeaders(String key, String value) {
            headers.put(key, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setPriority(Priority priority) {
            this.priority = priority;
            return (B) this;
        }

        Headers headers() {
            return Headers.of(headers);
        }
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> extends Builder<T> {
        public GetRequestBuilder(String url) {
            super(url);
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> extends Builder<T> {
        public PostRequestBuilder(String url) {
            super(url);
        }
    }
}
