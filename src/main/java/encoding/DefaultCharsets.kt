package encoding

import java.nio.charset.Charset

/** The charsets text is read in when nothing names one. */
object DefaultCharsets {
    /** UTF-8, the charset a response body is read in when it declares none. */
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
