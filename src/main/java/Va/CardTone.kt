package Va

/** The surface a card sits on, which picks its colours (the colour roles' names). */
typealias CardTone = app.progress.MaterialTheme
