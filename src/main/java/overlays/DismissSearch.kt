package overlays

/** Dismisses the search overlay. */
object DismissSearch
