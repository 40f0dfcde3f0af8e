package wellbeing2

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.serialization.Serializable

/**
 * An air conditioner as the cloud's appliance repository returns it, in the form the
 * air conditioner's state mapper reads: its product number, its id, its data, its reported
 * properties and its connection state.
 */
@Serializable
data class WellbeingAcEntity2(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val properties: WellbeingAcPropertiesEntity2?,
    val connectionState: String?,
) : ApplianceEntity() {
    /** The appliance's id. */
    val id: String?
        get() = applianceId

    /** When each timed property last changed, as the reported state gives it. */
    fun metadata(): WellbeingAcMetadata2? = properties?.reported?.metadata
}

/** The properties of an air conditioner: what it reported. */
@Serializable
data class WellbeingAcPropertiesEntity2(
    val reported: WellbeingAcReported2?,
)

/** When the start time, the stop time and the sleep mode of an air conditioner last changed. */
@Serializable
data class WellbeingAcMetadata2(
    val startTime: WellbeingAcMetadataItem2? = null,
    val stopTime: WellbeingAcMetadataItem2? = null,
    val sleep: WellbeingAcMetadataItem2? = null,
)

/** One entry of [WellbeingAcMetadata2]: when that property last changed. */
@Serializable
data class WellbeingAcMetadataItem2(
    val timestamp: kotlinx.datetime.LocalDateTime? = null,
)

/** The network interface of an air conditioner as it reports it. */
@Serializable
data class WellbeingAcNetworkInterface2(
    val signalStrength: String? = null,
    val otaState: String? = null,
    val connectivityStatus: String? = null,
    val networkStatus: String? = null,
)
