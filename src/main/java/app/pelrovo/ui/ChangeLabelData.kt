/*
 * Groups three texts: a header, a description and a linked-mode warning.
 */
package app.pelrovo.ui

data class ChangeLabelData(
    val header: String,
    val description: String,
    val linkedModeWarning: String
)
