/*
 * A coroutine context element with no data, looked up by its companion Key.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineContextElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<CoroutineContextElement>
}
