package app.dispatch9

import app.automation.ControlEvent
import app.automation.RoutineTrigger
import app.automation.TimeEventData

/**
 * The analytics properties of a routine's trigger and actions, as the OCP routine repository
 * (app.routine.RoutineRepository2) sends them with "Routine_Added". The keys are the members'
 * names as the code spells them (placeholders: no file gives them).
 */
object EventMapper {

    /** The trigger's kind and, for a time trigger, its time. */
    fun triggerProperties(trigger: RoutineTrigger): Map<String, Any> = buildMap {
        put("Trigger_type", trigger.type.name)
        (trigger.details as? TimeEventData)?.time?.let { put("Trigger_time", it) }
    }

    /** The action's kind and appliance, under keys numbered by its [position] in the routine. */
    fun actionProperties(action: ControlEvent, position: Int): Map<String, Any> = buildMap {
        put("Action${position}_type", action.type.name)
        action.properties.applianceId?.let { put("Action${position}_applianceId", it) }
    }
}
