package app.sensors

import wellbeing.SensorType
import wellbeing.WellbeingSensorScaleItem

/**
 * The status scale that the special air conditioner family shows for a sensor. No file gives
 * these scales (placeholder), so a sensor has none and its card shows no scale.
 */
object SensorPriorities {
    fun forType(type: SensorType): List<WellbeingSensorScaleItem> = emptyList()
}
