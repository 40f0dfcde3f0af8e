/*
 * Wraps one suspending emission that pairs a help action with a cavity position and pushes it to
 * the view model's events.
 */
package app.appliance21

import app.help.HelpAction
import appliance.oven.CavityPosition

class EmitRequestCoroutine (
    private val viewmodel: OvenViewModel,
    private val ovenActionPayload: HelpAction,
    private val chosenOvenCavityPosition: CavityPosition,
) {
    suspend operator fun invoke() {
        viewmodel.mutableEvents.emit(value = Pair(ovenActionPayload, chosenOvenCavityPosition))
    }
}
