package common

import io.ktor.utils.io.charsets.decode
import java.nio.charset.CharsetDecoder
import kotlinx.io.Source

/** Text read from bytes through a charset decoder. */
object TextDecoding {
    /** Up to [max] characters of [input], decoded by [decoder]. */
    @JvmStatic
    fun decode(decoder: CharsetDecoder, input: Source, max: Int): String = decoder.decode(input, max)
}
