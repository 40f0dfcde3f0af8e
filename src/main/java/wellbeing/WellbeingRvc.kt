package wellbeing

import rvcdata.CleanZoneMap

/** An action the robot offers (its review prompt asks only when one is enabled). */
interface RvcAction {
    val enabled: Boolean
}

/**
 * A robot cleaner as its commands read it (app.appliance32.CleaningCommandHandler): its status,
 * its maps with their cleaning zones, and the actions it offers.
 */
interface WellbeingRvc {
    val state: RvcStatus
    val zalbeLioWithCleanZones: List<CleanZoneMap>?
    val actions: List<RvcAction>?
}
