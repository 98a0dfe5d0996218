/*
 * Stand-in for an internal of the Huawei audio editor SDK (not the real SDK): a TLS socket factory
 * that trusts what the platform's default trust store trusts. No certificate pinning.
 */
package security;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class SslSocketFactoryProvider {
    public static SSLSocketFactory getSocketFactory(Context context)
        throws IllegalAccessException, GeneralSecurityException, IOException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] {new ContextTrustManager(context)}, null);
        return sslContext.getSocketFactory();
    }
}
