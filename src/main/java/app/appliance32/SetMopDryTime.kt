/*
 * Command value pairing an appliance id with a mop dry duration.
 */
package app.appliance32

import cleaning.MopDryDuration as DryTime

data class SetMopDryTime(
    override val applianceId: String,
    val dryTime: DryTime,
) : ApplianceIdCommand()
