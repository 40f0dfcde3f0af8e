package app.ui.list

import androidx.compose.runtime.Composable

/** A list row's trailing action: a tap runs [onClick]; [contentDescription] is what a screen reader says. */
class ListAction(val onClick: () -> Unit, val contentDescription: String? = null)

/** A list row's leading checkbox. */
class ListCheckbox(
    val checked: Boolean,
    val enabled: Boolean = true,
    val onCheckedChange: (Boolean) -> Unit,
)

/** What a screen reader says for a whole list row. */
class ListSemantics(val contentDescription: String)

/** A list row's trailing slot: the optional [action] its tap runs and the [content] it draws. */
class ListTrailing(val action: ListAction?, val content: @Composable () -> Unit)
