/*
 * Static helpers that write logcat lines under tags carrying one fixed prefix. It also converts a
 * Kotlin KClass to a Java Class, replacing each primitive class with its wrapper type so the
 * result can be used where only reference types fit.
 */
package app.net;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public class AppLogUtils {
    /**
     * For example, tag("Net") returns the fixed prefix followed by "Net"; logError and logInfo
     * both build their tag this way.
     */
    public static String tag(String name) {
        return "SecurityComp10105309: " + name;
    }

    public static void logError(String name, String message) {
        Log.e(tag(name), message);
    }

    public static void logInfo(String name, String message) {
        Log.i(tag(name), message);
    }

    public static final <T> Class<T> toJavaClass(kotlin.reflect.KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // The cast throws a ClassCastException for any KClass that does not implement
        // ClassBasedDeclarationContainer.
        Class cls = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        // Map primitive classes to their boxed counterparts
        switch (cls.getName()) {
            // For example, a KClass whose Java class is int.class comes back as Integer.class,
            // while String.class already returned above unchanged.
            case "double":
                cls = Double.class;
                break;
            case "int":
                cls = Integer.class;
                break;
            case "byte":
                cls = Byte.class;
                break;
            case "char":
                cls = Character.class;
                break;
            case "long":
                cls = Long.class;
                break;
            case "void":
                cls = Void.class;
                break;
            case "boolean":
                cls = Boolean.class;
                break;
            case "float":
                cls = Float.class;
                break;
            case "short":
                cls = Short.class;
                break;
            default:
                break;
        }
        return cls;
    }
}
