package util

/**
 * Base64 text decoding for the parts of a signed token.
 */
object Base64Util {
    /** The UTF-8 text that the standard base64 [encoded] holds; padding may be left out. */
    @JvmStatic
    fun decode(encoded: String): String = String(java.util.Base64.getDecoder().decode(encoded), Charsets.UTF_8)
}
