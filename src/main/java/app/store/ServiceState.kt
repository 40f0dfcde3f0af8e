package app.store

/** A part of the app store's state (the store's sub-states are [app.wellbeing.reducer.State]s). */
typealias ServiceState = app.wellbeing.reducer.State
