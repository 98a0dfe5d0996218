/*
 * Stand-in for an internal of the Huawei audio editor SDK (not the real SDK): the platform's
 * default host name check. No stricter rules of its own.
 */
package verification;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
