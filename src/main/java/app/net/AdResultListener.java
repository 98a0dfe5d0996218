package app.net;

/**
 * Set as HttpRequestData.callback; HttpRequestTask takes it to be an AdLoadWrapper.
 */
public interface AdResultListener {
}
