/*
 * Stand-in for the Huawei HMS network kit (not the real SDK): runs requests through the
 * interceptors and then java.net.HttpURLConnection. No connection pool, no HTTP/2, no QUIC;
 * the write timeout is kept but HttpURLConnection has none to apply.
 */
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpClient {
    private final Builder builder;

    HttpClient(Builder builder) {
        this.builder = builder;
    }

    public Request.Builder newRequest() {
        return new Request.Builder();
    }

    public Submit<ResponseBody> newSubmit(Request request) {
        return new Submit<>(() -> proceed(request, 0));
    }

    private Response<ResponseBody> proceed(Request request, int index) throws IOException {
        if (index < builder.interceptors.size()) {
            return builder.interceptors.get(index).intercept(new Interceptor.Chain() {
                @Override
                public Request request() {
                    return request;
                }

                @Override
                public Response<ResponseBody> proceed(Request next) throws IOException {
                    return HttpClient.this.proceed(next, index + 1);
                }
            });
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        if (connection instanceof HttpsURLConnection) {
            if (builder.sslSocketFactory != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(builder.sslSocketFactory);
            }
            if (builder.hostnameVerifier != null) {
                ((HttpsURLConnection) connection).setHostnameVerifier(builder.hostnameVerifier);
            }
        }
        connection.setConnectTimeout(builder.connectTimeout);
        connection.setReadTimeout(builder.readTimeout);
        connection.setRequestMethod(request.method);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int code = connection.getResponseCode();
        return new Response<>(code, new ResponseBody(code < 400 ? connection.getInputStream() : connection.getErrorStream()), connection);
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();
        private SSLSocketFactory sslSocketFactory;
        private HostnameVerifier hostnameVerifier;
        private int connectTimeout;
        private int readTimeout;
        private int writeTimeout;

        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Builder connectTimeout(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            this.readTimeout = millis;
            return this;
        }

        public Builder writeTimeout(int millis) {
            this.writeTimeout = millis;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
