/*
 * Declares a serializable purifier appliance entity, encoded by
 * WellbeingPurifierA9EntitySerializer, holding properties, telemetry and connection state;
 * capabilitiesHash is read from properties.reported and is null whenever either of them is null.
 */
package wellbeing2

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.serialization.Serializable
import wellbeing2.WellbeingPurifierA9Properties as PurifierProperties

@Serializable(with = WellbeingPurifierA9EntitySerializer::class)
data class WellbeingPurifierA9Entity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val properties: PurifierProperties?,
    val telemetry: WellbeingPurifierA9Reported?,
    val connectionState: String?
) : ApplianceEntity() {
    override val capabilitiesHash: String? get() {
        return properties?.reported?.capabilitiesHash
    }

    companion object
}
