package controller

import app.connectivity2.TrackingDispatcher
import app.loader.OvenController

/**
 * What the oven programs use case saves a program through: the oven controller whose state it
 * observes before the command ([applianceStore]) and the analytics dispatcher the save event goes
 * to ([tracker]), as app.cooking.ProgramRepository holds them.
 */
class ProgramSaver(
    val applianceStore: OvenController,
    val tracker: TrackingDispatcher,
)
