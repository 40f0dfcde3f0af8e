package cleaning

import app.api.TextKey
import app.api.textKey
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/**
 * One cleaning session of a robot as its history charts read it: when it started ([startTime], in
 * the robot's [zone]) and the area it cleaned ([areaCleaned], in the unit of [areaUnitLabel]).
 */
data class AltaRo(
    val startTime: Instant,
    val zone: TimeZone,
    val areaCleaned: Int,
) {
    /** When the session started. */
    fun startInstant(): Instant = startTime

    /** The time zone the session's day is read in. */
    fun timeZone(): TimeZone = zone

    /** The area the session cleaned. */
    fun area(): Int = areaCleaned

    companion object {
        /** The text key of the unit the areas are given in (square metres). */
        fun areaUnitLabel(): TextKey = textKey("Surface_AreaUnit_Value_Metric")
    }
}
