/*
 * Shared task settings: one singleton instance, pool sizes taken from the CPU count, and a
 * main-thread executor.
 */
package app.task.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskSupport {
    public static final TaskSupport instance = new TaskSupport();
    /**
     * On 4 processors, corePoolSize is 5 and maxPoolSize is 9.
     */
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final int maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    // Runs each command on the main thread.
    public final Executor uiExecutor = new Handler(Looper.getMainLooper())::post;
}
