/*
 * Declares one dispose call for objects that can be released.
 */
package coroutines

public interface Disposable {
    fun dispose()
}
