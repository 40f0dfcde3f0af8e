package app.dispatch

import app.brightness.FanLevel
import app.brightness.HoodModel
import app.brightness.OnOffState
import app.appliance.model.ConnectionState
import app.di.ModuleLambda
import kotlinx.coroutines.flow.StateFlow

// The hood filter guide's view model and state in the form that ResetFiltersAction calls them.

/** Applies the merged state update [update] (a ModuleLambda kind of the guide state). */
@Suppress("UNCHECKED_CAST")
internal fun HoodFilterGuideViewModel.updateState(update: ModuleLambda) =
    updateState(update as (HoodFilterGuideViewState) -> HoodFilterGuideViewState)

/** The guide's current state. */
internal operator fun StateFlow<HoodFilterGuideViewState>.invoke(): HoodFilterGuideViewState = value

/** Whether the hood's fan runs (a level other than off, or one that it has not reported). */
val HoodModel.isOn: Boolean
    @JvmName("isFanOn") get() = fanLevel != FanLevel.OFF && fanLevel != FanLevel.UNKNOWN

// The hood in the form that HoodFilterReducer reads it.

/** Whether the hood's fan runs (as [isOn]). */
internal fun HoodModel.isOn(): Boolean = isOn

/** Whether the hood is linked: it has reported a connection state to the cloud. */
internal fun HoodModel.isPaired(): Boolean = connectionState != ConnectionState.NotSet

/** Whether the hood is online over Wi-Fi (connected to the cloud). */
internal fun HoodModel.isWifiOn(): Boolean = connectionState == ConnectionState.Connected

/** The hood reports no Bluetooth state, so it reads as off (placeholder). */
internal fun HoodModel.isBluetoothOn(): Boolean = false

/** The hood reports no dehumidifier alert, so it reads as unknown (placeholder). */
internal val HoodModel.dehumidifierAlert: OnOffState get() = OnOffState.UNKNOWN
