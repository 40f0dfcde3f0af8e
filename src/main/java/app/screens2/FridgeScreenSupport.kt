package app.screens2

import app.coldstorage.CavityMode
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.TemperatureLimits
import app.coldstorage.TemperatureSettings
import app.coldstorage.status.isBoosting
import app.filter.Temperature
import app.ui10.ApplianceHelpers
import kotlin.time.Duration

/** Time left of the cavity's boost. */
val FridgeCavity.boostRemaining: Duration? get() = boostModeTimeToEnd

/** The cavity's temperature settings (setpoint and its range). */
val FridgeCavity.setpoint: TemperatureSettings get() = temperatureData

/** The mode of a convertible cavity (fridge or freezer), null when it is not convertible. */
val FridgeCavity.mode: CavityMode? get() = convertibleState

/** The temperature in the user's unit, whole degrees. */
val Temperature.value: Int get() = value()

val TemperatureLimits.Fridge: Temperature get() = chillCavity

val TemperatureLimits.Freezer: Temperature get() = freezerCavity

/** Whether the recommended (energy saving) temperatures are on. */
val FridgeAppliance.recommendedTemperatureMode: Boolean? get() = isEcoModeOn

/** How far the running boost has got, 0 to 1 (0 with no boost running). */
val FridgeAppliance.boostProgress: Float
    get() {
        val cavity = listOfNotNull(chillCavity, freezerCavity).firstOrNull { it.isBoosting() } ?: return 0f
        val max = cavity.boostModeTimeMax
        val left = cavity.boostModeTimeToEnd ?: return 0f
        if (max <= Duration.ZERO) return 0f
        return (1.0 - left / max).toFloat().coerceIn(0f, 1f)
    }

fun FridgeAppliance.isMultiDoor(): Boolean = ApplianceHelpers.isFreestandingMultidoor(calneTec)
