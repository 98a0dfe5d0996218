package app.task;

import app.task.impl.TaskSupport;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();

    public final ExecutorService backgroundExecutor;
    public final Executor uiExecutor;

    public TaskExecutors() {
        // Thread pool used as the background executor.
        backgroundExecutor = new ThreadPoolExecutor(
                TaskSupport.corePoolSize, TaskSupport.maxPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

        // Lets idle core threads end after one second.
        ((ThreadPoolExecutor) backgroundExecutor).allowCoreThreadTimeOut(true);

        // Get the UI executor from TaskSupport.
        uiExecutor = TaskSupport.instance.uiExecutor;
    }
}
