/*
 * Reacts to each appliance value from the refresh coroutines: kind 0 enables child lock, 1 loads
 * the appliance and its helpers into state, 2 toggles the hood fan, 3 stops active zone timer
 * sounds, and any other kind records a screen view. Command paths first track a filter event via
 * configStore, then apply commands through owner.preferences under owner.cacheKey and map
 * ProbeResultSuccess or FailureOutcome to numbered state updates, calling showSaveError on
 * failure. A Failure value from the flow shows its wrapped error instead. Each branch returns once
 * its value is handled.
 */
package app.control

import appliance.cooking.ui.FanControlEvent
import appliance.cooking.ui.FilterGuideEvent
import fr.ApplianceData
import app.appliance12.HobProperty
import app.appliance17.ControlCommand
import app.control.SaveStateUpdate as AccountAlertState
import app.control.ApplianceState as TileProvider
import app.ac.commands.ApplianceController as ApplianceController
import app.mapping2.HobOverlayResolver
import app.reducers.ApplianceLoadedUpdate
import app.support.Failure
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.support.Success
import app.support.ValueSupplier
import checkout.SettingsService
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.control.applyCommands
import app.control.applianceIdentifier
import app.control.error

// Collector implementing FlowCollector<ValueSupplier>; kind selects the action handled for each value
class CommandHandler(
    val owner: SaveViewModel,
    val kind: Int
) : FlowCollector<ValueSupplier<*>> {
    override suspend fun emit(value: ValueSupplier<*>) {
        when (kind) {
            0 -> {
                when (value) {
                    is Success<*> -> {
                        // The cast treats a Success here as always wrapping non-null
                        // ApplianceData; only the kind 1 path checks for null.
                        val applianceData = value.data as ApplianceData
                        owner.configStore.trackFilterEvent(applianceData, FanControlEvent.CHILD_LOCK, null)
                        val result = owner.preferences.applyCommands(
                            owner.cacheKey,
                            ControlCommand(HobProperty.CHILD_LOCK.commandId(), "ENABLED")
                        )
                        when (result) {
                            is ProbeResultSuccess -> owner.updateState(AccountAlertState(16))
                            is FailureOutcome -> {
                                // A failed command gets both state update 17 and showSaveError,
                                // called without an underlying error value.
                                owner.updateState(AccountAlertState(17))
                                owner.showSaveError()
                            }
                        }
                        return
                    }
                    is Failure<*> -> {
                        // A flow failure posts its own code, 18, distinct from the command failure
                        // code, and passes the wrapped error on.
                        owner.updateState(AccountAlertState(18))
                        owner.showSaveError(value.error.error)
                        return
                    }
                }
            }
            1 -> {
                when (value) {
                    is Success<*> -> {
                        // Code 20 is posted before the null check, so a null appliance yields 20
                        // and then 14.
                        owner.updateState(AccountAlertState(20))
                        val appliance = value.data as ApplianceData?
                        if (appliance == null) {
                            owner.updateState(AccountAlertState(14))
                            return
                        }
                        // Each helper is resolved from the global Koin container with
                        // per-appliance parameters: the overlay resolver by the appliance
                        // identifier, the controller and settings service by the appliance itself.
                        val overlayResolver = GlobalContext.get().get<HobOverlayResolver> {
                            parametersOf(appliance.applianceIdentifier())
                        }
                        val controller = GlobalContext.get().get<ApplianceController> {
                            parametersOf(appliance)
                        }
                        val settingsService = GlobalContext.get().get<SettingsService> {
                            parametersOf(appliance)
                        }
                        // All three helpers travel with the appliance and owner in one
                        // ApplianceLoadedUpdate.
                        owner.updateState(ApplianceLoadedUpdate(appliance, owner, overlayResolver, controller, settingsService))
                        return
                    }
                    is Failure<*> -> {
                        // A load failure posts no state code, only showSaveError with the error.
                        owner.showSaveError(value.error.error)
                        return
                    }
                }
            }
            2 -> {
                when (value) {
                    is Success<*> -> {
                        val applianceData = value.data as ApplianceData
                        val isFanOn = applianceData.isFanOn()
                        // The tracked label is the target state: a running fan is logged as OFF, a
                        // stopped one as ON.
                        owner.configStore.trackFilterEvent(applianceData, FanControlEvent.FAN_TOGGLE, if (isFanOn) "OFF" else "ON")
                        val fanOn = (owner.state as TileProvider).fanOn
                        // The command is sent only when the device reading matches the state's
                        // fanOn; on a mismatch nothing is applied and no state code is posted,
                        // though the event was already tracked.
                        if (isFanOn != fanOn) return
                        // Example: isFanOn true and fanOn true sends fan speed OFF; both false
                        // sends STEP_1.
                        val command = if (isFanOn) {
                            ControlCommand(HobProperty.HOB_TO_HOOD_FAN_SPEED.commandId(), "OFF")
                        } else {
                            ControlCommand(HobProperty.HOB_TO_HOOD_FAN_SPEED.commandId(), "STEP_1")
                        }
                        val result = owner.preferences.applyCommands(owner.cacheKey, command)
                        when (result) {
                            is ProbeResultSuccess -> owner.updateState(AccountAlertState(22))
                            is FailureOutcome -> {
                                owner.updateState(AccountAlertState(23))
                                owner.showSaveError()
                            }
                        }
                        return
                    }
                    is Failure<*> -> {
                        owner.updateState(AccountAlertState(24))
                        owner.showSaveError(value.error.error)
                        return
                    }
                }
            }
            3 -> {
                when (value) {
                    is Success<*> -> {
                        val applianceData = value.data as ApplianceData
                        owner.configStore.trackFilterEvent(applianceData, FanControlEvent.STOP_ALARM, null)
                        // One stop command per zone whose timer-end sound is active, each with
                        // value 0; with zones 1 and 3 active, two commands go out in a single
                        // call.
                        val commands = ArrayList<ControlCommand>()
                        if (applianceData.zone1TimerEndSound.isActive()) {
                            commands.add(ControlCommand(HobProperty.STOP_ZONE1_TIMER_END_SOUND.commandId(), 0))
                        }
                        if (applianceData.zone2TimerEndSound.isActive()) {
                            commands.add(ControlCommand(HobProperty.STOP_ZONE2_TIMER_END_SOUND.commandId(), 0))
                        }
                        if (applianceData.zone3TimerEndSound.isActive()) {
                            commands.add(ControlCommand(HobProperty.STOP_ZONE3_TIMER_END_SOUND.commandId(), 0))
                        }
                        if (applianceData.zone4TimerEndSound.isActive()) {
                            commands.add(ControlCommand(HobProperty.STOP_ZONE4_TIMER_END_SOUND.commandId(), 0))
                        }
                        val result = owner.preferences.applyCommands(owner.cacheKey, *commands.toTypedArray())
                        // Unlike the other command paths, a failed stop posts no state code; only
                        // success posts 26.
                        when (result) {
                            is ProbeResultSuccess -> owner.updateState(AccountAlertState(26))
                            is FailureOutcome -> owner.showSaveError()
                        }
                        return
                    }
                    is Failure<*> -> {
                        owner.showSaveError(value.error.error)
                        return
                    }
                }
            }
            else -> {
                // Records the screen view with the EXPANDED_VIEW event and applies no command.
                val success = value as Success<*>
                owner.configStore.trackScreenView(success.data as ApplianceData, FilterGuideEvent.EXPANDED_VIEW)
                return
            }
        }
    }
}
