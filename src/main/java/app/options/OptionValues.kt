package app.options

/** Option values as app.care.dryer.StateMapper (kind 21) reads them. */
object OptionValues {
    /**
     * The level an option value names: the digits it ends with ("LEVEL_2" gives "2"), or "" when it
     * ends with none (placeholder form).
     */
    fun levelOf(value: String): String = value.takeLastWhile { it.isDigit() }
}
