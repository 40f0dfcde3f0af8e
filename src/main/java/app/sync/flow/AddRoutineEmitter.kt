package app.sync.flow

import app.automation.CommandKind
import app.automation.ControlEvent
import app.automation.ActionProperties
import app.settings3.ClimateSettings
import app.tasks.effects.ActionAdded
import kotlinx.coroutines.flow.FlowCollector as j
import app.wellbeing.reducer.Action2

class AddRoutineEmitter(val repository: ApplianceRemoval, val action: Action2) {

    /**
     * Emits one ActionAdded, marked new, whose settings start from the device defaults for the
     * given appliance.
     */
    suspend fun invoke(collector: j<Any>) {
        val initSettings = ClimateSettings(repository.getDevice())
        // The cast fails with an exception if the action is not an AddRoutineAction.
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

        collector.a(
            ActionAdded(
                start,
                isNew = true
            )
        )
    }
}
