package util.collection;

import java.util.Map;

/**
 * Null-safe string reads and writes on a raw Map.
 */
public class MapUtil {

    /** Returns the value's toString, or defaultValue when the map or the value is null. */
    public static String getString(Map map, String key, String defaultValue) {
        Object value = map == null ? null : map.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public static void put(Map map, String key, Object value) {
        if (map != null) map.put(key, value);
    }
}
