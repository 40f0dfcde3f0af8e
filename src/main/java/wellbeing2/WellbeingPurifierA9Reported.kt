/*
 * Holds one purifier's reported state: work mode, fan speed, switches, signal strength, air
 * readings, filter data, error flags and a capabilities block. A field that is left out takes a
 * default. Nullable fields default to null, the three non-null strings default to one fixed
 * string, and every number defaults to Int.MIN_VALUE or Float.MIN_VALUE. The secondary constructor
 * takes a seen mask together with one value per element, and it sets the same defaults: a null
 * string becomes the fixed string, and a number whose bit is clear becomes its MIN_VALUE default.
 * The calneTec property gives read access to capabilitiesHash under another name.
 */
package wellbeing2

import kotlinx.serialization.Serializable

/**
 * The annotation routes kotlinx.serialization to the named serializer instead of a
 * plugin-generated one. In the secondary constructor, a number is kept only if its bit is set. For
 * example, a mask with bit 3 clear makes fanSpeed Int.MIN_VALUE whatever value was passed in, and
 * a mask with bit 23 set keeps the passed co2 as eCO2A9. Nullable arguments are passed through
 * without checking the mask.
 */
@Serializable(with = WellbeingPurifierA9ReportedSerializer::class)
data class WellbeingPurifierA9Reported(
    val capabilitiesHash: String? = null,
    var frmVerNIU : String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    val workMode : String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    var fanSpeed: Int = Int.MIN_VALUE,
    var uiLight: Boolean? = null,
    var safetyLock: Boolean? = null,
    var ionizer: Boolean? = null,

    val signalStrength: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    //AQI
    var tvoc: Float = Float.MIN_VALUE,
    var temperature: Float = Float.MIN_VALUE,
    var humidity: Float = Float.MIN_VALUE,
    var pm1: Float = Float.MIN_VALUE,
    var pm25: Float = Float.MIN_VALUE,
    var pm10: Float = Float.MIN_VALUE,

    //Err
    var filterTypeA9: Int = Int.MIN_VALUE,
    var filterLifeA9: Int = Int.MIN_VALUE,
    var doorOpenA9: Boolean? = null,
    var errPM25A9: Boolean? = null,
    var errTVOCA9: Boolean? = null,
    var errTempHumidityA9: Boolean? = null,
    var errFanMtrA9: Boolean? = null,
    var errCommSensorDisplayBrdA9: Boolean? = null,
    var errRFIDA9: Boolean? = null,
    val eCO2A9: Float =  Float.MIN_VALUE,
    val capabilities: WellbeingPurifierCapabilitiesEntity? = null
) {
    /** The reported capabilities hash, under the name the serializer's element 0 has. */
    val calneTec: String?
        get() = capabilitiesHash

    /**
     * The form WellbeingPurifierA9ReportedSerializer builds it in: bit i of [seen] is set when
     * element i was in the input; an element that was not takes its default.
     */
    constructor(
        seen: Int,
        calneTec: String?,
        frmVerNIU: String?,
        workMode: String?,
        fanSpeed: Int,
        uiLight: Boolean?,
        safetyLock: Boolean?,
        ionizer: Boolean?,
        signalStrength: String?,
        tvoc: Float,
        temperature: Float,
        humidity: Float,
        pm1: Float,
        pm25: Float,
        pm10: Float,
        filterType: Int,
        filterLife: Int,
        doorOpen: Boolean?,
        errPM25: Boolean?,
        errTVOC: Boolean?,
        errTempHumidity: Boolean?,
        errFanMtr: Boolean?,
        errCommSensorDisplayBrd: Boolean?,
        errRFID: Boolean?,
        co2: Float,
        capabilities: WellbeingPurifierCapabilitiesEntity?,
    ) : this(
        capabilitiesHash = calneTec,
        frmVerNIU = frmVerNIU ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        workMode = workMode ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        fanSpeed = if (seen and (1 shl 3) != 0) fanSpeed else Int.MIN_VALUE,
        uiLight = uiLight,
        safetyLock = safetyLock,
        ionizer = ionizer,
        signalStrength = signalStrength ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        tvoc = if (seen and (1 shl 8) != 0) tvoc else Float.MIN_VALUE,
        temperature = if (seen and (1 shl 9) != 0) temperature else Float.MIN_VALUE,
        humidity = if (seen and (1 shl 10) != 0) humidity else Float.MIN_VALUE,
        pm1 = if (seen and (1 shl 11) != 0) pm1 else Float.MIN_VALUE,
        pm25 = if (seen and (1 shl 12) != 0) pm25 else Float.MIN_VALUE,
        pm10 = if (seen and (1 shl 13) != 0) pm10 else Float.MIN_VALUE,
        filterTypeA9 = if (seen and (1 shl 14) != 0) filterType else Int.MIN_VALUE,
        filterLifeA9 = if (seen and (1 shl 15) != 0) filterLife else Int.MIN_VALUE,
        doorOpenA9 = doorOpen,
        errPM25A9 = errPM25,
        errTVOCA9 = errTVOC,
        errTempHumidityA9 = errTempHumidity,
        errFanMtrA9 = errFanMtr,
        errCommSensorDisplayBrdA9 = errCommSensorDisplayBrd,
        errRFIDA9 = errRFID,
        eCO2A9 = if (seen and (1 shl 23) != 0) co2 else Float.MIN_VALUE,
        capabilities = capabilities,
    )

    /**
     * The companion has no members; the class's serializer is the one named in the annotation.
     */
    companion object
}
