/*
 * Holds the fields of a 24-byte message header and fills them from a received buffer. parse reads
 * magic, major and minor as little-endian ints and reads the other three through ByteCodec, then
 * validates them. Message.serialize writes the same layout back. equals and hashCode use the same
 * four fields and leave out payloadLength.
 */
package app.protocol

import common.LoggedException
import app.ui11.ByteCodec

class Header {
    val sequence = UnsignedInt()
    val flags = UnsignedInt()
    val payloadLength = UnsignedInt()
    private lateinit var _major:DataType
    private lateinit var _minor:MessageType

    var major:DataType
        get() = _major
        set(value) { _major = value }

    var minor:MessageType
        get() = _minor
        set(value) { _minor = value }

    /**
     * Expects at least 24 bytes. Sequence, flags and payloadLength are stored before any check, so
     * a rejected buffer still leaves them changed.
     */
    fun parse(buffer: ByteArray){
        // magic, major and minor type are little-endian ints
        val magic = ((buffer[3].toInt() and 0xff) shl 24) or ((buffer[2].toInt() and 0xff) shl 16) or
                ((buffer[1].toInt() and 0xff) shl 8) or (buffer[0].toInt() and 0xff)
        val majorType = ((buffer[4 + 3].toInt() and 0xff) shl 24) or ((buffer[4 + 2].toInt() and 0xff) shl 16) or
                ((buffer[4 + 1].toInt() and 0xff) shl 8) or (buffer[4].toInt() and 0xff)
        val minorType = ((buffer[8 + 3].toInt() and 0xff) shl 24) or ((buffer[8 + 2].toInt() and 0xff) shl 16) or
                ((buffer[8 + 1].toInt() and 0xff) shl 8) or (buffer[8].toInt() and 0xff)

        ByteCodec.readIntInto(buffer, 12, sequence)   //read fields into property from byte array directly
        ByteCodec.readIntInto(buffer, 16, flags)
        ByteCodec.readIntInto(buffer, 20, payloadLength)

        if( magic != 30194250 )
            throw LoggedException(DataType.UNKNOWN, MessageType.UNKNOWN, "Bad Magic");

        // first throws NoSuchElementException when no constant carries the value. These lines run
        // before the length check so that its exception can name both types.
        major = DataType.values().first { it.value == majorType }
        minor = MessageType.values().first { it.value == minorType }


        // Compared unsigned, so a field of -1 counts as 4294967295 and is rejected, as is any
        // length above 100000.
        if(Integer.compareUnsigned(payloadLength.value, 100_000) > 0)
            throw LoggedException(major, minor, "payloadLength > 100000");

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header) return false

        return major == other.major && minor == other.minor &&
                sequence.value == other.sequence.value && flags.value == other.flags.value
    }

    override fun hashCode(): Int {
        return sequence.value.hashCode() xor flags.value.hashCode() xor major.hashCode() xor minor.hashCode()

    }


}
