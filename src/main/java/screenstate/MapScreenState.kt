package screenstate

/** The state the map editor's sheet reads: the app store's state. */
typealias MapScreenState = app.wellbeing.reducer.State
