package wellbeing2

import kotlinx.serialization.Serializable
import wellbeing.WellbeingDehumidifierAlertEntity

/**
 * The reported state of a dehumidifier, in the form its state mapper reads and fills property by
 * property: each property under its own name; null, Int.MIN_VALUE or Float.MIN_VALUE where the
 * appliance did not report it.
 */
@Serializable
data class WellbeingDehumidifierReported2(
    var applianceState: String? = null,
    var mode: String? = null,
    var operativeMode: String? = null,
    var description: String? = null,
    var targetHumidity: Int = Int.MIN_VALUE,
    var humidity: Int = Int.MIN_VALUE,
    var temperature: Float? = Float.MIN_VALUE,
    var pm25: Float = Float.MIN_VALUE,
    var pm25Extended: Float = Float.MIN_VALUE,
    var swingMode: String? = null,
    var lightMode: String? = null,
    var alerts: List<WellbeingDehumidifierAlertEntity>? = null,
    var tankState: String? = null,
    var fanMode: String? = null,
    var primaryFilterTime: Long? = null,
    var secondaryFilterTime: Long? = null,
    var switchOn: Boolean? = null,
    var modelNumber: Int? = null,
    var modelId: String? = null,
    var lockState: String? = null,
    var networkInterface: WellbeingDehumidifierNetworkInterfaceEntity? = null,
    var linkQuality: String? = null,
    var scheduleId: String? = null,
    var scheduleTime: Long? = null,
    var indicator: String? = null,
    var variant: String? = null,
)
