package common

import kotlinx.io.Source
import kotlinx.io.readByteArray

/** Reads what is left of a packet of bytes. */
object PacketReading {
    /** Every byte left in [packet]. */
    @JvmStatic
    fun readBytes(packet: Source): ByteArray = packet.readByteArray()
}
