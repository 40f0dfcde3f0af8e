package shared

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.io.Source

/** Reads byte channels to their end. */
object ChannelReading {
    /** Everything [channel] still gives, up to its end, as one packet held in memory. */
    @JvmStatic
    suspend fun readRemaining(channel: ByteReadChannel): Source = channel.readRemaining()
}
