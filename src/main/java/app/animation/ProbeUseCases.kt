package app.animation

/** The context of one screen (its id and the app store it dispatches to); the same class as [app.store2.ProbeUseCases], which implements [app.events.ComposeContext]. */
typealias ProbeUseCases = app.store2.ProbeUseCases
