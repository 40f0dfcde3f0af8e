package app.result

/**
 * The outcome of an appliance setting update (a fridge filter reset, a fan timer ...), the same as
 * app.logging5.LoggerFactory that the update-finished effects carry.
 */
typealias CommandResult = app.logging5.LoggerFactory
