package capabilities

/** A capability's value that is text. */
data class StringValue(val value: String)
