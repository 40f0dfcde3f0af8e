package app.listitem

/**
 * A control at the start or end of a list item. The selectable ones (checkbox, switch, radio,
 * button) carry whether they are selected and what a click does; the item's accessibility action
 * runs [onClick] of an unselected one.
 */
sealed interface ListItemControl

/** A checkbox, checked when [selected]. */
data class CheckboxControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A switch, on when [selected]. */
data class SwitchControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A radio button, chosen when [selected]. */
data class RadioControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A button, in its selected state when [selected]. */
data class ButtonControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A link; without an [onClick] it does nothing. */
data class LinkControl(val onClick: (() -> Unit)? = null) : ListItemControl
