/*
 * Callback given a task's result when that task succeeds.
 */
package app.task;

public interface SuccessListener<TResult> {
  void onSuccess(TResult result);
}
