/*
 * Turns one OnAirPurifierSettingsChanged event into a new copy of the task item being edited and
 * emits it as a TaskFlowUpdate. invoke reads the item from appContext.taskState and applies either
 * a work-mode switch or a single property change to its AirPurifierTaskProperties. While doing so,
 * it clears quiet fan, pet mode or heating in the cases where a related setting changes. The
 * emitted enableRestoreButton flag comes from needsUpdate on appContext.airPurifierTaskState, so
 * it is true only for a task that is changed and complete.
 */
package app.tabs

import dispatch.ActionDispatcher
import app.care.debugmenu.AppState
import app.task3.AirPurifierTaskProperties
import app.tasks.flow.TaskFlowUpdate
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import wellbeing.OnOffState3
import wellbeing.WellbeingAirPurifier
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow step that computes the updated task after an air purifier task property is changed.
 * Handles work-mode switches (auto vs manual) and individual property toggles, and emits the
 * updated task together with the result of the air purifier task state's change check.
 */
class AirPurifierTaskUpdate(
    private val appContext: AppState,
    private val event: Action2,
    private val taskStore: ActionDispatcher
) {

    /**
     * Emits nothing when no task item is being edited. The casts below expect air purifier
     * properties, an ApplianceValueItem and an OnAirPurifierSettingsChanged event; any other type
     * throws ClassCastException.
     */
    suspend operator fun invoke(collector: FlowCollector<TaskFlowUpdate>) {
        val taskState = appContext.taskState
        val taskItem = taskState.taskItem ?: return
        val airPurifierTaskProperties = taskItem.applianceProperties as AirPurifierTaskProperties
        val wellbeingAirPurifier = taskItem.appliance as ApplianceValueItem
        val event = event as OnAirPurifierSettingsChanged
        val defaultSpeed = taskStore.defaultSpeed
        val newWorkMode = event.workMode
        var updatedProperties = airPurifierTaskProperties
        // Values captured before any change, so that branches which force quiet fan or pet mode
        // off only in some cases can keep the old value otherwise.
        val quietFanMode = updatedProperties.quietFan
        val originalQuietFanMode = updatedProperties.quietFan
        val originalPetModeOn = updatedProperties.isPetModeOn
        // A work-mode change takes precedence: when the event carries workMode, every other field
        // of the event is ignored.
        if (newWorkMode != null) {
            // Switching to Auto while a target humidity is stored replaces that humidity with the
            // Auto entry of DEFAULT_TARGET_HUMIDITIES (index 1), leaving quiet fan and pet mode
            // untouched.
            updatedProperties = if (updatedProperties.targetHumidity != null && newWorkMode == FanMode.Auto.toString()) {
                val fanMode = FanMode.parse(newWorkMode)
                val defaultTargetHumidity = if (fanMode == FanMode.Auto) {
                    WellbeingAirPurifier.DEFAULT_TARGET_HUMIDITIES[1]
                } else {
                    WellbeingAirPurifier.DEFAULT_TARGET_HUMIDITIES[0]
                }
                updatedProperties.copy(
                    workmode = newWorkMode,
                    targetHumidity = defaultTargetHumidity
                )
            } else {
                // Otherwise only the mode changes, except that entering Manual forces quiet fan
                // Off and pet mode false; for example, switching to Manual with quietFan On yields
                // quietFan Off.
                updatedProperties.copy(
                    workmode = newWorkMode,
                    quietFan = if (newWorkMode == FanMode.Manual.toString()) OnOffState3.Off else originalQuietFanMode,
                    isPetModeOn = if (newWorkMode == FanMode.Manual.toString()) false else originalPetModeOn
                )
            }
        } else {
            val uiToggle = event.uiLight
            val uvToggle = event.uvLight
            val fanSpeedChange = event.fanSpeed
            val humidificationToggle = event.humidificationOn
            val targetHumidity = event.targetHumidity
            val aqiToggle = event.aqiLight
            val swingToggle = event.galriRix
            val heatingToggle = event.isHeating
            val temperatureTarget = event.temperatureTarget
            val quietFanToggle = event.quietFan
            val isPetModeOn = event.isPetModeOn
            val pmLeadingChange = event.pmLeadingMode
            val ionizerToggle = event.ionizer
            // Only the first non-null field in this order is applied, so an event carrying both
            // uiLight and uvLight changes uiLight only.
            updatedProperties = when {
                uiToggle != null -> updatedProperties.copy(uiLight = uiToggle)
                uvToggle != null -> updatedProperties.copy(uvLight = uvToggle)
                fanSpeedChange != null -> updatedProperties.copy(fanspeed = fanSpeedChange)
                humidificationToggle != null -> updatedProperties.copy(humidificationOn = humidificationToggle)
                targetHumidity != null -> updatedProperties.copy(targetHumidity = targetHumidity)
                aqiToggle != null -> updatedProperties.copy(aqiLight = aqiToggle)
                swingToggle != null -> updatedProperties.copy(galriRix = swingToggle)
                // Turning heating on or off always forces quiet fan Off. Turning it on for a
                // WellbeingAirPurifier whose fanspeed is below 3 raises the speed to
                // getFanSpeedOrDefault plus one; if that returns 2, fanspeed becomes 3.
                heatingToggle != null -> {
                    var fanspeed = updatedProperties.fanspeed
                    if (heatingToggle == true && wellbeingAirPurifier is WellbeingAirPurifier && fanspeed < 3) {
                        fanspeed = wellbeingAirPurifier.getFanSpeedOrDefault(heatingToggle) + 1
                    }
                    updatedProperties.copy(
                        isHeating = heatingToggle,
                        fanspeed = fanspeed,
                        quietFan = OnOffState3.Off
                    )
                }
                temperatureTarget != null -> updatedProperties.copy(temperatureTarget = temperatureTarget)
                else -> {
                    // Setting quiet fan to any value clears heating, and switching it On also
                    // clears pet mode. Switching pet mode on forces quiet fan Off, and switching
                    // it off keeps quiet fan as it was.
                    when {
                        quietFanToggle != null -> updatedProperties.copy(
                            isHeating = false,
                            quietFan = quietFanToggle,
                            isPetModeOn = if (quietFanToggle == OnOffState3.On) false else originalPetModeOn
                        )
                        isPetModeOn != null -> updatedProperties.copy(
                            quietFan = if (isPetModeOn) OnOffState3.Off else quietFanMode,
                            isPetModeOn = isPetModeOn
                        )
                        pmLeadingChange != null -> updatedProperties.copy(pmLeadingMode = pmLeadingChange)
                        ionizerToggle != null -> updatedProperties.copy(ionizer = ionizerToggle)
                        else -> updatedProperties.copy()
                    }
                }
            }
        }
        // Only applianceProperties is replaced; title, times and weekdays stay those of the
        // current item.
        val updatedTaskItem = taskItem.copy(
            applianceProperties = updatedProperties
        )
        // needsUpdate looks up the saved item by the event's internalTaskId, so that id must match
        // the edited task's uniqueId for the change check to compare against the right entry.
        collector.emit(TaskFlowUpdate(
            updatedTaskItem = updatedTaskItem,
            enableRestoreButton = appContext.airPurifierTaskState.needsUpdate(event.internalTaskId, updatedTaskItem)
        ))
    }
}
