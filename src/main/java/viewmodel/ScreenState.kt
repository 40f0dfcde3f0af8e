package viewmodel

/** The state of the tank selection list screen (app/screens2/ScreenContent.kt's titledScreen). */
typealias ScreenState = app.pelrovo.ui2.PelrovoViewState
