package app.util

import app.ble.BleCharacteristic
import app.setup2.SetupState

/** The characteristics whose uuid is one of [uuids]. */
fun filterByUuids(characteristics: List<BleCharacteristic>, uuids: List<String>): List<BleCharacteristic> =
    characteristics.filter { it.uuid in uuids }

/** The label of the setup's current screen, as tracking records it. */
fun stateLabel(state: SetupState): String? = state.screenFlow.state::class.simpleName
