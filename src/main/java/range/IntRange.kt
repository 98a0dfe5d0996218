package range

/**
 * A range of values of type `Int`.
 */
internal class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int>
{
	override val start: Int get() = first
	override val endInclusive: Int get() = last

	override fun equals(other: Any?): Boolean
	{
		// All empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
		return other is IntRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
	}

	override fun hashCode(): Int
	{
		// Every empty range hashes to -1 so that hashCode agrees with equals.
		return if (isEmpty()) -1 else 31 * start + endInclusive
	}

	override fun isEmpty(): Boolean
	{
		return start > endInclusive
	}

	override fun toString(): String
	{
		return "$start..$endInclusive"
	}

	companion object
	{
		/** An empty range of values of type Int. */
		val EMPTY = IntRange(1, 0)
	}
}
