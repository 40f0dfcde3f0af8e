package app.review

import app.appliance.model.ApplianceType
import app.feed3.FeedEffectHandler5
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Duration.Companion.days

/**
 * Whether a review may be asked for again after the one stored at [date] (the UTC local date-time
 * that sendInAppReviewEvent stores): yes where none was stored (null or empty) or where it is 365
 * days old or more, as FeedEffectHandler.isOlderThanYear counts. A date that does not parse counts as
 * none.
 */
internal fun isValidWithinYear(deps: FeedEffectHandler5, date: String?): Boolean {
    if (date.isNullOrEmpty()) return true
    val stored = runCatching { LocalDateTime.parse(date) }.getOrNull() ?: return true
    return stored.toInstant(TimeZone.UTC) < Clock.System.now() - 365.days
}

/** Whether [dateTime] (UTC) lies within the last seven days, as FeedEffectHandler.isWithinLastWeek counts. */
internal fun isWithinLastWeek(deps: FeedEffectHandler5, dateTime: LocalDateTime): Boolean =
    dateTime.toInstant(TimeZone.UTC) > Clock.System.now() - 7.days

/** A robot vacuum. */
internal fun ApplianceType.isRvc(): Boolean = isRobotVacuum()

/** An air purifier. */
internal fun ApplianceType.isPurifier(): Boolean = isAirPurifier()

/** The air conditioner's appliance id: its [WellbeingAc.id], as the review dates are keyed. */
internal val app.capabilities2.WellbeingAc.applianceId: String
    get() = id
