package common;

import app.task.impl.BasicTask;

/**
 * Completes its task with a result or an exception.
 */
public class TaskSource<TResult> {
    public final BasicTask<TResult> task = new BasicTask<>();

    public void setResult(TResult result) {
        task.result = result;
        task.complete = true;
    }

    public void setException(Exception exception) {
        task.exception = exception;
        task.complete = true;
    }
}
