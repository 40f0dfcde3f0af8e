/*
 * Maps a hood appliance onto view states: the sound screen's running and dehumidifier alert flags,
 * and the connectivity state's local wifi, Bluetooth and pairing flags, each with loading cleared.
 */
package app.dispatch

import app.brightness.HoodAppliance
import app.brightness.OnOffState as WellbeingDehumidifierAlertEntity
import app.hood2.HoodApplianceSoundViewState3 as HoodApplianceSoundViewState

internal fun HoodAppliance.toHoodApplianceSoundState() =
    HoodApplianceSoundViewState(
        isLoading = false,
        isHoodRunning = this.isOn(),
        isDehumidifierNotificationEnabled = this.dehumidifierAlert == WellbeingDehumidifierAlertEntity.ON
    )

/**
 * The copy keeps every other connectivity field as it was.
 */
internal fun ConnectivityState.onLocationPermissionChange(hood: HoodAppliance) = copy(
    isLoading = false, isLocalWifiOn = hood.isWifiOn(), isLocalBTOn = hood.isBluetoothOn(), isLocalDeviceFound = hood.isPaired()
)
