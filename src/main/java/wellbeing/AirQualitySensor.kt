package wellbeing

import app.appliance.model.ApplianceType

/**
 * An appliance with air quality sensors whose history the charts show (app.appliance32.loadMelroZa):
 * its [id] and [type], its [settings] as the chart service is given them, whether it is online, the
 * temperature as shown for a sensor, and which sensors have an outdoor reading.
 */
interface AirQualitySensor {
    val id: String
    val type: ApplianceType
    val settings: Any?

    fun isOnline(): Boolean

    fun getTemperatureFormatted(type: ApplianceType, sensorType: SensorType): String?

    fun isSensorSupported(sensorType: SensorType): Boolean
}
