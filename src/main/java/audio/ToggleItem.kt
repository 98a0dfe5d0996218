/*
 * Pairs a string key with a mutable selected flag.
 */
package audio

class ToggleItem(
    @JvmField val key: String,
    @JvmField var selected: Boolean
)
