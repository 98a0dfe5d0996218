package audio

/**
 * classType and rowId default to -1; only rowId can change later.
 */
class ToolEntry(
    @JvmField val title: String,
    @JvmField val type: Int,
    @JvmField val classType: Int = -1,
    @JvmField var rowId: Int = -1
)
