package app.wrapper

/**
 * A click handler: a function of no arguments (Function0 in the compiled form).
 */
typealias ClickAction = () -> Unit
