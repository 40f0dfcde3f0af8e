package app.wellbeing

import app.helpers.SensorReading
import app.ui10.StatusSubtitle
import wellbeing.AirQualityType
import wellbeing.FanMode
import wellbeing.PowerState
import wellbeing.UpdateState

/**
 * An air purifier as its home card reads it: power, mode and fan speed, errors (by code),
 * connection, sensors, model, reported status and firmware update.
 */
interface AirPurifier {
    val id: String
    val powerState: PowerState
    val mode: FanMode
    val fanSpeed: Int
    val hasError: Boolean
    /** The codes of the errors the purifier reports. */
    val errors: List<String>
    val connectionState: ConnectionState
    val particleType: AirQualityType
    val sensors: List<SensorReading>
    val modelInfo: PurifierModelInfo?
    val statusValue: String?
    val statusDetail: String?
    val updateState: UpdateState

    /** The card title as this purifier shows it; the title itself unless the purifier adds to it. */
    fun decorateTitle(title: String): String = title

    /** The card subtitle as this purifier shows it in the [connection] state; unchanged unless the purifier adds to it. */
    fun decorateSubtitle(subtitle: StatusSubtitle, connection: ConnectionState): StatusSubtitle = subtitle
}
