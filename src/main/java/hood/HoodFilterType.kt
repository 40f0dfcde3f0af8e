package hood

/** The filter of a hood; the same thing as [app.brightness.FilterKind]. */
typealias HoodFilterType = app.brightness.FilterKind
