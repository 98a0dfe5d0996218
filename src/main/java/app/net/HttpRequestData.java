/*
 * Fields of one HTTP request, read by HttpRequestTask; timeout is in seconds.
 */
package app.net;

import java.util.Map;

public class HttpRequestData {
    public String body;
    public AdResultListener callback;
    public Map headers;
    public String method;
    public int timeout;
    public String url;
}
