/*
 * Wraps an optional appliance option as a detergent tank setting, deriving its mode, on state,
 * remote-code modes and enabled flag.
 */
package app.lanvovio

import appliance.ApplianceOption
import app.galrora.DetergentMode

data class PelrovoTankConfigurationComponent(
    val component: ApplianceOption?
) {
    val level = DetergentMode.fromLabel(component?.value)
    val isOn = level != DetergentMode.OFF
    val remoteCodes = component?.remoteCodes()?.map { DetergentMode.fromLabel(it) } ?: emptyList()
    val isEnabled = component?.isEnabled() ?: false
}
