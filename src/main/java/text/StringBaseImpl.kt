/*
 * An open subclass of StringCore that adds no members.
 */
package text

open class StringBaseImpl : StringCore()
