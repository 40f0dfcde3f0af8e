package codec

import org.bouncycastle.util.encoders.DecoderException
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** Strict hex decoding: pairs of hex digits in either case; anything else fails with one exception type. */
class HexDecoderTest {

    @Test
    fun pairsOfDigitsBecomeBytes() {
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte(), 0x10), HexDecoder.decodeHex("0aFF10"))
        assertArrayEquals(ByteArray(0), HexDecoder.decodeHex(""))
    }

    @Test(expected = DecoderException::class)
    fun anOddNumberOfDigitsFails() {
        HexDecoder.decodeHex("abc")
    }

    @Test(expected = DecoderException::class)
    fun aNonHexCharacterFails() {
        HexDecoder.decodeHex("0g")
    }
}
