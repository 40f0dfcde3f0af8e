/*
 * ApplianceState holding header, body and button text keys, with its type fixed to
 * BLUETOOTH_PERMISSION_DENIED.
 */
package app.setup

import app.api.TextKey

data class BluetoothPermissionDeniedState(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey
) : ApplianceState() {
    override val type = SetupStep.BLUETOOTH_PERMISSION_DENIED
}
