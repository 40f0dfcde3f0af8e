/*
 * Holds a dehumidifier's reported state as 31 serial elements, indexed in declaration order from 0
 * (capabilitiesHash) to 30 (hepaFilterInsertedState). Each element has a default for when input
 * leaves it out. Most text fields default to one fixed string, filterState to "NotSet", and most
 * numeric fields to their type's MIN_VALUE, which for Float is the smallest positive value, not a
 * negative one. Reading and writing go through WellbeingDehumidifierReportedSerializer. The
 * secondary constructor takes one Int seen mask whose bits follow the element indexes, enough for
 * all 31.
 */
package wellbeing2

import wellbeing.WellbeingDehumidifierAlertEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import wellbeing.WellbeingDehumidifierAlertEntitySerializer

/**
 * In the secondary constructor, nullable String parameters for non-null fields fall back with ?:,
 * so an explicit null in input gets the default just as a missing element does. Non-null numeric
 * parameters cannot show absence, so their seen bit decides: temperature is bit 3, and a mask of 8
 * keeps the read value while 0 gives Float.MIN_VALUE. waterTankFull (bit 29),
 * hepaFilterInsertedState (30) and ambientTemperatureF (24) also go by the bit, so a null read
 * from input stays null while a missing element takes the default. alerts keeps only
 * WellbeingDehumidifierAlertEntity items.
 */
@Serializable(with = WellbeingDehumidifierReportedSerializer::class)
data class WellbeingDehumidifierReported(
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
) {
    /**
     * The form the hand-written serializer builds it in: bit i of the seen masks is set when
     * element i was in the input; an element that was not takes this class's default.
     */
    constructor(
        seen0: Int,
        capabilitiesHash: String?,
        vmNoNIU: String?,
        signalStrength: String?,
        temperature: Float,
        vmNoMCU: String?,
        uiLockMode: Boolean?,
        targetHumidity: Int,
        sensorHumidity: Int,
        networkInterface: WellbeingDehumidifierNetworkInterfaceEntity?,
        fanSpeedSetting: String?,
        displayLight: String?,
        verticalSwing: String?,
        applianceState: String?,
        capabilities: WellbeingDehumidifierCapabilitiesEntity?,
        mode: String?,
        operativeMode: String?,
        ocpDehumidifierMetadata: ConnectionInfo?,
        startTime: Long,
        stopTime: Long,
        cleanAirMode: String?,
        alerts: List<*>?,
        waterBucketLevel: Int?,
        filterState: String?,
        ambientTemperatureC: Float,
        ambientTemperatureF: Float?,
        pm25: Float,
        pm25Approximate: Float,
        hepaFilterState: String?,
        hepaFilterLifeTime: Long?,
        waterTankFull: String?,
        hepaFilterInsertedState: String?,
    ) : this(
        capabilitiesHash = capabilitiesHash,
        vmNoNIU = vmNoNIU ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        signalStrength = signalStrength ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        temperature = if (seen0 and (1 shl 3) != 0) temperature else Float.MIN_VALUE,
        vmNoMCU = vmNoMCU ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        uiLockMode = uiLockMode,
        targetHumidity = if (seen0 and (1 shl 6) != 0) targetHumidity else Int.MIN_VALUE,
        sensorHumidity = if (seen0 and (1 shl 7) != 0) sensorHumidity else Int.MIN_VALUE,
        networkInterface = networkInterface,
        fanSpeedSetting = fanSpeedSetting ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        displayLight = displayLight ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        verticalSwing = verticalSwing ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        applianceState = applianceState ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        capabilities = capabilities,
        mode = mode ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        operativeMode = operativeMode ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        ocpDehumidifierMetadata = ocpDehumidifierMetadata,
        startTime = if (seen0 and (1 shl 17) != 0) startTime else Long.MIN_VALUE,
        stopTime = if (seen0 and (1 shl 18) != 0) stopTime else Long.MIN_VALUE,
        cleanAirMode = cleanAirMode ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        alerts = alerts?.filterIsInstance<WellbeingDehumidifierAlertEntity>(),
        waterBucketLevel = waterBucketLevel,
        filterState = filterState ?: "NotSet",
        ambientTemperatureC = if (seen0 and (1 shl 23) != 0) ambientTemperatureC else Float.MIN_VALUE,
        ambientTemperatureF = if (seen0 and (1 shl 24) != 0) ambientTemperatureF else Float.MIN_VALUE,
        pm25 = if (seen0 and (1 shl 25) != 0) pm25 else Float.MIN_VALUE,
        pm25Approximate = if (seen0 and (1 shl 26) != 0) pm25Approximate else Float.MIN_VALUE,
        hepaFilterState = hepaFilterState,
        hepaFilterLifeTime = hepaFilterLifeTime,
        waterTankFull = if (seen0 and (1 shl 29) != 0) waterTankFull else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        hepaFilterInsertedState = if (seen0 and (1 shl 30) != 0) hepaFilterInsertedState else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    )

    // Slot indexes must follow the constructor's element order, the same order the seen bits use,
    // e.g. slot 20 and bit 20 are both alerts.
    companion object {
        /**
         * The serializers of the elements that need one of their own (by element index; null for
         * the plain ones), as WellbeingDehumidifierReportedSerializer reads them.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(32).also {
            // Slot 13 decodes a JSON object into a map of String keys to raw JsonElement values.
            it[13] = MapSerializer(String.serializer(), JsonElement.serializer())
            // Slot 20 reads the alerts array with WellbeingDehumidifierAlertEntitySerializer, and
            // the constructor takes the result as List<*> and filters it by type.
            it[20] = ListSerializer(WellbeingDehumidifierAlertEntitySerializer)
        }
    }
}
