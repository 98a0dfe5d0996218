/*
 * Stand-in for the Huawei HMS network kit (not the real SDK): one call, run on the calling thread.
 * No asynchronous enqueue and no cancel.
 */
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public class Submit<T> {
    interface Call<T> {
        Response<T> run() throws IOException;
    }

    private final Call<T> call;

    Submit(Call<T> call) {
        this.call = call;
    }

    public Response<T> execute() throws IOException {
        return call.run();
    }
}
