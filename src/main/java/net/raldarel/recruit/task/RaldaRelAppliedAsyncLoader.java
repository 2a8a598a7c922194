/*
 * Posts a parameter string to a URL on a loader background thread and maps the JSON reply onto an
 * instance of a caller-given class with Gson. The URL, body and target class are fixed at
 * construction. loadInBackground opens the connection, sets timeouts and a fixed request header,
 * streams the body as UTF-8, and then parses the response. I/O failures are logged and produce
 * null, and an opened connection is disconnected in every case.
 */
package net.raldarel.recruit.task;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.raldarel.recruit.util.LogUtil;

/**
 * 応募したことがあることを明らかしてPOSTするための非同期処理
 */

public class RaldaRelAppliedAsyncLoader<T> extends AsyncTaskLoader<T>  {
    private static final String TAG = RaldaRelAppliedAsyncLoader.class.getName();

    //API呼び出し用
    private static final String POST = "POST";
    private static final String CSRF_KEY = "X-Requested-By";
    private static final String CSRF_VALUE = "raldarel=true";
    /**
     * This gives 15 seconds each for connecting and for reading. The two limits apply separately.
     */
    private static final int DEFAULT_TIMEOUT_MILLIS = 15 * 1000;

    private final String mUrl;
    private final String mParams;
    private final Class<T> mClazz;

    public RaldaRelAppliedAsyncLoader(Context context, String url, String params, Class<T> clazz) {
        super(context);

        this.mUrl   = url;
        this.mClazz = clazz;
        this.mParams = params;
    }

    @Override
    public T loadInBackground() {
        HttpURLConnection  conn = null;
        T t = null;
        try {
            // A URL with a query string is rejected with an unchecked exception. The catch blocks
            // below do not catch it, so it leaves the method. Parameters may only travel in the
            // body.
            if (mUrl.contains("?")) {
                //param情報を含めてはいけない
                throw new IllegalArgumentException();
            }

            URL url = new URL(mUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(DEFAULT_TIMEOUT_MILLIS);
            conn.setReadTimeout(DEFAULT_TIMEOUT_MILLIS);

            //ヘッダーにCSRF対策書く
            conn.setRequestProperty(CSRF_KEY,CSRF_VALUE);

            //POSTなので書き込みOK
            conn.setDoInput(true);
            conn.setDoOutput(true);

            conn.setRequestMethod(POST);
            // A chunk length of 0 selects the default chunk size, so the body is streamed without
            // declaring its length first.
            conn.setChunkedStreamingMode(0);

            //Paramを書き込み
            OutputStream out = conn.getOutputStream();
            BufferedWriter writer= new BufferedWriter( new OutputStreamWriter(out, StandardCharsets.UTF_8));
            writer.write(mParams);
            writer.flush();
            // Closing the writer completes the request body, which must happen before the response
            // is read.
            writer.close();
            out.close();

            //レスポンスから読み出し
            InputStream inputStream = conn.getInputStream();
            JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
            // For an error status, getInputStream throws an IOException, so t stays null and the
            // catch below logs it.
            t = new GsonBuilder().create().fromJson(reader, mClazz);
        } catch (MalformedURLException e) {
            LogUtil.e(TAG,"loadInBackground", e);
        } catch (IOException e) {
            LogUtil.e(TAG,"loadInBackground", e);
        } finally {
            if(conn != null) {
            conn.disconnect();
        }
    }

        // The result is null when the request failed or when the response body is the JSON literal
        // null.
        return t;
    }
}
