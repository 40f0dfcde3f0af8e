/*
 * Immutable title, description and icon token for a shortcut update.
 */
package app.editor

data class ShortcutUpdateUiModel(
    val title: String,
    val description: String,
    val iconToken: String,
)
