/*
 * Pairs an oven status supplier with the recorded step-program start, which may be null.
 */
package app.appliance24

import app.support.ValueSupplier
import appliance.oven.OvenStatus
import app.cooking.cache.RecipeStepProgramStarted

data class OvenAndStepProgramStartedCache(
        val oven: ValueSupplier<OvenStatus?>,
        val stepProgramStartedCache: RecipeStepProgramStarted?
)
