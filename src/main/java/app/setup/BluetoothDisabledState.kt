/*
 * ApplianceState holding header, body and button text keys, with its type fixed to the
 * BLUETOOTH_DISABLED step.
 */
package app.setup

import app.api.TextKey

data class BluetoothDisabledState(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey
) : ApplianceState() {
    override val type = SetupStep.BLUETOOTH_DISABLED
}
