/*
 * Stand-in for the Huawei HMS network kit (not the real SDK): a network interceptor, called in the
 * order added before the connection is made.
 */
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public abstract class Interceptor {
    public abstract Response<ResponseBody> intercept(Chain chain) throws IOException;

    public interface Chain {
        Request request();

        Response<ResponseBody> proceed(Request request) throws IOException;
    }
}
