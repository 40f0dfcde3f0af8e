/*
 * Command holding an appliance id and the FanMode for mop wash frequency.
 */
package app.appliance32

import cleaning.FanMode

data class SetMopWashFrequency(
    val applianceId: String,
    val frequency: FanMode,
) : ApplianceCommand()
