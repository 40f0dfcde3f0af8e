/*
 * Hex helpers over okio types. HEX_CHARS maps a nibble to its lowercase digit, and hexDigitToInt
 * does the reverse, accepting either case. segmentIndexFor finds which segment of a
 * SegmentedByteString holds a byte index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hex

import okio.SegmentedByteString

object HexCodec {
    val HEX_CHARS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    fun hexDigitToInt(c: Char): Int = when {
        c in '0'..'9' -> c - '0'
        c in 'a'..'f' -> c - 'a' + 10
        c in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /**
     * Binary search for index + 1 in the cumulative segment ends: with ends [3, 7], index 3
     * searches 4, stops at left 1 and returns segment 1.
     */
    internal fun segmentIndexFor(byteString: SegmentedByteString, index: Int): Int {
        val key = index + 1
        val directory = byteString.directory
        var left = 0
        var right = byteString.segments.size - 1
        while (left <= right) {
            val mid = (left + right) ushr 1
            val cmp = directory[mid] - key
            when {
                cmp < 0 -> left = mid + 1
                cmp > 0 -> right = mid - 1
                else -> return if (mid < 0) mid.inv() else mid
            }
        }
        val insertionPoint = -left - 1
        return if (insertionPoint < 0) insertionPoint.inv() else insertionPoint
    }
}
