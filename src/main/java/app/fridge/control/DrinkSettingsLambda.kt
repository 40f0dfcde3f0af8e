/*
 * Saves the user's drink size and temperature choices for the selected fridge and sends the
 * matching chill drinks timer command. Each choice is cached by its index under a key made from
 * its name and the appliance id, or removed from the cache when null. The pair is then emitted as
 * ChillDrinksCachedValues, which FridgeStateReducer copies into drinkSize and drinkTemperature. A
 * BuildAndSendCommand then carries the cooldown length for the ChillDrinksTimer option.
 */
package app.fridge.control

import app.care.debugmenu.AppState
import app.coldstorage.CavitySize
import app.coldstorage.FridgeAppliance
import app.coldstorage.TempLevel
import app.analytics4.ApplianceViewTracker
import app.ui10.ColdStorageSection
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit

class DrinkSettingsLambda(
    private val repository: AppState,
    private val drinkSettings: Pair<CavitySize?, TempLevel?>,
    private val config: FridgeCommandHandler,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // Nothing is cached, tracked or sent when the selected floorplan is not a fridge.
        val fridge = repository.floorplanState as? FridgeAppliance ?: return
        val drinkSize = drinkSettings.first
        val drinkTemperature = drinkSettings.second

        val persistence = config.persistence
        val settingsStore = config.settingsStore

        val applianceId = fridge.applianceId
        val dataStrings = persistence

        if (drinkSize != null) {
            val index = drinkSize.index
            val name = "drinkSize${applianceId}"
            // Keys are per appliance, so applianceId 42 gives drinkSize42 and another fridge's
            // choice uses a different key.
            settingsStore.putCached(dataStrings, name, index)
        } else {
            val name = "drinkSize${applianceId}"
            settingsStore.removeFromCache(dataStrings, name)
        }

        if (drinkTemperature != null) {
            val index = drinkTemperature.index
            val name = "drinkTemperature${applianceId}"
            settingsStore.putCached(dataStrings, name, index)
        } else {
            val name = "drinkTemperature${applianceId}"
            settingsStore.removeFromCache(dataStrings, name)
        }

        collector.emit(ChillDrinksCachedValues(drinkSize, drinkTemperature))

        val commandKey = OptionKey.ChillDrinksTimer.key
        // The command value is the cooldown in whole seconds when both choices are set, and -1
        // when either is missing.
        val durationSeconds = if (drinkSize != null && drinkTemperature != null) {
            val duration = ColdStorageSection.getCooldownDuration(drinkSize, drinkTemperature)
            val millis = duration.toLong(DurationUnit.SECONDS)

            millis.toInt()
        } else {
            -1
        }

        val tracker = ApplianceViewTracker(fridge)
        tracker.trackChillDrinks(drinkSize, drinkTemperature)

        collector.emit(
            BuildAndSendCommand(
                keyUpperd = commandKey,
                value = durationSeconds
            )
        )

    }
}
