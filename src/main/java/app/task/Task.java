/*
 * Base type for a pending computation that reports whether it has finished.
 */
package app.task;

public abstract class Task<TResult> {
    public abstract boolean isComplete();
}
