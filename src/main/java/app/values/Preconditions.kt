package app.values

/** A builder of string values and query parts: its values, whether it has none, adding one and flushing. */
interface Preconditions {
    fun getValues(): List<*>

    fun hasNoParts(): Boolean

    fun addValue(value: Any?)

    fun flush()
}
