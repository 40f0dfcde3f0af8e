package app.places

/** Clears the place search results. */
object ClearSearchAction
