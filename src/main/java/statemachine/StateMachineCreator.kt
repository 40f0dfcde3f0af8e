package statemachine

import app.alerts.AlarmType
import app.internal.AlertsResources

/**
 * The alert source of a laundry appliance's care model (app/laundry2/ProgramFactory.kt: kind 8,
 * the tumble dryer): which alarms have steps or tips to show. No file gives the alarms that have
 * them, so none has (a placeholder).
 */
class StateMachineCreator(val kind: Int) : AlertsResources {
    override fun hasSteps(alarm: AlarmType): Boolean = false
}
