package range

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
	private val last: Int
	private var next: Int
	private var pending: Boolean

	init
	{
		this.last = last
		// A direction mismatch makes the iterator empty and parks next at last, so the first
		// nextInt throws.
		this.pending = if (step > 0) first <= last else first >= last
		this.next = if (this.pending) first else last
	}

	override fun hasNext(): Boolean
	{
		return pending
	}

	override fun nextInt(): Int
	{
		val value: Int = next
		// Reaching last clears pending, so last is returned once. Example: 1 to 5, step 2, gives
		// 1, 3, 5.
		if (value == last) if (!pending) throw NoSuchElementException() else pending = false
		else next += step
		return value
	}
}
