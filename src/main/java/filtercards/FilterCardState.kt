package filtercards

import app.brightness.FilterKind2

/** A filter card: whether it is shown and which filter it is for. */
data class FilterCardState(val isVisible: Boolean, val kind: FilterKind2)
