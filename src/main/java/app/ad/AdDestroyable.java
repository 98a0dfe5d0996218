/*
 * Lets ActivityTracker destroy a stored interstitial when its activity ends.
 */
package app.ad;

public interface AdDestroyable {
    public void destroy();
}
