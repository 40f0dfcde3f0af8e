package care

/** A care card's request to navigate, of the given [type]. */
data class CareNavigation(val type: CareNavigationType)
