package topbar

/**
 * The "more" (three dots) button of a top bar: a tap runs [onClick]; [showDot] marks it with a dot
 * (something new in its menu); [contentDescription] reads it out.
 */
data class MeatballButton(val showDot: Boolean, val onClick: () -> Unit, val contentDescription: String)
