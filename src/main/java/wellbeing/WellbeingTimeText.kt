/*
 * Turns a subclass's amount, duration, start and end instants and time zone into display strings.
 * Subclasses supply the raw values through the abstract getters. Every text property resolves
 * TimeFormatter or UnitConverter from Koin's GlobalContext on each read, so Koin must be started
 * before any of them is read, and nothing is cached.
 */
package wellbeing

import app.device.TimeFormatter
import app.device.UnitConverter
import formatting.formatCustomDate
import formatting.formatDurationString
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.connectivity2.localize
import org.koin.core.context.GlobalContext
import app.api.Keys
import app.api.TextKey
import appliance.config.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.Duration
import formatting.dateFormatter

abstract class WellbeingTimeText {
    abstract fun getAmount(): Double
    abstract fun getDurationSeconds(): Duration
    abstract fun getEndTime(): Instant

    /**
     * Joins the converted, rounded amount with the localized unit label; for example, 12 becomes
     * "12 " followed by the label.
     */
    val formattedAmount: String
        get() = roundedAmount.toString() + " " + localize(timeZoneText)

    abstract fun getUnitLabel(): String
    abstract fun getTimeUnit(): TimeZone

    companion object {
        val timeZoneText: TextKey
            get() = GlobalContext.get().get<UnitConverter>().surfaceUnitLabel
    }

    /**
     * The duration is formatted with seconds passed as the unit.
     */
    val durationText: String
        get() = GlobalContext.get().get<TimeFormatter>().formatDurationString(getDurationSeconds(), TimeUnit.SECOND)

    abstract fun getStartTime(): Instant

    /**
     * Start and end text use the subclass's zone in timeUnit, and relativeDayLabel compares days
     * in the same zone.
     */
    val endTimeText: String
        get() = GlobalContext.get().get<TimeFormatter>().formatCustomDate(getEndTime().toLocalDateTime(getTimeUnit()))

    val startTimeText: String
        get() = GlobalContext.get().get<TimeFormatter>().formatCustomDate(getStartTime().toLocalDateTime(getTimeUnit()))

    /**
     * The default subtitle is empty unless a subclass overrides it.
     */
    open fun getSubtitle(): String =
        ""

    /**
     * Passes getAmount through UnitConverter.toSquareFeet each time it is read.
     */
    val roundedAmount: Int
        get() = GlobalContext.get().get<UnitConverter>().toSquareFeet(getAmount())

    // "Today", "Yesterday" or the weekday and date of the start time, with days compared in the subclass's zone
    val relativeDayLabel: String
        get() {
            val instant = getStartTime()
            val timeFormatter = GlobalContext.get().get<TimeFormatter>()
            val timeZone = getTimeUnit()
            val dateTime = instant.toLocalDateTime(timeZone)
            // Both dates are taken in the same zone, so the day-of-year comparison uses the
            // subclass's calendar, not the device's.
            val dateTime2 = Clock.System.now().toLocalDateTime(timeZone)
            val i = dateTime.dayOfYear
            val today = dateTime2.dayOfYear
            // Day of year repeats each year, so both branches also require the same year. A start
            // on the last day of the previous year therefore falls through to the weekday format
            // rather than Yesterday.
            val z2 = dateTime.year == dateTime2.year
            // Worked example in one year: start day 40 and today 41 gives Yesterday. Start day 39
            // gives the "eeee, MMMM d" pattern, formatted with a null second argument.
            return if (i == today && z2) localize(Keys.keyOf("History_Today")) else if (i + 1 == today && z2) localize(Keys.keyOf("History_Yesterday_Label")) else timeFormatter.dateFormatter.format("eeee, MMMM d", null, dateTime)
        }
}
