package queue

/**
 * Array-backed queue; the capacity stays a power of two.
 */
class ArrayQueue<T> {
    var elements = arrayOfNulls<Any>(16)
    var head = 0
    var tail = 0
}
