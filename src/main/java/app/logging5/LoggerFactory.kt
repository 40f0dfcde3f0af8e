package app.logging5

/**
 * The outcome of an appliance setting update that a fridge "update finished" effect carries
 * (filter reset, boost, temperature, locks ...): a failure is a [app.fridge.control.CommandError].
 */
interface LoggerFactory
