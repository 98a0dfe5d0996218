/*
 * Reads and writes consent flags as booleans in one preferences file named by PREFS. Any key can
 * be used, and get returns the default until save has stored a value.
 */
package util;

import android.content.Context;

/**
 * Keeps the consent choice in the app's private SharedPreferences.
 */
public class PrivacyConsent {
    public static final String PREFS = "privacy";

    public static boolean get(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void save(Context context, String key, boolean value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following get already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
