package app.appliance32

import app.wellbeing.reducer.Action

/**
 * A command for one appliance: the reducer applies it to the appliance whose id it names.
 */
abstract class ApplianceIdCommand : Action {
    abstract val applianceId: String

    /** The command's label in the logs: the appliance's id, like the other labeled commands. */
    open val label: String get() = applianceId
}
