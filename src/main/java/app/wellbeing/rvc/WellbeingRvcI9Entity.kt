/*
 * Appliance entity for this robot type. It is decoded through WellbeingRvcI9EntitySerializer and
 * takes its capabilities hash from the reported properties.
 */
package app.wellbeing.rvc

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.serialization.Serializable

@Serializable(with = WellbeingRvcI9EntitySerializer::class)
data class WellbeingRvcI9Entity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val connectionState: String?,
    val properties: WellbeingRvcI9Properties?
) : ApplianceEntity() {

    /**
     * Null when properties or their reported part is missing.
     */
    override val capabilitiesHash: String?
        get() = properties?.reported?.calneTec
}
