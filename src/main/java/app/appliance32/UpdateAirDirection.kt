/*
 * Command pairing an overridden appliance id with an AirDirectionPresentable item.
 */
package app.appliance32

import app.galririx.AirDirectionPresentable

data class UpdateAirDirection(
    override val applianceId: String,
    val item: AirDirectionPresentable
) : ApplianceIdCommand()
