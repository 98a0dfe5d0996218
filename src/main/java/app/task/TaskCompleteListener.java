/*
 * Callback run with the task itself once that task has completed.
 */
package app.task;

public interface TaskCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
