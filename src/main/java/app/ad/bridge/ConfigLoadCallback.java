/*
 * Pairs the SDK bridge with a SimpleCallback for a config result, storing both and adding no
 * behavior.
 */
package app.ad.bridge;

import app.net.AdResultListener;
import app.ad.SimpleCallback;

public class ConfigLoadCallback implements AdResultListener {
    public final AdSdk sdk;
    public final SimpleCallback listener;
    public ConfigLoadCallback(AdSdk sdk,SimpleCallback listener){
        this.sdk =sdk;
        this.listener =listener;
    }
}
