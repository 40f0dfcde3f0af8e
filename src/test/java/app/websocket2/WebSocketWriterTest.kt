/*
 * Writes frames into an okio Buffer with a Random whose draws are fixed, so the masking key and
 * every output byte are known in advance. One test decodes a control frame byte by byte, and the
 * other checks both refusals of writeControlFrame.
 */
package app.websocket2

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import java.util.Random

class WebSocketWriterTest {

    /** A random source that always draws the key 1, 2, 3, 4. */
    private val fixedKey = object : Random() {
        override fun nextBytes(bytes: ByteArray) {
            for (i in bytes.indices) bytes[i] = (i + 1).toByte()
        }
    }

    @Test
    fun aControlFrameIsWrittenWithTheMaskBitAndAMaskedPayload() {
        val sink = Buffer()
        val writer = WebSocketWriter(sink, fixedKey, true, false, 0L)
        writer.writeControlFrame(0x9, "hello".encodeUtf8())

        val bytes = sink.readByteArray()
        // 0x89 is the final-frame bit 0x80 plus opcode 0x9. 0x85 is the mask bit 0x80 plus the
        // payload length 5 of "hello".
        assertEquals(0x89, bytes[0].toInt() and 0xff)
        assertEquals(0x85, bytes[1].toInt() and 0xff)
        assertEquals(listOf<Byte>(1, 2, 3, 4), bytes.slice(2..5))
        val key = byteArrayOf(1, 2, 3, 4)
        // Masked byte i was xored with key[i % 4], so xoring it again with the same key restores
        // the text.
        val unmasked = ByteArray(5) { (bytes[6 + it].toInt() xor key[it % 4].toInt()).toByte() }
        assertEquals("hello", unmasked.toByteString().utf8())
    }

    @Test
    fun oversizedPayloadsAndClosedWritersAreRefused() {
        val writer = WebSocketWriter(Buffer(), fixedKey, true, false, 0L)
        try {
            // 126 bytes is one more than the 125-byte limit that the WebSocket protocol sets for a
            // control frame's payload.
            writer.writeControlFrame(0x9, ByteArray(126).toByteString())
            throw AssertionError("126 bytes accepted")
        } catch (expected: IllegalArgumentException) {
        }
        writer.closed = true
        try {
            writer.writeControlFrame(0x9, okio.ByteString.EMPTY)
            throw AssertionError("closed writer wrote")
        } catch (expected: IOException) {
        }
    }
}
