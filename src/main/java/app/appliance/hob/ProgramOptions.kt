package app.appliance.hob

import app.brightness.FanLevel

/**
 * What a hob reports of the hood linked to it: fan speed and state, the two filters, the automatic
 * settings, the fan level and the hood timer (-1 when none runs) with its labels.
 */
data class ProgramOptions(
    val hobToHoodFanSpeed: FanLevel,
    val hobToHoodState: ProgramSource,
    val hoodFilterState: HobRelation,
    val hoodGreaseFilterState: HobRelation,
    val autoFanSpeed: AutoFanSpeed,
    val autoBreeze: HistoryContinuation,
    val hoodFanLevel: Int,
    val timer: Int,
    val timerLabel: String?,
    val timerShortLabel: String?,
)
