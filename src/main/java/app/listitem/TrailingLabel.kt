package app.listitem

/** The label shown at the end of a list item's header, in the look its [variant] picks. */
data class TrailingLabel(val label: String, val variant: Any? = null)
