package app.editor

/**
 * A shortcut row in the shape app.ui.compose.ComposeLambda (kind 3) shows it: its [label], the line
 * under it ([detail]), and two values, each with the action a tap on it runs ([onPrimary],
 * [onSecondary]; [secondaryValue] null where the row has one value).
 */
data class ShortcutUiModel3(
    val label: String,
    val detail: String?,
    val primaryValue: String,
    val secondaryValue: String?,
    val onPrimary: () -> Unit = {},
    val onSecondary: () -> Unit = {},
)
