package app.ad;

/**
 * Called once the ad config is ready, whether it came from the cache or from a request.
 */
public interface SimpleCallback {
    public void onSuccess();
}
