package parser

/**
 * Reads the number of a selected item id (a picker's option id). Text that is no number gives
 * Int.MIN_VALUE, the value the enum lookups (CleaningMode.fromValue and the like) take as absent.
 */
object IntParser {
    fun parse(text: String): Int = text.toIntOrNull() ?: Int.MIN_VALUE
}
