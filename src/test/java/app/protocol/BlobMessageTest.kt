package app.protocol

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** A raw blob sent to the robot: the header marks it a blob and the bytes follow it unchanged. */
class BlobMessageTest {

    @Test
    fun sendsTheBlobAsTheWholePayload() {
        val blob = byteArrayOf(1, 2, 3, 0x7f, -1)
        val sent = BlobMessage(MessageType.UPDATE_FIRMWARE_NIU_LOCAL, blob)
        sent.setSequence(3)
        sent.setPayloadLength(blob.size)

        val bytes = sent.serialize()

        val header = Header().apply { parse(bytes) }
        assertEquals(DataType.Blob, header.major)
        assertEquals(MessageType.UPDATE_FIRMWARE_NIU_LOCAL, header.minor)
        assertEquals(blob.size, header.payloadLength.value)
        assertArrayEquals(blob, bytes.copyOfRange(24, bytes.size))
    }
}
