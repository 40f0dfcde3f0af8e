package theme

/** The colour role a card's text is drawn on (the surface or the background colour), under the name the purifier task sheet gives it. */
typealias ColorToken = app.progress.MaterialTheme
