/*
 * Checks how BluetoothChunk reads its header bytes and when the chunk counts as valid.
 */
package bluetooth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The header of a framed Bluetooth chunk: index, count, then payload. */
class BluetoothChunkTest {

    @Test
    fun readsIndexAndCountFromTheFirstTwoBytes() {
        val chunk = BluetoothChunk(byteArrayOf(1, 3, 7, 8, 9))
        assertTrue(chunk.isValid)
        assertEquals(1, chunk.currentChunk)
        assertEquals(3, chunk.allChunks)
        // Bytes are read signed, so 0xFF gives -1 rather than 255.
        assertEquals(-1, BluetoothChunk(byteArrayOf(0xFF.toByte(), 2)).currentChunk)
    }

    @Test
    fun fewerThanTwoBytesIsInvalid() {
        val chunk = BluetoothChunk(byteArrayOf(1))
        // With a single byte, both header fields read as null instead of throwing.
        assertFalse(chunk.isValid)
        assertNull(chunk.currentChunk)
        assertNull(chunk.allChunks)
    }
}
