package app.scan

import app.ble.BleScanAction
import app.ble.SetupBleState

/** The BLE state after the scan action: the scan stands where the action says. */
fun applyScanAction(state: SetupBleState, action: BleScanAction): SetupBleState = state.copy(scanFeature = action.scanFeature)
