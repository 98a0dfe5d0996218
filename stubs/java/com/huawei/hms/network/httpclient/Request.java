/*
 * Stand-in for the Huawei HMS network kit (not the real SDK): a request (URL, method, headers).
 * No body.
 */
package com.huawei.hms.network.httpclient;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    final String url;
    final String method;
    final Map<String, String> headers;

    Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new LinkedHashMap<>(builder.headers);
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
