package httpinternal

import okhttp3.internal.closeQuietly
import okhttp3.internal.delimiterOffset
import okhttp3.internal.trimSubstring
import java.io.Closeable

/** OkHttp's string and stream helpers in the call form that the socket code uses (each hands on to OkHttp's). */
object Util {
    /** OkHttp's user agent ("okhttp/" and its version). */
    @JvmField
    val userAgent: String = okhttp3.internal.userAgent

    /** The index of the first [delimiter] in [text] from [startIndex] before [endIndex], else [endIndex]. */
    @JvmStatic
    fun delimiterOffset(text: String, delimiter: Char, startIndex: Int, endIndex: Int = text.length): Int =
        text.delimiterOffset(delimiter, startIndex, endIndex)

    /** [text] from [startIndex] to [endIndex] without surrounding whitespace. */
    @JvmStatic
    fun trimSubstring(startIndex: Int, text: String, endIndex: Int): String = text.trimSubstring(startIndex, endIndex)

    /** Closes [closeable], ignoring any non-fatal failure. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()
}
