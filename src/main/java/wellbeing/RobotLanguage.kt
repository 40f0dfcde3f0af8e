/*
 * Holds a language code and its display text, both nullable.
 */
package wellbeing

data class RobotLanguage(
    val code: String?,
    val text: String?,
)
