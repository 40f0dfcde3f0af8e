package app.values

/** A component value that is text. */
data class StringValue(val value: String)
