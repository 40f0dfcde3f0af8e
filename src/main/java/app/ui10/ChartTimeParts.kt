package app.ui10

import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import time.DateSpan

/*
 * The date reads of the cleaning history charts (ScreenComposables.ChartsContent).
 */

/** The milliseconds since the epoch of the instant. */
fun Instant.epochMillis(): Long = toEpochMilliseconds()

/** The duration itself (its compiled form's raw value). */
val Duration.rawValue: Duration
    get() = this

/** A local date and time: [value] as java.time gives it. */
class LocalDateTimeValue(val value: java.time.LocalDateTime, private val local: kotlinx.datetime.LocalDateTime) {
    /** Its date. */
    fun date(): LocalDate = local.date
}

/** Instants read in a time zone. */
object DateTimeConversions {
    fun toLocalDateTime(instant: Instant, zone: TimeZone): LocalDateTimeValue {
        val local = instant.toLocalDateTime(zone)
        return LocalDateTimeValue(local.toJavaLocalDateTime(), local)
    }
}

/** Date arithmetic. */
object DateMath {
    /** [date] moved back by [span]. */
    fun minusPeriod(date: LocalDate, span: DateSpan): LocalDate = date.minus(span.toDatePeriod())
}

/** The account's appliances as the history screen looks its robot up: the core state's list ([registry]). */
class ApplianceRegistry(val registry: app.websocket.ApplianceListState)

/** The appliance slice of the app state. */
val app.care.debugmenu.AppState.applianceState: ApplianceRegistry
    get() = ApplianceRegistry(coreState.applianceListState)
