package util.json;

import org.json.JSONObject;

/**
 * Null-safe reads and writes on a JSONObject. A null object reads as the default and ignores
 * writes; string values such as "true" or "30" are read as the asked type.
 */
public class JsonUtil {

    public static Object get(JSONObject json, String key) {
        return json == null ? null : json.opt(key);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return json == null ? defaultValue : json.optBoolean(key, defaultValue);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            if (json != null) json.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
