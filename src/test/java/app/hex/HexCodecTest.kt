/*
 * Suppressing the invisible-member errors lets the test name okio's internal SegmentedByteString.
 * It checks that hexDigitToInt accepts digits of either case and rejects other characters. It also
 * checks that segmentIndexFor maps a byte index to the segment holding it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hex

import okio.Buffer
import okio.SegmentedByteString
import org.junit.Assert.assertEquals
import org.junit.Test

/** Hex digits and the segment lookup of a segmented byte string. */
class HexCodecTest {

    @Test
    fun hexDigitsOfEitherCase() {
        assertEquals(7, HexCodec.hexDigitToInt('7'))
        assertEquals(10, HexCodec.hexDigitToInt('a'))
        assertEquals(15, HexCodec.hexDigitToInt('F'))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aNonHexDigitIsRejected() {
        HexCodec.hexDigitToInt('g')
    }

    @Test
    fun anIndexFindsTheSegmentHoldingIt() {
        // The first segment holds 8192 bytes, so indices 0 to 8191 fall in segment 0 and 8192 to
        // 8291 in segment 1.
        val buffer = Buffer().write(ByteArray(8192)).write(ByteArray(100))
        val bytes = buffer.snapshot() as SegmentedByteString
        assertEquals(0, HexCodec.segmentIndexFor(bytes, 0))
        assertEquals(0, HexCodec.segmentIndexFor(bytes, 8191))
        assertEquals(1, HexCodec.segmentIndexFor(bytes, 8192))
        assertEquals(1, HexCodec.segmentIndexFor(bytes, 8291))
    }
}
