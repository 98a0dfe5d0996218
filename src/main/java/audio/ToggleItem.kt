package audio

/**
 * key is fixed after construction; only selected can change.
 */
class ToggleItem(
    val key: String,
    var selected: Boolean
)
