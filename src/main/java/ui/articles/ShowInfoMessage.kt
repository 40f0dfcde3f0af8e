/*
 * Carries a message, its action label and a needsProcessing flag, which the ViewModel sets to true
 * on error.
 */
package ui.articles

data class ShowInfoMessage(
    val needsProcessing: Boolean,
    val message: String,
    val actionLabel: String
)
