package wellbeing2

import kotlinx.serialization.Serializable

/**
 * The reported state of an air conditioner, in the form the air conditioner's state mapper reads:
 * each property under its own name, absent where the appliance does not report it.
 */
@Serializable
data class WellbeingAcReported2(
    val applianceState: String? = null,
    val mode: String? = null,
    val temperatureUnit: String? = null,
    val targetTemperatureC: Float? = null,
    val targetTemperatureF: Float? = null,
    val galriRix: String? = null,
    val startTime: Long? = null,
    val stopTime: Long? = null,
    val sleep: String? = null,
    val maintenanceMode: String? = null,
    val alerts: List<WellbeingAcAlertEntity>? = null,
    val networkInterface: WellbeingAcNetworkInterface2? = null,
    val connectivityStatus: String? = null,
    val networkStatus: String? = null,
    val fanSpeed: String? = null,
    val fanSpeedOnOff: String? = null,
    val fanSpeedLevel: Int? = null,
    val ambientTemperatureC: Float? = null,
    val ambientTemperatureF: Float? = null,
    val pm25: Float? = null,
    val pm25Legacy: Float? = null,
    val pm10: Float? = null,
    val co2: Int? = null,
    val vane1: String? = null,
    val vane: String? = null,
    val vaneHorizontal: String? = null,
    val autoSwing: String? = null,
    val horizontalSwing: String? = null,
    val airDirectionAngle: Int? = null,
    val airDirectionSwing: String? = null,
    val selfDry: String? = null,
    val filter: Boolean? = null,
    val modeSetting: String? = null,
    val light: String? = null,
    val turboMode: String? = null,
    val ionizer: String? = null,
    val uvLight: String? = null,
    val uvLightSea: String? = null,
    val airQuality: String? = null,
    val soundVolume: Int? = null,
    val metadata: WellbeingAcMetadata2? = null,
)
