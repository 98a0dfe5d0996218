/*
 * Appends the separator, then the config value for key or defaultValue, to the buffer.
 */
package app.ad.bridge;

public final class ParamAppender {
    public static void appendParam(StringBuffer paramBuilder, String separator, AdSdk bridge, String key, String defaultValue) {
        paramBuilder.append(separator);
        paramBuilder.append(bridge.getConfigString(key, defaultValue));
    }
}
