package app.ui11

/** Reads capability values (thresholds and the like) as numbers. */
object UnitsConverter {
    /**
     * [value] as a number: a number stays as it is, text is parsed (a whole number as a Long,
     * else as a Double), anything else or unparsable text gives 0.
     */
    fun toNumber(value: Any): Number = when (value) {
        is Number -> value
        is String -> value.trim().let { it.toLongOrNull() ?: it.toDoubleOrNull() ?: 0 }
        else -> 0
    }
}
