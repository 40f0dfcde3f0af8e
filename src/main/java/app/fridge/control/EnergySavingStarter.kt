/*
 * Turns an energy-saving on or off request into a SendCommands action for the current fridge.
 * Freestanding multidoor fridges do not get the energy-saving option itself. Switching on stores
 * the current chill and freezer temperatures and a per-appliance cached flag of true, then builds
 * commands from those values and the cavity limits. Switching off writes the flag as false, reads
 * the stored temperatures back under the same keys and builds commands from the limits and those
 * values. Other fridges get a single EnergySavingMode command carrying the power state's value.
 */
package app.fridge.control

import account.model.TemperatureUnit
import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.coldstorage.CavityType
import app.coldstorage.FridgeAppliance
import app.coldstorage.PowerState
import app.coldstorage.TemperatureLimits
import app.connectivity2.CacheManager
import app.ui10.isFreestandingMultidoor
import app.ui10.putCached
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.sendEnergySavingCommand(
    store: AppState,
    sync: ApplianceSettingsSync,
    action: SendEnergySavingCommand
) {
    // If the current appliance is not a FridgeAppliance, the function returns and nothing is
    // emitted.
    val fridgeAppliance: FridgeAppliance = store.currentAppliance() as? FridgeAppliance ?: return

    val list: List<ControlCommand>? =
        if (isFreestandingMultidoor(fridgeAppliance.calneTec)) {
            val powerState: PowerState = action.commandValue
            val temperatureUnit: TemperatureUnit = fridgeAppliance.temperatureUnit
            val cacheManager: CacheManager = sync.storageMode
            val applianceId: String = fridgeAppliance.applianceId
            val commands: List<ControlCommand> =
                if (powerState == PowerState.OFF) {
                    // Both branches write this same per-appliance key, with false here and true
                    // when switching on.
                    val cacheKey: String = "mdr4EnergySavingMode_$applianceId"
                    putCached(
                        cacheManager,
                        sync.storageScope,
                        cacheKey,
                        false,
                        Boolean::class
                    )
                    // The key is the one setDoubleSetting writes when switching on, and the chill
                    // cavity limit is passed along with it.
                    val chillTemperature: Double =
                        sync.subscriptionUpdater(
                            "chillCavityTemperature",
                            TemperatureLimits.chillCavity.valueFor(temperatureUnit)
                        )
                    val freezerTemperature: Double =
                        sync.subscriptionUpdater(
                            "freezerCavityTemperature",
                            TemperatureLimits.freezerCavity.valueFor(temperatureUnit)
                        )
                    buildList {
                        // Here the limit comes first and the stored value second, the reverse of
                        // the switch-on order below; a null result is left out of the list.
                        val chillTempCommand: ControlCommand? =
                            ApplianceSettingsSync.buildTemperatureCommand(
                                TemperatureLimits.chillCavity.valueFor(temperatureUnit),
                                chillTemperature,
                                temperatureUnit,
                                CavityType.ChillCavity
                            )
                        if (chillTempCommand != null) {
                            add(chillTempCommand)
                        }
                        val freezerTempCommand: ControlCommand? =
                            ApplianceSettingsSync.buildTemperatureCommand(
                                TemperatureLimits.freezerCavity.valueFor(temperatureUnit),
                                freezerTemperature,
                                temperatureUnit,
                                CavityType.FreezerCavity
                            )
                        if (freezerTempCommand != null) {
                            add(freezerTempCommand)
                        }
                    }
                } else {
                    val chillCavity = fridgeAppliance.chillCavity
                    // A missing cavity gives null, and that null goes both to setDoubleSetting and
                    // to buildTemperatureCommand.
                    val chillTempValue: Double? =
                        if (chillCavity != null) chillCavity.temperatureData.temperature.valueFor(
                            temperatureUnit
                        )
                        else null
                    val freezerCavity = fridgeAppliance.freezerCavity
                    val freezerTempValue: Double? =
                        if (freezerCavity != null) freezerCavity.temperatureData.temperature.valueFor(
                            temperatureUnit
                        )
                        else null
                    // Keep the current temperatures; they are read back when energy saving is switched off.
                    sync.setDoubleSetting(
                        chillTempValue,
                        "chillCavityTemperature"
                    )
                    sync.setDoubleSetting(
                        freezerTempValue,
                        "freezerCavityTemperature"
                    )
                    val cacheKey: String = "mdr4EnergySavingMode_$applianceId"
                    putCached(
                        cacheManager,
                        sync.storageScope,
                        cacheKey,
                        true,
                        Boolean::class
                    )
                    buildList {
                        // The current temperature comes first and the limit second; a null result
                        // is left out.
                        val restoreChillCmd: ControlCommand? =
                            ApplianceSettingsSync.buildTemperatureCommand(
                                chillTempValue,
                                TemperatureLimits.chillCavity.valueFor(temperatureUnit),
                                temperatureUnit,
                                CavityType.ChillCavity
                            )
                        if (restoreChillCmd != null) {
                            add(restoreChillCmd)
                        }
                        val restoreFreezerCmd: ControlCommand? =
                            ApplianceSettingsSync.buildTemperatureCommand(
                                freezerTempValue,
                                TemperatureLimits.freezerCavity.valueFor(temperatureUnit),
                                temperatureUnit,
                                CavityType.FreezerCavity
                            )
                        if (restoreFreezerCmd != null) {
                            add(restoreFreezerCmd)
                        }
                    }
                }
            // The flag is set before the emptiness check, so it stays true even when no command is
            // emitted.
            sync.pendingEnergySavingSync = true
            // An empty list becomes null, so the function emits nothing when both temperature
            // commands were null.
            commands.takeIf {
                !it.isEmpty()
            }
        } else {
            // The non-multidoor case does no caching and reads or stores no temperatures.
            val command: ControlCommand =
                ControlCommand(
                    OptionKey.EnergySavingMode.value,
                    action.commandValue.value
                )
            listOf(command)
        }

    if (list != null) {
        emit(
            SendCommands(
                list,
                false
            )
        )
    }
}
