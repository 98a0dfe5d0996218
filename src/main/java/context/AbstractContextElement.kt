package context

abstract class AbstractContextElement(val key: CoroutineContext.Key<*>)
