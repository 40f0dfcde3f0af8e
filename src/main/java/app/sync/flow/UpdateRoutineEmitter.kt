/*
 * Applies an OnDehumidifierActionChanged edit to the pending control event held in the app state
 * and emits the result as an ActionModified. Each non-null field of the action is compared against
 * the pending event or its original ClimateSettings. Only values that differ are written into a
 * fresh settings object and an updated copy of the event. A mode change also recomputes the
 * humidity value through ApplianceModeMapper and resolves the target level. When there is no
 * pending event, nothing is emitted.
 */
package app.sync.flow

import app.care.debugmenu.AppState
import app.settings3.ClimateSettings
import app.tasks.effects.ActionModified
import app.ui10.ApplianceModeMapper
import kotlinx.coroutines.flow.FlowCollector as j
import app.wellbeing.reducer.Action2
import wellbeing.AirMode

class UpdateRoutineEmitter(
    val action: Action2,
    val repository: ApplianceRemoval,
    val model: AppState
) : suspend (j<Any?>) -> Unit {

    /** The form the store's step handler builds (SyncStepHandler kind 0): the action, its adapter, the state, no completion yet. */
    constructor(action: Action2, handler: SyncStepHandler, model: AppState, completion: kotlin.coroutines.Continuation<*>?) : this(action, ApplianceRemoval { handler.adapter }, model)

    /**
     * Emits at most once per call: the collector receives either one ActionModified or nothing.
     */
    override suspend fun invoke(collector: j<Any?>) {
        // Any other action type throws ClassCastException here.
        val action = action as OnDehumidifierActionChanged
        val dehumidifier = action.dehumidifier
        val pendingModel = model.routineActionsState.pendingControlEvent
        if (pendingModel != null) {
            // The pending event's appliance properties must be ClimateSettings; any other type
            // throws ClassCastException.
            val settings = pendingModel.actionProperties.applianceProperties as ClimateSettings

            // 1. Create a shallow copy of the settings
            val newSettings = ClimateSettings(settings.device).apply {
                this.primaryMode = settings.primaryMode
                this.secondaryMode = settings.secondaryMode
                this.humidity = settings.humidity
                this.targetLevel = settings.targetLevel
                this.swing = settings.swing
                this.fanLevel = settings.fanLevel
                this.display = settings.display
                this.power = settings.power
            }

            // The event copy is rebuilt by each accepted change, and hasChanged records whether
            // any field actually differed.
            var newPendingModel = pendingModel.copy()
            var hasChanged = false

            // Update the more "simple" properties
            action.title?.takeIf { it != newPendingModel.name }?.let {
                newPendingModel = newPendingModel.copy(name = it)
                hasChanged = true
            }
            action.icon?.takeIf { it != newPendingModel.icon }?.let {
                newPendingModel = newPendingModel.copy(icon = it)
                hasChanged = true
            }
            action.type?.takeIf { it != newPendingModel.kind }?.let {
                newPendingModel = newPendingModel.copy(kind = it)
                hasChanged = true
            }
            action.pushNotification?.takeIf { it != newPendingModel.actionProperties.notificationEvent }
                ?.let {
                    newPendingModel = newPendingModel.copy(
                        actionProperties =
                            newPendingModel.actionProperties.copy(notificationEvent = it)
                    )
                    hasChanged = true
                }

            // Update all the appliance-specific properties
            action.power?.takeIf { it != settings.power }?.let {
                newSettings.power = it
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true
            }

            val fnMode = action.function
            val setMode = action.mode
            val targetHumidity = action.targetHumidity
            // A new primary mode first resolves the secondary mode from the action's mode, or else
            // the current one, adjusted to suit the primary mode.
            if (fnMode != null && fnMode != settings.primaryMode) {
                val newMode = setMode ?: settings.secondaryMode
                // For example, Complete with NotSet yields SmartForComplete, and Purify with
                // NotSet yields Smart.
                if (newMode == AirMode.NotSet) {
                    val modeSet = when (fnMode) {
                        AirMode.Complete -> AirMode.SmartForComplete
                        else -> AirMode.Smart
                    }
                    newSettings.secondaryMode = modeSet
                } else if (fnMode == AirMode.Complete && newMode == AirMode.Smart) {
                    newSettings.secondaryMode = AirMode.SmartForComplete
                } else if (fnMode == AirMode.Purify && newMode == AirMode.SmartForComplete) {
                    newSettings.secondaryMode = AirMode.Smart
                } else {
                    newSettings.secondaryMode = newMode
                }
                val capabilities = dehumidifier.capabilities
                // The humidity value is recomputed from the new primary mode and the resolved
                // secondary mode, the capabilities, and the serial number when one is present.
                newSettings.humidity =
                    ApplianceModeMapper.map(fnMode, newSettings.secondaryMode, capabilities, dehumidifier.calneTec?.serialNumber)
                // persist or reset the target humidity
                val relHumidity = settings.targetLevel ?: -1
                newSettings.targetLevel =
                    if (targetHumidity != null) {
                        targetHumidity
                    } else if (relHumidity > 0) {
                        relHumidity
                    } else {
                        35
                    }

                newSettings.primaryMode = fnMode
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true
            }

            // This block also runs after the primary-mode block, so an explicit mode overwrites
            // the secondary mode resolved there and remaps humidity without a primary mode.
            if (setMode != null && setMode != settings.secondaryMode) {
                val capabilities = dehumidifier.capabilities
                val relHumidity = settings.targetLevel ?: -1
                newSettings.targetLevel =
                    if (targetHumidity != null) {
                        targetHumidity
                    } else if (relHumidity > 0) {
                        relHumidity
                    } else {
                        35
                    }
                newSettings.humidity =
                    ApplianceModeMapper.map(null, setMode, capabilities, dehumidifier.calneTec?.serialNumber)
                newSettings.secondaryMode = setMode
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true
            }

            // Applied after the mode blocks, so an explicit fan speed overrides the mapped
            // humidity value; it is compared with the original settings, not with the mapped one.
            action.fanSpeedSetting?.takeIf { it != settings.humidity }?.let {
                newSettings.humidity = it
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true

            }
            // Compared with the original level, so a differing target marks a change whether or
            // not a mode block already stored it.
            targetHumidity?.takeIf { it != settings.targetLevel }?.let {
                newSettings.targetLevel = it
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true
            }
            action.verticalSwing?.takeIf { it != settings.swing }?.let {
                newSettings.swing = it
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true
            }
            action.cleanAirMode?.takeIf { it != settings.fanLevel }?.let {
                newSettings.fanLevel = it
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true
            }
            action.displayLight?.takeIf { it != settings.display }?.let {
                newSettings.display = it
                newPendingModel = newPendingModel.copy(
                    actionProperties = newPendingModel.actionProperties.copy(
                        applianceProperties = newSettings
                    )
                )
                hasChanged = true
            }

            // 3. Emit the final state from the local 'newPendingModel' variable
            val allRequiredFieldsHaveData =
                (newPendingModel.icon.isNotEmpty() && newPendingModel.actionProperties.applianceId?.isNotEmpty() == true)
            // The event is emitted even when it is unchanged or incomplete; the flag is true only
            // when the event has changed and is complete.
            collector.emit(ActionModified(newPendingModel.copy(), hasChanged && allRequiredFieldsHaveData))
        }
    }
}
