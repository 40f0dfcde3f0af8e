package app.appliance24

import app.oven.entity.Program
import appliance.oven.OvenStatus

/**
 * What an oven can do, as its own status reports it (the oven screen keeps it as its
 * capabilities when the oven collector reads a status): the programs its cavities offer.
 */
val OvenStatus.capabilities: List<Program>
    get() = getCavities().flatMap { it.availablePrograms }
