package app.protocol

import app.ui11.ByteCodec

/**
 * Writes the 4-byte little-endian length that goes before a blob of the wire protocol and returns
 * the offset just past it, as [ByteCodec.writeInt] does.
 */
fun ByteCodec.writeLength(buffer: ByteArray, offset: Int, length: Int): Int =
    writeInt(buffer, offset, length)
