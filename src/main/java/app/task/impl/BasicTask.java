/*
 * Task state kept in public fields; isComplete reads only the volatile complete flag.
 */
package app.task.impl;

import app.task.Task;

public class BasicTask<TResult> extends Task<TResult> {
    public volatile boolean complete;
    public TResult result;
    public Exception exception;

    @Override
    public boolean isComplete() {
        return complete;
    }
}
