package app.codec

import java.nio.charset.Charset

/**
 * Turns bytes into text. [DEFAULT] is UTF-8, the charset Kotlin's own byte-to-text calls use.
 */
object ByteCodec {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8

    /** Decodes [bytes] as text in [charset]. */
    @JvmStatic
    fun asString(charset: Charset, bytes: ByteArray): String = String(bytes, charset)
}
