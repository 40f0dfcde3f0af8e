package app.logging

/** The app's logger: Kermit's [co.touchlab.kermit.Logger] (e, w, i, d with an optional throwable). */
typealias Logger2 = co.touchlab.kermit.Logger
