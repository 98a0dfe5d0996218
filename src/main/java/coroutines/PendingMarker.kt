/*
 * An empty interface with no members for classes to implement.
 */
package coroutines

interface PendingMarker
