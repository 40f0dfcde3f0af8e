package app.ui11

/**
 * Splits the body text of a guide step into the lines shown one under the other: split at line
 * breaks, each line trimmed, blank lines dropped (as the filter guides split their step texts).
 */
object StepBodyParser {
    fun toLines(text: String): List<String> =
        text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
}
