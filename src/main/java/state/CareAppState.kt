package state

/** The app's state as the care screens read it. */
typealias CareAppState = app.care.debugmenu.AppState
