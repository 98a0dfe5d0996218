package audio

/**
 * minValue and maxValue default to -1; only maxValue can change later.
 */
class ToolEntry(
    @JvmField val title: String,
    @JvmField val type: Int,
    @JvmField val minValue: Int = -1,
    @JvmField var maxValue: Int = -1
)
