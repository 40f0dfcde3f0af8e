package app.appliance24

import app.oven.entity.Program
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import app.appliance.model.CalneTec

/**
 * What an oven can do, as its own status reports it (the oven screen keeps it as its
 * capabilities when the oven collector reads a status): the programs its cavities offer.
 */
val OvenStatus.capabilities: List<Program>
    get() = getCavities().flatMap { it.availablePrograms }

/** The programs a cavity offers, as the temperature values read them. */
val OvenCavity.steps: List<Program>
    get() = availablePrograms

/** The oven's cloud details (its market and region among them), as the temperature info text takes them. */
val OvenStatus.region: CalneTec?
    get() = calneTec
