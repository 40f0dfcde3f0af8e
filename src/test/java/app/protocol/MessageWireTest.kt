/*
 * Serialises messages, parses the leading 24 bytes back into a Header and rebuilds messages from
 * header plus payload. The tests pin a fixed 24-byte header followed by the raw payload. They also
 * pin a check on the first magic byte and the length field, and a type check when a message class
 * is built from another data type's header.
 */
package app.protocol

import common.LoggedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The robot's local wire protocol: a message written by one side is read back by the other. */
class MessageWireTest {

    /**
     * Splits the bytes as a receiver would: Header.parse reads the array itself and the payload is
     * everything after the 24-byte header.
     */
    private fun receive(bytes: ByteArray): Pair<Header, ByteArray> {
        val header = Header()
        header.parse(bytes)
        return header to bytes.copyOfRange(24, bytes.size)
    }

    @Test
    fun textMessageRoundTripsItsUtf8Text() {
        val sent = TextMessage(MessageType.GET_ROBOT_NAME_REQUEST, "Küche")
        sent.setSequence(7)
        val bytes = sent.serialize()
        // "Küche" is six UTF-8 bytes because ü takes two, so the payload is counted in bytes, not
        // characters.
        assertEquals(24 + 6, bytes.size)

        val (header, payload) = receive(bytes)
        assertEquals(DataType.Text, header.major)
        assertEquals(MessageType.GET_ROBOT_NAME_REQUEST, header.minor)
        assertEquals(7, header.sequence.value)
        assertEquals("Küche", TextMessage(header, payload).text.toString())
        assertEquals(sent, TextMessage(header, payload))
        // A null text gives a header-only message of exactly 24 bytes.
        assertEquals(24, TextMessage(MessageType.GET_FIRMWARE_VERSION, null).serialize().size)
    }

    @Test
    fun headerRefusesBadMagicAndOversizedPayload() {
        val bytes = TextMessage(MessageType.GET_FIRMWARE_VERSION, "x").serialize()
        val badMagic = bytes.copyOf().also { it[0] = 0 }
        assertThrows(LoggedException::class.java) { Header().parse(badMagic) }

        // A length with the top bit set is huge when read unsigned.
        val huge = bytes.copyOf().also { it[23] = 0x80.toByte() }
        assertThrows(LoggedException::class.java) { Header().parse(huge) }
    }

    @Test
    fun messageOfAnotherKindIsRefused() {
        val (header, payload) = receive(TextMessage(MessageType.GET_FIRMWARE_VERSION, "x").serialize())
        assertThrows(IllegalArgumentException::class.java) { StringStringMapMessage(header, payload) }
    }
}
