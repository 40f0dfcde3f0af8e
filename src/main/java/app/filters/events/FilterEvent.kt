package app.filters.events

/** An event of a filter screen, by its [kind] (the number its senders give). */
data class FilterEvent(val kind: Int)
