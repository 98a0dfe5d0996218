/*
 * Stand-in for the Huawei HMS network kit (not the real SDK): status code and body of an
 * HttpURLConnection; close disconnects it.
 */
package com.huawei.hms.network.httpclient;

import java.io.Closeable;
import java.net.HttpURLConnection;

public class Response<T> implements Closeable {
    private final int code;
    private final T body;
    private final HttpURLConnection connection;

    Response(int code, T body, HttpURLConnection connection) {
        this.code = code;
        this.body = body;
        this.connection = connection;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
