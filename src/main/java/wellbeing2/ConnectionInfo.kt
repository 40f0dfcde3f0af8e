package wellbeing2

import kotlinx.serialization.Serializable

/**
 * The "$metadata" of a dehumidifier's reported state: when its scheduled start and stop times were
 * last changed. Older appliances report it under "metadata" as a
 * [WellbeingLegacyDehumidifierMetadataEntity]; [createFromStartStopConnectionInfo] reads that form.
 */
@Serializable(with = MetadataSerializer::class)
data class ConnectionInfo(
    val startTime: WellbeingAcMetadataItemEntity? = null,
    val stopTime: WellbeingAcMetadataItemEntity? = null,
) {
    companion object {
        /** The same times from the legacy metadata; null when there is none. */
        fun createFromStartStopConnectionInfo(legacy: WellbeingLegacyDehumidifierMetadataEntity?): ConnectionInfo? =
            legacy?.let {
                ConnectionInfo(
                    startTime = WellbeingAcMetadataItemEntity(it.startTime?.lastUpdated),
                    stopTime = WellbeingAcMetadataItemEntity(it.stopTime?.lastUpdated),
                )
            }
    }
}
