package app.history

/** One stored entry of a lookup by address: the [value] kept for it (the loaded data). */
data class Entry(val value: Any?)
