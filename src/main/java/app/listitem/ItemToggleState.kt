package app.listitem

/** A list item's trailing toggle: [isChecked] is shown; [onToggle] (may be null) gets the new value. */
class ItemToggleState(val onToggle: ((Boolean) -> Unit)?, val isChecked: Boolean, val flags: Int = 0)
