package app.hood.ui

/**
 * The spec of a selectable list as app.hood.ui.DispatchLambda2 (kind 0) hands it to the list's screen
 * content; seen only as a parameter and a cast, so it declares nothing of its own.
 */
class ItemListSpec
