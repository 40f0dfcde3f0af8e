/*
 * Adapts OvenProgramsUseCase.canStartProgram into a six-argument function object, so it can be
 * passed where a generic function value is expected.
 */
package app.recipes

import app.oven.entity.Program as WaterTankState
import appliance.oven.CookingItem
import app.appliance.FoodProbeInsertionState
import appliance.programs.OvenProgramsUseCase

class RecipeFunctionReference(
    private val kind: Int,
    private val receiver: Any,
) : (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        // Every kind value calls the same method with the same casts. An argument of the wrong
        // type, or null for a non-null parameter, makes the call throw at the cast.
        return when (kind) {
            0 -> (receiver as OvenProgramsUseCase).canStartProgram(
                p0 as String,
                p1 as WaterTankState,
                p2 as CookingItem?,
                p3 as String?,
                p4 as FoodProbeInsertionState,
                p5 as Boolean,
            )
            else -> (receiver as OvenProgramsUseCase).canStartProgram(
                p0 as String,
                p1 as WaterTankState,
                p2 as CookingItem?,
                p3 as String?,
                p4 as FoodProbeInsertionState,
                p5 as Boolean,
            )
        }
    }
}
