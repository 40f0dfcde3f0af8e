package app.animation

/** The context of one screen (its id and the app store it dispatches to); the same thing as [app.events.ComposeContext]. */
typealias ProbeUseCases = app.events.ComposeContext
