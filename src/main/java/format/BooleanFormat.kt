package format

/** Booleans as analytics send them. */
object BooleanFormat {
    fun asText(value: Boolean): String = if (value) "true" else "false"
}
