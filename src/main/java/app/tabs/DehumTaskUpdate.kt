/*
 * Applies one OnDehumSettingsChanged event to the dehumidifier task being edited and emits the
 * result as a TaskFlowUpdate, acting as a suspend function over a FlowCollector. A function change
 * re-resolves the mode and then the fan speed through config.adapter. A mode change alone
 * re-resolves the fan speed through FanSpeedResolver, and any other event sets a single property.
 * After a function or mode change, the target humidity comes from the event, else from a positive
 * stored value, else 35.
 */
package app.tabs

import app.care.debugmenu.AppState
import app.sync.flow.SyncStepHandler
import app.task3.DehumTaskProperties
import app.tasks.flow.TaskFlowUpdate
import app.ui10.FanSpeedResolver
import wellbeing.AirMode
import wellbeing.WellbeingDehumidifier
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow step that computes an updated DehumTaskProperties based on the dehum settings changed by the user.
 * Handles function changes (adjusting the mode), mode changes, and individual property updates.
 */
class DehumTaskUpdate(
    private val event: Action2,
    private val config: SyncStepHandler,
    private val appContext: AppState
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form the store's step handler builds (SyncStepHandler's dehumidifier kind): no completion yet. */
    constructor(event: Action2, config: SyncStepHandler, appContext: AppState, completion: kotlin.coroutines.Continuation<*>?) : this(event, config, appContext)
    /**
     * Returns without emitting when no task item is being edited or its appliance is not a
     * WellbeingDehumidifier; the properties and event casts throw if they are of another type.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val dehumState = appContext.taskState
        val taskItem = dehumState.taskItem ?: return
        val dehumTaskProperties = taskItem.applianceProperties as DehumTaskProperties
        val wellbeingDehumidifier = taskItem.appliance as? WellbeingDehumidifier ?: return
        val event = event as OnDehumSettingsChanged

        val resolvedLevels = config.adapter
        val function = event.function
        val mode = event.mode
        val applianceModel = wellbeingDehumidifier.capabilities
        val aerModel = wellbeingDehumidifier.calneTec
        var updatedDehumTaskProperties: DehumTaskProperties
        // Fallback target humidity, used only by the function and mode branches.
        var default_humidityTarget: Int = 35
        if (function != null) {

            // a stored positive target humidity replaces the default
            val target = dehumTaskProperties.targetHumidity
            if (target != null && target.toInt() > 0) {
                default_humidityTarget = target.toInt()
            }

            // The event's mode wins over the stored one, so an event carrying both function and
            // mode is resolved against the new mode.
            val newMode = if (mode != null) mode else dehumTaskProperties.mode
            // the smart mode variant has to match the selected function
            val setMode: AirMode =
                if (newMode == AirMode.NotSet) {
                    when (function) {
                        AirMode.Complete -> AirMode.SmartForComplete
                        else -> AirMode.Smart
                    }
                } else if (function == AirMode.Complete && newMode == AirMode.Smart) {
                    AirMode.SmartForComplete
                } else if (function == AirMode.Purify && newMode == AirMode.SmartForComplete) {
                    AirMode.Smart
                } else {
                    newMode
                }

            // Fan speed is resolved from setMode after the smart variant is adjusted, so it
            // matches the mode actually stored. For target humidity: with no value in the event, a
            // stored 0 gives 35 and a stored 50 gives 50.
            updatedDehumTaskProperties = dehumTaskProperties.copy(
                function = function,
                mode = setMode,
                fanSpeedSetting = resolvedLevels(function, setMode, applianceModel, aerModel?.model, aerModel?.brand),
                targetHumidity = event.targetHumidity?: default_humidityTarget
            )
        } else if (mode != null) {

            // Same humidity fallback as the function branch; the stored function is kept and only
            // mode, fan speed and target change.
            val target2 = dehumTaskProperties.targetHumidity
            if (target2 != null && target2.toInt() > 0) {
                default_humidityTarget = target2.toInt()
            }
            updatedDehumTaskProperties = dehumTaskProperties.copy(
                mode = mode,
                fanSpeedSetting = FanSpeedResolver.airFanLevelToFanLevel(
                    airMode = mode,
                    supportedAirModeSettings = applianceModel,
                    model = aerModel?.model,
                    brand = aerModel?.brand
                ),
                targetHumidity = event.targetHumidity?: default_humidityTarget
            )
        } else {
            // Without function or mode, only the first non-null field in this order is applied,
            // and targetHumidity stays as stored unless the event carries it.
            updatedDehumTaskProperties = when {
                event.fanSpeedSetting != null -> dehumTaskProperties.copy(fanSpeedSetting = event.fanSpeedSetting)
                event.targetHumidity != null -> dehumTaskProperties.copy(targetHumidity = event.targetHumidity)
                event.verticalSwing != null -> dehumTaskProperties.copy(verticalSwing = event.verticalSwing)
                event.cleanAirMode != null -> dehumTaskProperties.copy(cleanAirMode = event.cleanAirMode)
                event.displayLight != null -> dehumTaskProperties.copy(displayLight = event.displayLight)
                else -> dehumTaskProperties.copy()
            }
        }

        // Only applianceProperties changes; the rest of the task item is carried over.
        val updatedTaskItem = taskItem.copy(
            applianceProperties = updatedDehumTaskProperties
        )
        // The restore flag is computed from the dehumidifier state's needsUpdate for the event's
        // internalTaskId and this updated item.
        collector.emit(TaskFlowUpdate(
            updatedTaskItem = updatedTaskItem,
            enableRestoreButton = appContext.dehumTaskState.needsUpdate(event.internalTaskId, updatedTaskItem)
        ))
    }
}
