/*
 * Checks the byte codec against fixed byte arrays: ints read and written low byte first, a
 * length-prefixed string written and read back, and the failure when a prefix promises more bytes
 * than exist.
 */
package app.ui11

import app.protocol.UnsignedInt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The little-endian ints and length-prefixed strings of the byte codec. */
class ByteCodecTest {

    @Test
    fun intsAreLittleEndian() {
        val target = UnsignedInt()
        // Reading starts at offset 1, so the leading 9 is skipped and bytes 1, 0, 0, 0x80 combine
        // low byte first into 0x80000001.
        ByteCodec.readIntInto(byteArrayOf(9, 1, 0, 0, 0x80.toByte()), 1, target)
        assertEquals(0x80000001.toInt(), target.value)
        val out = ByteArray(4)
        assertEquals(4, ByteCodec.writeInt(out, 0, 0x01020304))
        assertArrayEquals(byteArrayOf(4, 3, 2, 1), out)
    }

    @Test
    fun aPrefixedStringReadsBackAndCountsItsBytes() {
        val out = ByteArray(20)
        // 10 matches a 4-byte length prefix plus the six UTF-8 bytes of "héllo" ("é" takes two),
        // and 12 is that plus the start offset 2.
        assertEquals(12, ByteCodec.writeString(out, 2, "héllo", true))
        val text = StringBuilder()
        assertEquals(10, ByteCodec.appendBytesAsString(out, 2, text, true))
        assertEquals("héllo", text.toString())
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun aPrefixLongerThanTheDataFails() {
        ByteCodec.appendBytesAsString(byteArrayOf(50, 0, 0, 0, 65), 0, StringBuilder(), true)
    }
}
