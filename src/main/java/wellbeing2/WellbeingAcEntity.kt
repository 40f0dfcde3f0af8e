/*
 * Holds one appliance record with its properties and connection state, and derives its OTA entity
 * and sleep metadata from those properties. It is serialized through WellbeingAcEntitySerializer.
 */
package wellbeing2

import L7.ApplianceData
import L7.ApplianceEntity
import L7.OTAEntity
import kotlinx.serialization.Serializable
import wellbeing2.WellbeingAcMetadataItemEntity as TimeValue

@Serializable(with = WellbeingAcEntitySerializer::class)
data class WellbeingAcEntity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val properties: WellbeingAcPropertiesEntity?,
    val connectionState: String?,
) : ApplianceEntity() {
    fun getPncCode(): String =
        pnc

    fun getApplianceIdValue(): String? =
        applianceId

    fun getApplianceDataInfo(): ApplianceData? =
        applianceData

    /**
     * A new entity is built on every read. A missing OTA state becomes an empty string, so this
     * getter never returns null.
     */
    override val otaEntity: OTAEntity? get() =
        OTAEntity(properties?.reported?.networkInterface?.otaState.orEmpty())

    fun getDeviceId(): String? =
        applianceId

    /**
     * Reported metadata wins when present. Otherwise the legacy metadata's timestamps are copied
     * into the current shape, and each absent legacy item gives a TimeValue holding null. The
     * result is null only when both sources are absent.
     */
    val sleepMetadata: WellbeingAcMetadataEntity?
        get() {
            val reportedMetadata = properties?.reported?.metadata
            if (reportedMetadata != null) {
                return reportedMetadata
            }

            val legacyAcMetadata = properties?.legacyAcMetadata ?: return null
            val startTime = legacyAcMetadata.startTime
            val stopTime = legacyAcMetadata.stopTime
            val sleepMode = legacyAcMetadata.sleepMode

            return WellbeingAcMetadataEntity(
                startTime = TimeValue(startTime?.lastUpdated),
                stopTime = TimeValue(stopTime?.lastUpdated),
                sleepMode = TimeValue(sleepMode?.lastUpdated),
            )
        }
}
