package runtime;

/**
 * The null checks that Kotlin puts at the start of a method, for the Java classes that copy them.
 */
public final class KotlinIntrinsics {

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
