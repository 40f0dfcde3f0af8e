package J1

/** The content type of a list row (every row of the list the same). */
typealias ItemContentType = app.hood.ui.ItemContentType
