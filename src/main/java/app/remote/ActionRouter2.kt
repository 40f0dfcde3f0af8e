package app.remote

import app.analytics.AnalyticsEvent
import appliance.cooking.ui.OvenActionEvent
import appliance.oven.CavityPosition
import continuation2.Identifiable
import controller.ProgramSaver
import kotlinx.coroutines.flow.FlowCollector
import outcome.Outcome

/**
 * The collector of the oven emission a program save takes (OvenProgramsUseCase, kind 7): a loaded
 * oven records the save [event] through the saver's analytics dispatcher with the oven's id, as
 * app.timer2.OvenActionEvents records the other save events; a failed load records nothing.
 * (ActionRouter in another shape.)
 */
class ActionRouter2(
    val cavityPosition: CavityPosition,
    private val event: OvenActionEvent,
    private val saver: ProgramSaver,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val oven = (value as? Outcome.Success<*>)?.value as? Identifiable ?: return
        saver.tracker.track(AnalyticsEvent(event.name, mapOf("applianceId" to oven.id)))
    }
}
