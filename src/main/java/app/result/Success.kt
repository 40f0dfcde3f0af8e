package app.result

/**
 * The outcome of an appliance setting update that went through: the counterpart of
 * [app.fridge.control.CommandError] among the [CommandResult]s that the update-finished effects carry.
 */
data object Success : CommandResult
