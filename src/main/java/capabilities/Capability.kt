package capabilities

/**
 * One capability of an appliance as it reports it: its [rawValue] (text, a number or a switch),
 * the same as a typed [value] (a [StringValue] for text), and whether it is available now.
 */
data class Capability(
    val rawValue: Any?,
    val isAvailable: Boolean = true,
) {
    /** The value in its type: text as a [StringValue], anything else as reported. */
    val value: Any?
        get() = (rawValue as? String)?.let { StringValue(it) } ?: rawValue

    /** True when the appliance reports no value for it. */
    fun isUnset(): Boolean = rawValue == null

    /** Its value as a number; 0 when it is no number. */
    fun numericValue(): Double = when (val raw = rawValue) {
        is Number -> raw.toDouble()
        is String -> raw.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }
}
