package testsupport

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime

/**
 * An appliance with only the fields every appliance has (connected, no product info), for tests that
 * hand one to the code under test; its name is its id unless given.
 */
fun plainAppliance(
    applianceId: String,
    applianceType: ApplianceType = ApplianceType.entries.first(),
    applianceName: String = applianceId,
    createdAt: LocalDateTime = LocalDateTime(2024, 1, 1, 0, 0),
): Appliance = object : Appliance() {
    override val id = applianceId
    override val name = applianceName
    override val type = applianceType
    override val created = createdAt
    override val calneTec: CalneTec? = null
    override val connectionState = ConnectionState.Connected
}
