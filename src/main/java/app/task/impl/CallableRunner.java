/*
 * Wraps a Callable as a Runnable so that an executor can run it and report to a TaskSource; the
 * factory argument is accepted but not stored.
 */
package app.task.impl;

import common.TaskSource;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the source with its result or exception.
 */
public class CallableRunner<TResult> implements Runnable {
    private final TaskSource<TResult> source;
    private final Callable<TResult> callable;

    public CallableRunner(TaskFactory factory, TaskSource<TResult> source, Callable<TResult> callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
