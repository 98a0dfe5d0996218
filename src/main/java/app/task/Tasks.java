package app.task;

import app.task.impl.BasicTask;
import app.task.impl.CallableRunner;
import app.task.impl.TaskFactory;

import common.TaskSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {
    public static TaskFactory taskFactory = new TaskFactory();

    /**
     * Creates a Task that runs the callable on the background executor.
     *
     * @param callable description of the work to do on the background thread.
     * @param <TResult> result type of the callable
     * @return a Task representing the work that should be done on the background thread.
     */
    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable) {
        TaskFactory factory = taskFactory;
        Executor executor = TaskExecutors.instance.backgroundExecutor;
        TaskSource source = new TaskSource();
        try {
            executor.execute(new CallableRunner(factory, source, callable));
        } catch (Exception e) {
            source.setException(e);
        }
        return (BasicTask) source.task;
    }
}
