/*
 * Builds an HTTP client with a custom TLS socket factory and trust manager, a custom hostname
 * verifier, and fixed connect, read and write timeouts. A network interceptor turns any failure
 * during a call into an IOException. If the TLS setup throws, the error is logged and the client
 * is still built, but without the TLS settings or the interceptor.
 */
package com.huawei.hms.audioeditor.sdk.download;

import android.annotation.SuppressLint;
import android.content.Context;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

/**
* OkHttpClientCreator class
*
*/
public class OkHttpClientCreator {
    /**
     * Converted to milliseconds: 15000 for connect and 20000 for read and write.
     */
    private static final int CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(20);
    private static final int WRITE_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(20);

    /**
     * create HttpClient from context
     *
     * @param context Context
     * @return HttpClient http client
     */
    @SuppressLint("CheckResult")
    public static HttpClient createClient(Context context) {
        HttpClient.Builder builder = new HttpClient.Builder();

        try {
            // The calls are chained, so a throw from getSocketFactory skips both sslSocketFactory
            // and addNetworkInterceptor.
            builder
                .sslSocketFactory(security.SslSocketFactoryProvider.getSocketFactory(context),
                    new security.ContextTrustManager(context))
                .addNetworkInterceptor(new WrappingInterceptor());
        } catch (IllegalAccessException | GeneralSecurityException | IOException e) {
            SmartLog.e("ALSDK_MODEL_OkHttpClientCreator", e.getMessage());
        }

        // Set outside the try block, so these settings apply even when the TLS setup failed.
        builder.hostnameVerifier(new verification.HostVerifier()).connectTimeout(CONNECT_TIMEOUT)
            .readTimeout(READ_TIMEOUT).writeTimeout(WRITE_TIMEOUT);

        return builder.build();
    }

    /**
     * Wraps any Throwable, including runtime exceptions and errors, so callers that catch only
     * IOException still see every failure.
     */
    private static class WrappingInterceptor extends Interceptor {
        @Override
        public Response<ResponseBody> intercept(Chain chain) throws IOException {
            Request request = chain.request();

            try {
                return chain.proceed(request);
            } catch (Throwable e) {
                // The original throwable is kept as the cause.
                throw new IOException(e);
            }
        }
    }
}
