/*
 * An open subclass of StringBase with no members of its own.
 */
package text

open class StringCore : StringBase()
