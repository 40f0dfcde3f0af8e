package wellbeing2

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * A dehumidifier as the cloud's appliance repository returns it, in the form the dehumidifier's
 * state mapper reads: its ids and data, its metadata, its reported properties, its connection state
 * and when its filter times were last reported.
 */
@Serializable
data class WellbeingDehumidifierEntity2(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData? = null,
    val metadata: WellbeingDehumidifierMetadata2? = null,
    val properties: WellbeingDehumidifierProperties2? = null,
    val connectionState: String? = null,
    val filterTimestamps: WellbeingDehumidifierTimestamps2? = null,
) : ApplianceEntity() {
    /** The appliance's id. */
    val id: String?
        get() = applianceId

    /** When the filter times were last reported. */
    fun timestamps(): WellbeingDehumidifierTimestamps2? = filterTimestamps
}

/** The name, type code and last update of a dehumidifier. */
@Serializable
data class WellbeingDehumidifierMetadata2(
    val name: String? = null,
    val type: String? = null,
    val updatedAt: LocalDateTime? = null,
)

/** The properties of a dehumidifier: what it reported. */
@Serializable
data class WellbeingDehumidifierProperties2(
    val reported: WellbeingDehumidifierReported2? = null,
)

/** When the primary and secondary filter times of a dehumidifier were last reported. */
@Serializable
data class WellbeingDehumidifierTimestamps2(
    val primary: WellbeingDehumidifierTimestamp2? = null,
    val secondary: WellbeingDehumidifierTimestamp2? = null,
)

/** One entry of [WellbeingDehumidifierTimestamps2]. */
@Serializable
data class WellbeingDehumidifierTimestamp2(
    val timestamp: LocalDateTime? = null,
)
