package app.action

/**
 * A function of no arguments that hands back a value (Function0 in the compiled form); classes that pick their value by a kind implement it.
 */
typealias ClickAction = () -> Any?
