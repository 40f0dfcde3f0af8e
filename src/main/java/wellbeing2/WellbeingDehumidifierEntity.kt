/*
 * Holds one dehumidifier appliance as an ApplianceEntity and is decoded through
 * WellbeingDehumidifierEntitySerializer. Its range and capabilitiesHash are computed from
 * properties on every read. equals, hashCode and toString cover only the six constructor values.
 */
package wellbeing2

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.serialization.Serializable

@Serializable(with = WellbeingDehumidifierEntitySerializer::class)
class WellbeingDehumidifierEntity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val properties: WellbeingDehumidifierProperties?,
    val telemetry: WellbeingDehumidifierReported?,
    val connectionState: String?
) : ApplianceEntity() {

    // The reported state does not always carry range info; fall back to the one built from the metadata.
    val range: ConnectionInfo?
        get() = (
            properties?.reported?.ocpDehumidifierMetadata
                ?: ConnectionInfo.Companion.createFromStartStopConnectionInfo(properties?.metadata)
            )

    /**
     * Null whenever properties or its reported part is null.
     */
    override val capabilitiesHash: String?
        get() = properties?.reported?.capabilitiesHash

    /**
     * Compares the six constructor values in order and stops at the first mismatch. The derived
     * range and capabilitiesHash are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WellbeingDehumidifierEntity) return false

        if (pnc != other.pnc) return false
        if (applianceId != other.applianceId) return false
        if (applianceData != other.applianceData) return false
        if (properties != other.properties) return false
        if (telemetry != other.telemetry) return false
        if (connectionState != other.connectionState) return false

        return true
    }

    /**
     * Uses the same six fields as equals, so equal entities hash alike. Each null field
     * contributes 0 before the multiply-by-31 step.
     */
    override fun hashCode(): Int {
        var result = pnc.hashCode()
        result = 31 * result + (applianceId?.hashCode() ?: 0)
        result = 31 * result + (applianceData?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (telemetry?.hashCode() ?: 0)
        result = 31 * result + (connectionState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WellbeingDehumidifierEntity(pnc=$pnc, applianceId=$applianceId, applianceData=$applianceData, " +
            "properties=$properties, telemetry=$telemetry, connectionState=$connectionState)"
}
