package wellbeing

import app.appliance.model.ApplianceType

/**
 * An appliance with air quality sensors whose history the charts show (app.appliance32.loadMelroZa):
 * a [DeviceStatusSource] (its settings as the chart service is given them, whether it is online, a
 * sensor's name as the service reads it, which sensors have an outdoor reading) with its [id] and
 * [type]. The air appliances (the purifiers' ApplianceValueItem, WellbeingDehumidifier, WellbeingAc)
 * are such sensors.
 */
interface AirQualitySensor : DeviceStatusSource {
    val id: String
    val type: ApplianceType
}
