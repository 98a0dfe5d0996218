/*
 * An empty open class that other classes can extend.
 */
package common

open class StringRoot
