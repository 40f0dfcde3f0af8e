package app.options

/** How a cooking option is set: switched on and off, or picked from its values. */
enum class OptionType {
    TOGGLE,
    SELECT,
}

/** One value a cooking option may take, shown as [label]. */
data class OptionValue(val label: String)

/** A cooking option of a program: its [key], how it is set ([type]), its [label] and the [values] it offers (the chosen one first). */
data class CookingOption(
    val key: String,
    val type: OptionType,
    val label: String,
    val values: List<OptionValue> = emptyList(),
) {
    /** The tag by which tests find the option's row: its key. */
    val testTag: String
        get() = key
}
