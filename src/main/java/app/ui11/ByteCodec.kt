/*
 * Reads and writes 32-bit integers and UTF-8 strings in little-endian byte order inside
 * caller-supplied arrays, and builds short debug tags for objects. The write methods return the
 * offset just past the bytes they wrote, so calls can be chained to fill a buffer in sequence.
 * Strings can carry a 4-byte length prefix written by writeInt, which appendBytesAsString reads
 * back in the same byte order. Callers must size the arrays, since no bounds are checked beyond
 * the array's own.
 */
package app.ui11

import app.protocol.UnsignedInt

object ByteCodec {
    @JvmStatic
    fun readIntInto(
        value: ByteArray,
        offset: Int,
        target: UnsignedInt,
    ) {
        // Byte at offset is least significant; bytes 78 56 34 12 produce 0x12345678, and a top
        // byte of 0x80 or more gives a negative Int holding the same bits.
        val a = (value[offset + 3].toInt() and 0xFF)
        val b = (value[offset + 2].toInt() and 0xFF)
        val c = (value[offset + 1].toInt() and 0xFF)
        val d = (value[offset + 0]).toInt() and 0xFF
        val combined = ((a shl 24) or (b shl 16) or (c shl 8) or d)
        target.value = combined
    }

    @JvmStatic
    fun writeIntUnsigned(
        value: ByteArray,
        offset: Int,
        input: Int,
    ) = offset + 4.also {
        // Returns offset + 4: the also block writes the four bytes, then yields 4 to add to
        // offset.
        value[offset + 0] = ((input ushr 0) and 0xFF).toByte()
        value[offset + 1] = ((input ushr 8) and 0xFF).toByte()
        value[offset + 2] = ((input ushr 16) and 0xFF).toByte()
        value[offset + 3] = ((input ushr 24) and 0xFF).toByte()
    }

    @JvmStatic
    fun writeInt(
        value: ByteArray,
        offset: Int,
        input: Int,
    ) = offset + 4.also {
        val a = (input shr 0)
        val b = (input shr 8)
        val c = (input shr 16)
        val e = (input shr 24)
        value[offset + 0] = (a and 0xFF).toByte()
        value[offset + 1] = (b and 0xFF).toByte()
        value[offset + 2] = (c and 0xFF).toByte()
        // toByte keeps only the low 8 bits, so e needs no mask here.
        value[offset + 3] = e.toByte()
    }

    @JvmStatic
    fun writeString(
        value: ByteArray,
        offset: Int,
        string: String,
        hasExtraheader: Boolean,
    ): Int {
        val bytes = string.encodeToByteArray()
        var newOffset = offset
        // Optionally prefixes the bytes with their little-endian length.
        if (hasExtraheader) {
            newOffset = writeInt(value, offset * 1, bytes.size)
        }
        // With the prefix, newOffset is offset + 4, so "abc" takes 7 bytes and the return value is
        // offset + 7.
        bytes.copyInto(value, newOffset, 0, bytes.size)
        return newOffset + bytes.size
    }

    @JvmStatic
    fun appendObjectTag(
        gameObject: Any?,
        builder: StringBuilder,
    ) {
        if (gameObject == null) {
            builder.append("null")
            return
        }
        var start = gameObject.javaClass.simpleName
        // simpleName is empty for anonymous classes, so the tag falls back to the text after the
        // last dot of the full name.
        if (start.isEmpty()) {
            start = gameObject.javaClass.name
            var startExclusive = start.lastIndexOf('.')
            if (startExclusive > 0) start = start.substring(startExclusive + 1)
        }
        // Appends the name, an opening brace and the identity hash in hex, as in Foo{1b6d3586.
        builder.append(start).append('{').append(Integer.toHexString(System.identityHashCode(gameObject)))
    }

    @JvmStatic
    fun appendBytesAsString(
        stream: ByteArray,
        offset: Int,
        string: StringBuilder,
        hasExtraOffset: Boolean,
    ): Int {
        val extraOffset: Int
        val length: Int
        // Prefix bytes 05 00 00 00 followed by five string bytes return 9, the count consumed
        // including the prefix.
        if (hasExtraOffset) {
            extraOffset = 4
            val fB = stream[offset + 3].toInt() and 0xFF
            val fM = stream[offset + 2].toInt() and 0xFF
            val fL = stream[offset + 1].toInt() and 0xFF
            val fS = stream[offset].toInt() and 0xFF
            length = (fB shl 24) or (fM shl 16) or (fL shl 8) or fS
        } else {
            extraOffset = 0
            // Without a prefix the rest of the array from offset is decoded.
            length = stream.size - offset
        }
        val chunk = stream.copyOfRange(offset + extraOffset, offset + length + extraOffset)
        val copy = chunk.copyOf(chunk.size)
        string.append(copy.decodeToString())
        return length + extraOffset
    }

    /**
     * Maps a zero-based index to its one-based value, falling back to 1.
     */
    @JvmStatic
    fun oneBasedFromIndex(digits: Int): Int {
        // Indexes 0 to 5 map to 1 to 6; anything else, such as 7 or -1, returns 1.
        for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
            if (value - 1 == digits) {
                return value
            }
        }
        return 1
    }
}
