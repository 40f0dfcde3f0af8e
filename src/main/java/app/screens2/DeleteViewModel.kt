package app.screens2

/**
 * The context of one household screen (its id and the app store it dispatches to, built as
 * DeleteViewModel(ScreenId, store, kind)); the same class as
 * [app.store2.ProbeUseCases], whose kinds (0 to 14) these numbers are; it implements
 * [app.events.ComposeContext].
 */
typealias DeleteViewModel = app.store2.ProbeUseCases
