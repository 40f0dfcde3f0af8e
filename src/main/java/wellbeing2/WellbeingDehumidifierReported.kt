package wellbeing2

import alerts.WellbeingDehumidifierAlertEntity
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a report missing any property still decodes. Unset strings default
 * to a fixed placeholder and unset numbers to the type's MIN_VALUE, so readers must compare
 * against those sentinels rather than null. Float.MIN_VALUE is the smallest positive float, not
 * the most negative, so it sits just above 0 and is not below any real reading.
 */
@Serializable
internal data class WellbeingDehumidifierReported(
    val capabilitiesHash: String? = null,
    var vmNoNIU: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    var signalStrength: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val temperature: Float = Float.MIN_VALUE,
    var vmNoMCU: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    var uiLockMode: Boolean? = null,
    var targetHumidity: Int = Int.MIN_VALUE,
    var sensorHumidity: Int = Int.MIN_VALUE,
    var networkInterface: WellbeingDehumidifierNetworkInterfaceEntity? = null,
    var fanSpeedSetting: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    var displayLight: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    var verticalSwing: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    var applianceState: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val capabilities: WellbeingDehumidifierCapabilitiesEntity? = null,
    var mode: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    var operativeMode: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val ocpDehumidifierMetadata: ConnectionInfo? = null,
    var startTime: Long = Long.MIN_VALUE,
    var stopTime: Long = Long.MIN_VALUE,
    var cleanAirMode: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    var alerts: List<WellbeingDehumidifierAlertEntity>? = null,
    var waterBucketLevel: Int? = null,
    val filterState: String = "NotSet",
    var ambientTemperatureC: Float = Float.MIN_VALUE,
    val ambientTemperatureF: Float? = Float.MIN_VALUE,
    var pm25: Float = Float.MIN_VALUE,
    var pm25Approximate: Float = Float.MIN_VALUE,
    val hepaFilterState: String? = null,
    var hepaFilterLifeTime: Long? = null,
    var waterTankFull: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val hepaFilterInsertedState: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
)
