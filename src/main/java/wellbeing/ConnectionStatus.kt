package wellbeing

/**
 * An on/off setting of a dehumidifier as sent and reported (its display light): the wire text is
 * "ON"/"OFF", older firmware reports "1"/"0"; [NotSet] when nothing was reported.
 */
enum class ConnectionStatus(private val stringValue: String?, private val numericValue: String?) {
    NotSet(null, null),
    OFF("OFF", "0"),
    ON("ON", "1");

    /** The wire text sent in commands; null for [NotSet]. */
    fun value(): String? = stringValue

    /** The wire text of the display light setting in a command (as [value]); null for [NotSet]. */
    fun lightOn(): String? = stringValue

    companion object {
        /** The setting [code] names (text or digit, quotes dropped, any case); NotSet otherwise. */
        fun fromCode(code: String?): ConnectionStatus {
            val raw = code?.replace("\"", "")?.trim() ?: return NotSet
            return entries.firstOrNull {
                it.stringValue.equals(raw, ignoreCase = true) || it.numericValue == raw
            } ?: NotSet
        }
    }
}
