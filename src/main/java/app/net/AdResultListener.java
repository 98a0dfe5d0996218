package app.net;

/**
 * Set as HttpRequestData.callback; HttpRequestTask takes it to be an ConfigLoadCallback.
 */
public interface AdResultListener {
}
