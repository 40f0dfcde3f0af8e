package Bu

/** The content type of a list row (every row of the list the same). */
typealias ListItemContentType = app.hood.ui.ItemContentType
