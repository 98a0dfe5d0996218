package audio

/**
 * minValue and maxValue default to -1; only maxValue can change later.
 */
class ToolEntry(
    val title: String,
    val type: Int,
    val minValue: Int = -1,
    var maxValue: Int = -1
)
