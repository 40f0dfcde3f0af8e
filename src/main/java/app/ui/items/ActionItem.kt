package app.ui.items

/** An item with an action. */
data class ActionItem(val onAction: (() -> Unit)?)
