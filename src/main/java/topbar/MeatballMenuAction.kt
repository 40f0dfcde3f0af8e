package topbar

/** The "more" (three dots) action of a top bar: shown while [visible], running [onClick]. */
data class MeatballMenuAction(val visible: Boolean, val onClick: () -> Unit)
