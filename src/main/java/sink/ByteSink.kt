package sink

import java.io.ByteArrayOutputStream

/** A chunk of bytes. */
class ByteChunk(val bytes: ByteArray)

/** Collects written bytes. */
class ByteSink {
    private val out = ByteArrayOutputStream()

    fun write(chunk: ByteChunk) {
        out.write(chunk.bytes)
    }

    /** Writes the low eight bits of [value]. */
    fun writeByte(value: Int) {
        out.write(value)
    }

    fun toByteArray(): ByteArray = out.toByteArray()
}
