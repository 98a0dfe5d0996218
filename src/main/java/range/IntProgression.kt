package range

/**
 * A progression of values of type `Int`; last is the last value that step reaches.
 */
internal open class IntProgression(start: Int, endInclusive: Int, step: Int) {
    val first: Int = start
    val last: Int = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive.toLong() - start, step.toLong()).toInt()
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start.toLong() - endInclusive, -step.toLong()).toInt()
        else -> endInclusive
    }
}
