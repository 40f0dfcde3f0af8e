/*
 * A user message holding its text, an action label and a flag that marks whether it still needs
 * handling.
 */
package article.details

data class ShowInfoMessage(
    val needsProcessing: Boolean,
    val message: String,
    val actionLabel: String
)
