package L7

import kotlinx.serialization.Serializable

/**
 * An appliance of a kind the app has no entity of its own for: only what every appliance entity
 * carries (product number, id, data, capabilities hash) and its connection state. Every field may
 * be absent; an absent pnc reads as "".
 */
@Serializable(with = UnknownApplianceEntitySerializer::class)
data class UnknownApplianceEntity(
    override val pnc: String = "",
    override val applianceId: String? = null,
    override val applianceData: ApplianceData? = null,
    val connectionState: String? = null,
    override val capabilitiesHash: String? = null,
) : ApplianceEntity() {
    /**
     * The constructor the serializer calls: [seen] marks the elements read (bits 0-4, in element
     * order); a pnc not read takes its default.
     */
    constructor(
        seen: Int,
        pnc: String?,
        applianceId: String?,
        applianceData: ApplianceData?,
        connectionState: String?,
        capabilitiesHash: String?,
    ) : this(if (seen and 1 != 0 && pnc != null) pnc else "", applianceId, applianceData, connectionState, capabilitiesHash)
}
