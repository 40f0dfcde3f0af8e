package app.screens

/**
 * The context of one screen (its id and the app store it dispatches to, built as
 * ScreenUseCases(ScreenId, store, kind)); the same class as
 * [app.store2.ProbeUseCases], whose kinds (0 to 14) these numbers are; it implements
 * [app.events.ComposeContext].
 */
typealias ScreenUseCases = app.store2.ProbeUseCases
