/*
 * Holds a hood appliance's identity, connection state, status and reported properties, and derives
 * the base entity's capabilities hash and OTA entity from those properties.
 */
package hood.entity

import L7.ApplianceData
import L7.ApplianceEntity
import L7.OTAEntity
import kotlinx.serialization.Serializable

@Serializable(with = HoodEntitySerializer::class)
data class HoodEntity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val connectionState: String?,
    val status: String?,
    val properties: ReportedProperties?,
) : ApplianceEntity() {

    companion object {}

    override val capabilitiesHash: String? get() = properties?.reported?.capabilitiesHash

    /**
     * When properties, reported, networkInterface or otaState is null, this falls back to an
     * entity built from an empty string, so the getter never returns null.
     */
    override val otaEntity: OTAEntity?
        get() = properties?.reported?.networkInterface?.otaState?.let { OTAEntity(it) } ?: OTAEntity("")
}
