package app.screens2

/**
 * The context of one household screen (its id and the app store it dispatches to, built as
 * DeleteViewModel(ScreenId, store, kind)); the same thing as [app.events.ComposeContext].
 */
typealias DeleteViewModel = app.events.ComposeContext
