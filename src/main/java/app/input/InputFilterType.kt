package app.input

/** What a text field lets through: [NAMING_24CHARS] is a name of at most 24 characters. */
enum class InputFilterType(val maxLength: Int) {
    NONE(Int.MAX_VALUE),
    NAMING_24CHARS(24);

    /** [value] cut to what this filter lets through. */
    fun apply(value: String): String = if (value.length > maxLength) value.take(maxLength) else value
}
