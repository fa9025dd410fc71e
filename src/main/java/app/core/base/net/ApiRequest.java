/*
 * Turns a URL, a Type and maps of params and headers into an Rx Observable of the parsed answer.
 * request wraps post, which form-encodes the params, sends them in one POST over HttpURLConnection
 * and reads the whole body as UTF-8. Gson then maps that text onto the given type. Nothing is sent
 * until something subscribes, and each subscription sends a new request.
 */
package app.core.base.net;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Posts form params to the app's API and parses the answer with Gson.
 */
public class ApiRequest {
    public static ApiRequest instance;
    /**
     * One Gson instance serves all requests; Gson is thread-safe, so parallel calls on io threads
     * can share it.
     */
    public final Gson gson = new Gson();

    public static synchronized ApiRequest getInstance(Context context) {
        if (instance == null) {
            instance = new ApiRequest();
        }
        return instance;
    }

    /**
     * A cold request that runs on Schedulers.io() once subscribed; any failure goes to onError.
     */
    public Observable request(final String url, final Type type, final Map<String, String> params,
                              final Map<String, String> headers) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // An empty body parses to null, which reaches onNext as a null result. A body that
                // doesn't fit the type throws, and the error goes to onError.
                return gson.fromJson(post(url, params, headers), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    public String post(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are left out rather than sent as "null". For example, {type_id: "a b",
            // userid: null} becomes "type_id=a+b".
            if (entry.getValue() == null) continue;
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both limits are 15 seconds: one for connecting and one for each wait between reads.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Caller headers are set after Content-Type, so a header with that name replaces it.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, fails the request with "HTTP
            // <code>".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
