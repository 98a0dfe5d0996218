/*
 * Runs one HTTP request described by an HttpRequestData, on whatever thread executes it, and feeds
 * the result into the ad configuration. The response, or the exception message on failure, is
 * collected in one buffer. If a callback is set, the buffer is Base64-decoded, XOR-unmasked,
 * parsed as JSON and merged key by key into the callback's AdSdk config, which is then written to
 * FileCache under the SDK's tag. After that, configLoaded is set, the CSJ initializer may start,
 * and the listener is told of success even when the request or parsing failed.
 */
package app.net;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.ad.SimpleCallback;
import app.ad.bridge.ConfigLoadCallback;
import app.ad.bridge.AdSdk;
import app.ad.bridge.CsjInitializer;
import util.collection.MapUtil;
import util.json.JsonUtil;

public class HttpRequestTask implements Runnable {
    public final HttpRequestData request;

    public HttpRequestTask(HttpRequestData request) {
        this.request = request;
    }

    @Override // java.lang.Runnable
    public void run() {
        String url;
        boolean sendsBody = false;
        // Methods starting with "P", such as POST or PUT, send the body as request content; every
        // other method, or a null one, carries the body in the URL query instead.
        if (this.request.method != null && this.request.method.startsWith("P")) {
            sendsBody = true;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        HttpURLConnection connection = null;
        try {
            if (sendsBody) {
                url = this.request.url;
            } else if (this.request.body == null || this.request.body.length() <= 1) {
                url = this.request.url;
            } else if (this.request.url.indexOf("?") > 0) {
                url = this.request.url.substring(this.request.url.length() - 1).equals("&") ? this.request.url + this.request.body : this.request.url + "&" + this.request.body;
            } else {
                url = this.request.url + "?" + this.request.body;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Seconds become milliseconds; a timeout of 0 gives HttpURLConnection's infinite wait.
            connection.setConnectTimeout(this.request.timeout * 1000);
            connection.setReadTimeout(this.request.timeout * 1000);
            if (sendsBody) {
                connection.setDoOutput(true);
            }
            // Headers whose value reads as empty are skipped, and a non-String key fails its cast
            // inside the inner try, so only that header is dropped.
            if (this.request.headers != null && this.request.headers.size() > 0) {
                try {
                    Map headers = this.request.headers;
                    for (Object key : this.request.headers.keySet()) {
                        try {
                            String name = (String) key;
                            String value = MapUtil.getString(headers, name, "");
                            if (!value.equals("")) {
                                connection.setRequestProperty(name, value);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            connection.setDoInput(true);
            connection.setRequestMethod(this.request.method);
            connection.setIfModifiedSince(999999999L);
            connection.connect();
            // The body is written after connect(), and only for body-sending methods with a
            // non-empty body.
            if (sendsBody && this.request.body != null && this.request.body.length() > 0) {
                OutputStream outputStream = connection.getOutputStream();
                try {
                    outputStream.write(this.request.body.getBytes());
                } catch (Exception ignored) {
                }
                outputStream.flush();
                outputStream.close();
            }
            // HttpURLConnection throws here for error status codes, which sends control to the
            // catch block below.
            InputStream inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                // The loop stops when read returns -1 at end of stream.
                int read = inputStream.read(buffer, 0, 1024);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            connection.getContentLength();
            inputStream.close();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            try {
                byteArrayOutputStream.write(String.valueOf(e.getMessage()).getBytes());
            } catch (IOException ignored) {
            }
            e.getMessage();
            Log.getStackTraceString(e);
        }
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception ignored) {
            }
        }
        byte[] response = byteArrayOutputStream.toByteArray();
        AdResultListener adResultListener = this.request.callback;
        if (adResultListener != null) {
            // The callback must be a ConfigLoadCallback; any other AdResultListener fails this cast.
            ConfigLoadCallback configCallback = (ConfigLoadCallback) adResultListener;
            AdSdk adSdk = configCallback.sdk;
            Objects.requireNonNull(adSdk);
            try {
                try {
                    // If the bytes are not valid Base64, decoding throws, and the raw bytes are
                    // unmasked instead.
                    response = Base64.decode(response, Base64.DEFAULT);
                } catch (Exception e) {
                    e.getMessage();
                }
                for (int i = 0; i < response.length; i++) {
                    // Each byte is unmasked with this fixed key before the bytes are read as UTF-8
                    // JSON.
                    response[i] = (byte) (response[i] ^ 0xb6);
                }
                new String(response, "utf-8");
                JSONObject json = new JSONObject(new String(response, "utf-8"));
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    try {
                        String key = keys.next();
                        // A true "cleancs" resets the ncount and fcount entries to 0 instead of
                        // being copied into the config.
                        if (key.equals("cleancs")) {
                            if (JsonUtil.getBoolean(json, "cleancs", false)) {
                                JsonUtil.put(adSdk.config, "ncount", 0);
                                JsonUtil.put(adSdk.config, "fcount", 0);
                            }
                        } else {
                            String value = "";
                            try {
                                Object item = JsonUtil.get(json, key);
                                if (item != null) {
                                    value = item.toString();
                                }
                            } catch (Exception ignored) {
                            }
                            // An "ism" key with an empty value is skipped, so the config keeps its
                            // earlier "ism".
                            if (key.equals("ism") && value.equals("")) {
                                continue;
                            }
                            // Every other key is stored as a string; for example, a JSON number 5
                            // is stored as "5", and a null or failed lookup stores "".
                            JsonUtil.put(adSdk.config, key, value);
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception ignored) {
            }
            // The config is saved even when decoding or parsing failed, so the cache then holds
            // the config as it stood before this response.
            AdSdk savedSdk = configCallback.sdk;
            Objects.requireNonNull(savedSdk);
            try {
                FileCache.writeCache(savedSdk.appContext, savedSdk.tag, savedSdk.config.toString().getBytes("utf-8"));
            } catch (Exception ignored) {
            }
            // configLoaded is set whether or not the response was merged.
            configCallback.sdk.configLoaded = true;
            try {
                // This reads the shared AdSdk.instance, not configCallback.sdk. The CSJ initializer
                // starts only when "isad" is true there.
                if (JsonUtil.getBoolean(AdSdk.instance.config, "isad", false)) {
                    CsjInitializer csjInitializer = CsjInitializer.instance;
                    csjInitializer.context = configCallback.sdk.appContext;
                    csjInitializer.init();
                }
            } catch (Exception ignored) {
            }
            // The listener is notified last, after the config has been saved and the initializer
            // step has run.
            SimpleCallback simpleCallback = configCallback.listener;
            if (simpleCallback != null) {
                simpleCallback.onSuccess();
            }
        }
    }
}
