package text

/** The string helpers the compiled code calls under one name (Kotlin's own text functions, and SSID decoding). */
object StringUtils {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /**
     * The text that a communication module sends hex-encoded (an SSID: its UTF-8 bytes as hex
     * digits, spaces allowed); null when it is not hex.
     */
    @JvmStatic
    fun decode(hex: String): String? {
        val digits = hex.replace(" ", "")
        if (digits.length % 2 != 0) return null
        val bytes = ByteArray(digits.length / 2)
        for (i in bytes.indices) {
            val value = digits.substring(2 * i, 2 * i + 2).toIntOrNull(16) ?: return null
            bytes[i] = value.toByte()
        }
        return bytes.decodeToString()
    }

    /** [text] ending in [suffix]: as it is when it already ends so, else with [suffix] added. */
    @JvmStatic
    fun ensureSuffix(text: String, suffix: String): String =
        if (text.endsWith(suffix)) text else text + suffix
}
