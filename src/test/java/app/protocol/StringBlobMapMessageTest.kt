/*
 * Builds StringBlobMap bodies by hand and checks that the message parses them and writes them back
 * byte for byte. Each entry is a key length, the UTF-8 key, a blob length and the blob, with
 * lengths as four-byte little-endian ints. The tests pin that entries keep their order and that
 * putEntry keeps payloadLength equal to the body written. They also pin that a blob length running
 * past the body is refused.
 */
package app.protocol

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayOutputStream

/** The robot's map of named binary values (settings, map blobs) on the local wire protocol. */
class StringBlobMapMessageTest {

    /**
     * Writes the low byte first, so 3 becomes 03 00 00 00 and 50 becomes 32 00 00 00.
     */
    private fun ByteArrayOutputStream.int(value: Int) = apply {
        write(value and 0xff); write(value shr 8 and 0xff); write(value shr 16 and 0xff); write(value shr 24 and 0xff)
    }

    /**
     * One entry: "map" with three bytes is 4 + 3 + 4 + 3 = 14 bytes.
     */
    private fun ByteArrayOutputStream.entry(key: String, blob: ByteArray) = apply {
        val k = key.encodeToByteArray()
        int(k.size); write(k); int(blob.size); write(blob)
    }

    /**
     * Mimics a received header, with the payload length set to the size of the body passed
     * alongside it.
     */
    private fun header(bodySize: Int) = Header().apply {
        major = DataType.StringBlobMap
        minor = MessageType.ROBOT_SETTINGS_EVENT
        payloadLength.value = bodySize
    }

    @Test
    fun readsEachNamedBlobAndWritesTheSameBodyBack() {
        val body = ByteArrayOutputStream()
            .entry("map", byteArrayOf(1, 2, 3))
            .entry("zone", byteArrayOf(0x7f))
            .toByteArray()

        val message = StringBlobMapMessage(header(body.size), body)

        // The parsed map keeps the order the entries had on the wire.
        assertEquals(listOf("map", "zone"), message._map.keys.toList())
        assertArrayEquals(byteArrayOf(1, 2, 3), message._map.getValue("map").value)
        val wire = message.serialize()
        assertArrayEquals(body, wire.copyOfRange(24, wire.size))
    }

    @Test
    fun keepsTheBodyLengthRightWhenAnEntryIsReplacedOrAdded() {
        val body = ByteArrayOutputStream().entry("map", byteArrayOf(1, 2, 3)).toByteArray()
        val message = StringBlobMapMessage(header(body.size), body)

        // Replacing "map" keeps its first place, and new keys follow in put order; a BinaryValue
        // made without bytes is written as an empty blob.
        message.putEntry("map", BinaryValue(byteArrayOf(9)))
        message.putEntry("name", BinaryValue("Robby".encodeToByteArray()))
        message.putEntry("empty", BinaryValue(ByteArray(0)))
        message.putEntry("unset", BinaryValue())

        val expected = ByteArrayOutputStream()
            .entry("map", byteArrayOf(9))
            .entry("name", "Robby".encodeToByteArray())
            .entry("empty", ByteArray(0))
            .entry("unset", ByteArray(0))
            .toByteArray()
        // map 4+3+4+1 = 12, name 4+4+4+5 = 17, empty 4+5+4+0 = 13 and unset 13 give 55 bytes.
        assertEquals(expected.size, message.payloadLength)
        val wire = message.serialize()
        assertArrayEquals(expected, wire.copyOfRange(24, wire.size))
    }

    @Test
    fun sendingMessageTakesEntriesAndAnEmptyReceivedOneHasNone() {
        val message = StringBlobMapMessage(MessageType.ROBOT_SETTINGS_EVENT)
        message.putEntry("map", BinaryValue(byteArrayOf(1, 2, 3)))

        val expected = ByteArrayOutputStream().entry("map", byteArrayOf(1, 2, 3)).toByteArray()
        val wire = message.serialize()
        assertArrayEquals(expected, wire.copyOfRange(24, wire.size))
        // An empty body yields an empty map for both the blob and the string map kinds.
        assertEquals(emptyMap<String, BinaryValue>(), StringBlobMapMessage(header(0), ByteArray(0))._map)
        assertEquals(emptyMap<String, String>(), StringStringMapMessage(header(0).apply { major = DataType.StringStringMap }, ByteArray(0))._map)
    }

    @Test
    fun refusesABlobLongerThanTheBody() {
        val body = ByteArrayOutputStream().apply {
            val k = "map".encodeToByteArray()
            // The blob length claims 50 bytes but only two follow, so parsing must fail rather
            // than read past the end.
            int(k.size); write(k); int(50); write(byteArrayOf(1, 2))
        }.toByteArray()

        assertThrows(IllegalArgumentException::class.java) { StringBlobMapMessage(header(body.size), body) }
    }
}
