package app.screens2

import app.appliance.model.ConnectionState
import app.coldstorage.DrinksTimerState
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.MidDrawerCavityState

/** The fridge cavity. */
val FridgeAppliance.fridge: FridgeCavity?
    get() = chillCavity

val FridgeAppliance.freezer: FridgeCavity?
    get() = freezerCavity

val FridgeAppliance.midDrawer: MidDrawerCavityState?
    get() = midDrawerCavity

/** The chill-drinks timer. */
val FridgeAppliance.drinksTimer: DrinksTimerState?
    get() = chillDrinksData

/** The holiday (vacation) mode. */
val FridgeAppliance.holidayMode
    get() = vacationMode

fun FridgeAppliance.hasAlert(): Boolean = alerts.isNotEmpty()

fun FridgeAppliance.isOffline(): Boolean = connectionState != ConnectionState.Connected

/** Whether a cavity reports a high temperature. */
fun FridgeAppliance.hasHighTempAlert(): Boolean =
    chillCavity?.isTemperatureHigh == true || freezerCavity?.isTemperatureHigh == true || midDrawerCavity?.isTemperatureHigh == true

val FridgeCavity.isHighTempAlarm: Boolean
    get() = isTemperatureHigh

val MidDrawerCavityState.isHighTempAlarm: Boolean
    get() = isTemperatureHigh
