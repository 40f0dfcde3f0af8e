package app.functions

/**
 * A screen callback that takes no value (done, close, create map, clean instead, toggle): a
 * function of no arguments (Function0 in the compiled form), as [ClickAction].
 */
typealias Action = () -> Unit
