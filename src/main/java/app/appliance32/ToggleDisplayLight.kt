/*
 * Command pairing an overridden appliance id with a DisplayLight value.
 */
package app.appliance32

import aircon.DisplayLight

data class ToggleDisplayLight(
    override val applianceId: String,
    val displayLight: DisplayLight,
) : ApplianceIdCommand()
