package app.pelrovo.scan

/** A liquid the scan screen lists, by its [id]. */
data class ItemModel(val id: String)
