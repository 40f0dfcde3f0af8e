/*
 * Converts the frequency of a SetMopWashFrequency action and the Time mode with use(), then passes
 * both to setPreferences with the robot's current cleaning settings.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import cleaning.ModeType

suspend fun WellbeingRvcMiddleware.TimerSetCoroutine(state: AppState, action: Action2, send: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    with(action as SetMopWashFrequency){
        val rvc = findWellbeingRvc(state, applianceId) as? ApplianceWrapper ?: return
        val use = frequency.use()
        val mode = ModeType.Time.use()
        setPreferences(rvc, rvc.cleaningSettings, mode, use, send)
    }
}
