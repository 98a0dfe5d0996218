package x1;

import kotlin.jvm.internal.Intrinsics;

/**
 * The project's own null check, as Kotlin makes it for a non-null parameter.
 */
public class j_2 {
    /** Throws NullPointerException naming paramName when value is null. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
