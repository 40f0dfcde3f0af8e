package app.screens

/**
 * The context of one screen (its id and the app store it dispatches to, built as
 * ScreenUseCases(ScreenId, store, kind)); the same thing as [app.events.ComposeContext].
 */
typealias ScreenUseCases = app.events.ComposeContext
