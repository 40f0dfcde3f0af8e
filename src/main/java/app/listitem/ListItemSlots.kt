package app.listitem

import androidx.compose.runtime.Composable

/** The texts accessibility services read for a row's start action, end action and click. */
data class AccessibilityLabels(val start: String?, val end: String?, val click: String?)

/** A custom accessibility action of a row slot: its kind, what it does and its label. */
data class CustomAction(val kind: Int, val onAction: () -> Unit, val label: String)

/** A row slot drawn by [content], with the custom action it offers, where it offers one. */
data class CustomSlot(val action: CustomAction?, val content: @Composable () -> Unit)

/** A trailing external-link icon that calls [onClick]. */
data class ExternalLinkTrailing(val onClick: () -> Unit)

/** A row's accessibility settings: whether it is read as one element. */
data class ItemAccessibility(val mergeDescendants: Boolean = true)

/** A trailing radio button with its label. */
data class RadioTrailing(val label: String?, val selected: Boolean)

/** A leading check toggle. */
data class ToggleLeading(val checked: Boolean, val onCheckedChange: (Boolean) -> Unit)

/**
 * A trailing switch given as disabled or not (the form of [SwitchTrailing] some rows build, by
 * name). Its parameters stand in another order than the constructor's, so that the two do not
 * clash as overloads of one shape; callers name them.
 */
fun SwitchTrailing(checked: Boolean, onCheckedChange: (Boolean) -> Unit, disabled: Boolean): SwitchTrailing =
    SwitchTrailing(checked = checked, enabled = !disabled, onCheckedChange = onCheckedChange)
