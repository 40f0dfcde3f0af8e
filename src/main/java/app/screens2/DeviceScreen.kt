@file:JvmName("DeviceScreen")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * DevicePanel in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun DevicePanel(
    modifier: androidx.compose.ui.Modifier,
    appliance: app.appliance.ApplianceState,
    device: app.device.DeviceInfo,
    controls: app.controls.ControlState,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("DevicePanel", null, composer, changed)
}
