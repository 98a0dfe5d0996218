/*
 * Stand-in for the Huawei HMS network kit (not the real SDK): the response stream.
 */
package com.huawei.hms.network.httpclient;

import java.io.InputStream;

public class ResponseBody {
    private final InputStream inputStream;

    ResponseBody(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
