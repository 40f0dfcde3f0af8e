package app.appliance.hob

/**
 * One cooking zone of a hob with its timers (-1 when none runs) and their labels. The defaults
 * stand for a zone the appliance does not report.
 */
data class HobZone(
    val requestedTemperature: Int = 0,
    val residualHeatState: ResidualHeatState = ResidualHeatState.UNKNOWN,
    val hobPotDetected: PotDetection = PotDetection.UNKNOWN,
    val zoneLevel: Int = 0,
    val cookingTime: Int = -1,
    val timer: Int = -1,
    val timerLabel: String? = null,
    val timerShortLabel: String? = null,
    val cookingTimeLabel: String? = null,
    /** The highest power level the zone takes (its "hobMaxPowerLevel"); -1 for a zone the appliance does not report. */
    val maxLevel: Int = -1,
)
