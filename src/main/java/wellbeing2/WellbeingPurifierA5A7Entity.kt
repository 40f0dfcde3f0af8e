/*
 * Describes a purifier appliance read by WellbeingPurifierA5A7EntitySerializer. It extends
 * ApplianceEntity and derives capabilitiesHash from properties.reported, giving null whenever
 * properties or its reported part is null.
 */
package wellbeing2

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.serialization.Serializable

@Serializable(with = WellbeingPurifierA5A7EntitySerializer::class)
data class WellbeingPurifierA5A7Entity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val properties: EventInfo?,
    val telemetry: WellbeingPurifierA5A7Reported?,
    val connectionState: String?,
) : ApplianceEntity()  {
    override val capabilitiesHash: String?
        get() = properties?.reported?.capabilitiesHash
}
