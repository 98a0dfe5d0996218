package context

interface CoroutineContext {
    interface Key<E>
}
