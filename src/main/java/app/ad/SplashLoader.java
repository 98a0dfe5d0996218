package app.ad;

/**
 * A splash ad that SplashAdTask builds and loads.
 */
public interface SplashLoader {
}
