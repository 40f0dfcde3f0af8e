/*
 * Toggles a cavity's boost mode for a ProcessBoostModeCommand on the current fridge. It reads the
 * fridge from AppState and returns without emitting when the floorplan state is not a
 * FridgeAppliance. On a model without a bottom freezer, asking for one boost while the other
 * cavity is on sends FilterResettingIdle through sync's retrying send and stops. Otherwise it
 * emits BuildAndSendCommand, then ProcessStabilisingTemperatureState, both with the same new
 * value.
 */
package app.fridge.control

import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.coldstorage.BoostMode
import app.coldstorage.FridgeAppliance
import app.coldstorage.PowerState
import app.extensions.isOn
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.fridge.control.FilterResettingIdle.INSTANCE as FilterResettingIdle

suspend fun FlowCollector<BridgeResult>.cavityBoostLockHandler(
    state: AppState,
    action: ProcessBoostModeCommand,
    sync: ApplianceSettingsSync,
    sendCommands: MutableSharedFlow<BridgeResult>
) {
    val fridge = state.floorplanState as? FridgeAppliance ?: return
    val boostModeType = action.boostModeType
    val chillCavityOn = fridge.chillCavity
        .isOn()
    val freezerCavityOn = fridge.freezerCavity
        .isOn()

    val boostCommand = when (boostModeType) {
        BoostMode.ExtraCool -> {
            if (!fridge.hasBottomFreezer() && freezerCavityOn) {
                sync.sendCommandWithRetry(
                    sendCommands, FilterResettingIdle
                )
                return
            }
            // The value inverts the cavity's current state: a chill cavity that reports on yields
            // the off command value, and one that is off yields on.
            ControlCommand(
                OptionKey.ChillCavityBoostMode.key,
                PowerState
                    .commandValueOf(!chillCavityOn)
            )
        }

        BoostMode.ExtraFreeze -> {
            if (!fridge.hasBottomFreezer() && chillCavityOn) {
                sync.sendCommandWithRetry(
                    sendCommands, FilterResettingIdle
                )
                return
            }
            ControlCommand(
                OptionKey.FreezerCavityBoostMode.key,
                PowerState
                    .commandValueOf(!freezerCavityOn)
            )
        }
    }

    emit(BuildAndSendCommand(boostCommand.commandId, boostCommand.commandValue))
    emit(ProcessStabilisingTemperatureState(boostCommand.commandValue))
}
