package wellbeing2

import kotlinx.serialization.Serializable

/**
 * Unset scalars default to a fixed marker string, Int.MIN_VALUE or Float.MIN_VALUE rather than
 * null. Code that reads this class has to compare against these values to tell a missing reading
 * from a real one.
 */
@Serializable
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
    companion object
}
