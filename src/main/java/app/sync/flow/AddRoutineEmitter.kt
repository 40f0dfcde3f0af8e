/*
 * Builds a new Start control event for the appliance in an AddRoutineAction and emits it once as
 * an ActionAdded marked as new. Climate settings are created from the repository's device and
 * filled with the appliance's defaults. They are then attached to the event along with the
 * appliance id, icon and name.
 */
package app.sync.flow

import app.automation.CommandKind
import app.automation.ControlEvent
import app.automation.ActionProperties
import app.settings3.ClimateSettings
import app.tasks.effects.ActionAdded
import kotlinx.coroutines.flow.FlowCollector as j
import app.wellbeing.reducer.Action2

class AddRoutineEmitter(val repository: ApplianceRemoval, val action: Action2) : suspend (j<Any?>) -> Unit {

    /** The form the store's step handler builds (SyncStepHandler kind 0): its adapter, the action, no completion yet. */
    constructor(handler: SyncStepHandler, action: Action2, completion: kotlin.coroutines.Continuation<*>?) : this(ApplianceRemoval { handler.adapter }, action)


    override suspend fun invoke(collector: j<Any?>) {
        val initSettings = ClimateSettings(repository.getDevice())
        // The action must be an AddRoutineAction; any other type throws ClassCastException.
        val addRoutineAction = action as AddRoutineAction
        initSettings.applyDefaults(addRoutineAction.appliance)

        val start = ControlEvent(
            kind = CommandKind.Start,
            actionProperties = ActionProperties(
                applianceId = addRoutineAction.appliance.id,
                applianceProperties = initSettings,
            ),
            icon = addRoutineAction.appliance.icon,
            name = addRoutineAction.appliance.name,
        )

        collector.emit(
            ActionAdded(
                start,
                isNew = true
            )
        )
    }
}
