/*
 * An empty class; NodeState.getList returns one or null.
 */
package coroutines

class NodeList
