package app.startup

/** The store action sent when the app starts. */
object StartupAction
