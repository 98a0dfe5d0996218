package text

open class StringSearch : StringBaseImpl() {
    companion object {
        @JvmStatic
        fun lastIndex(sequence: CharSequence): Int = sequence.length - 1

        /**
         * Searches [other] in [sequence] between [startIndex] and [endIndex], backwards if [last] is set.
         * Returns the found index, or -1.
         */
        @JvmStatic
        fun indexOf(
            sequence: CharSequence,
            other: CharSequence,
            startIndex: Int,
            endIndex: Int,
            ignoreCase: Boolean,
            last: Boolean
        ): Int {
            // The forward range runs up to length inclusive, so an empty other can match at the
            // end. Example: finding "bc" in "abcabc" backwards from 5 to 0 returns 4.
            val indices: IntProgression =
                if (!last) startIndex.coerceAtLeast(0)..endIndex.coerceAtMost(sequence.length)
                else startIndex.coerceAtMost(lastIndex(sequence)) downTo endIndex.coerceAtLeast(0)

            if (sequence is String && other is String) {
                for (index in indices) {
                    // regionMatches returns false when the region runs past either string, so no
                    // bounds check is needed here.
                    if (regionMatchesImpl(other, 0, sequence, index, other.length, ignoreCase)) {
                        return index
                    }
                }
            } else {
                for (index in indices) {
                    val length = other.length
                    // index <= sequence.length - length keeps every compared character inside
                    // sequence.
                    var matches = index >= 0 && other.length - length >= 0 && index <= sequence.length - length
                    if (matches) {
                        for (offset in 0 until length) {
                            if (!other[offset].equals(sequence[index + offset], ignoreCase)) {
                                matches = false
                                break
                            }
                        }
                    }
                    if (matches) {
                        return index
                    }
                }
            }

            return -1
        }

        /**
         * Returns the index of the first occurrence of [char] at or after [startIndex], or -1 if there is none.
         */
        @JvmStatic
        fun indexOfChar(
            sequence: CharSequence,
            char: Char,
            startIndex: Int = 0,
            ignoreCase: Boolean = false
        ): Int {
            if (!ignoreCase && sequence is String) {
                // Without ignoreCase, a String is searched with String.indexOf; other sequences
                // go through the loop below.
                return sequence.indexOf(char, startIndex)
            }
            val chars = charArrayOf(char)
            if (ignoreCase || sequence !is String) {
                for (index in startIndex.coerceAtLeast(0)..lastIndex(sequence)) {
                    val charAtIndex = sequence[index]
                    if (chars.any { it.equals(charAtIndex, ignoreCase) }) {
                        return index
                    }
                }
                return -1
            }
            return (sequence as String).indexOf(chars.single(), startIndex)
        }

        /**
         * Returns the index of the last occurrence of [string] at or before [startIndex], or -1 if there is none.
         */
        @JvmStatic
        fun lastIndexOf(
            sequence: CharSequence,
            string: String,
            startIndex: Int = lastIndex(sequence),
            ignoreCase: Boolean = false
        ): Int =
            if (!ignoreCase && sequence is String)
                /**
                 * Uses String.lastIndexOf directly when no case folding is needed.
                 */
                sequence.lastIndexOf(string, startIndex)
            else
                indexOf(sequence, string, startIndex, 0, ignoreCase, true)

        @JvmStatic
        fun regionMatchesImpl(
            string: String,
            thisOffset: Int,
            other: String,
            otherOffset: Int,
            length: Int,
            ignoreCase: Boolean
        ): Boolean =
            if (!ignoreCase)
                string.regionMatches(thisOffset, other, otherOffset, length)
            else
                string.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

        /**
         * Returns a substring after the last occurrence of the character [delimiter], or [missingDelimiterValue] if the delimiter is not found.
         */
        @JvmStatic
        fun substringAfterLast(string: String, delimiter: Char, missingDelimiterValue: String = string): String {
            // Example: "a.b.c" with '.' gives "c"; with no delimiter, the default returns the
            // whole string.
            val index = string.lastIndexOf(delimiter, lastIndex(string))
            return if (index == -1) missingDelimiterValue else string.substring(index + 1, string.length)
        }
    }
}
