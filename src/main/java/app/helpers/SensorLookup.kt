package app.helpers

import app.quality.AirQuality
import wellbeing.SensorType

/** One sensor reading of an air appliance: its [type], its [value] and the air [quality] it means. */
data class SensorReading(
    val type: SensorType,
    val value: Double,
    val quality: AirQuality = AirQuality.None,
) {
    /** The level of the reading: its air quality. */
    fun level(): AirQuality = quality
}

/** Finds an air appliance's reading of one sensor type. */
object SensorLookup {
    /** The first reading of [type], null when there is none or no list. */
    fun find(sensors: List<SensorReading>?, type: SensorType): SensorReading? =
        sensors?.firstOrNull { it.type == type }
}
