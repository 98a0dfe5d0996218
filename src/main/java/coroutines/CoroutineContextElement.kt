package coroutines

import context.AbstractContextElement
import context.CoroutineContext

class CoroutineContextElement : AbstractContextElement(Key) {
    /**
     * The companion object is the key, so context[CoroutineContextElement] finds this element.
     */
    companion object Key : CoroutineContext.Key<CoroutineContextElement>
}
