package androidx.activity;

/**
 * The project's own string helper (it only shares the package name with AndroidX).
 */
public class c_2 {
    /** A new StringBuilder that starts with prefix. */
    public static StringBuilder a(String prefix) {
        return new StringBuilder(prefix);
    }
}
