package app.appliance24

import Cm.ValueSupplier
import appliance.oven.OvenStatus
import Nq.RecipeStepProgramStarted

/**
 * Pairs the oven supplier with the cached started step program.
 */
data class OvenAndStepProgramStartedCache(
        val oven: ValueSupplier<OvenStatus?>,
        val stepProgramStartedCache: RecipeStepProgramStarted?
)
