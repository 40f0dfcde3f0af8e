/*
 * Turns a UTC timestamp string into a relative age label (days, hours, minutes or just now) by
 * comparing it with the current system clock. A trailing Z is added when missing before each
 * parse.
 */
package app.feed5

import app.api.Keys
import app.connectivity2.AbbreviatedString
import app.connectivity2.LabelResolver
import kotlinx.datetime.Instant as InstantWrapper
import app.time.codec.TimeUnitCompanion
import app.ui10.DurationUtil
import kotlinx.datetime.DateTimePeriod as createDateTimePeriod
import components.Deserializer
import java.time.Clock
import app.text.StringComposables.getString as stringOf
import app.time.codec.defaultUnit
import kotlinx.datetime.periodUntil
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toKotlinInstant
import org.koin.core.component.get

internal object FeedTimeFormatter : Deserializer {

    /**
     * Fetched from Koin on first use; synchronized so concurrent first calls share one instance.
     */
    val statusStrings: LabelResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    fun formatFeedStatus(utcDate: String): AbbreviatedString {
        val parsed = runCatching {
            val instant = InstantWrapper.parse(ensureUtcSuffix(utcDate))
            val now = Clock.systemUTC().instant().toKotlinInstant()
            // Only the hours and minutes fields of this period are read below.
            instant.periodUntil(now, TimeUnitCompanion.defaultUnit)
        }.getOrElse {
            // An unparseable date is treated as "just now"
            createDateTimePeriod(0, 0, 0, 0, 0, 0, 0)
        }
        // Whole UTC days are computed separately, parsing again and rereading the clock; a failure
        // yields 0.
        val totalDays = runCatching {
            val instant = InstantWrapper.parse(ensureUtcSuffix(utcDate))
            val now = Clock.systemUTC().instant().toKotlinInstant()
            instant.daysUntil(now, TimeZone.UTC)
        }.getOrDefault(0)

        // Example: 26 hours ago gives totalDays 1, so the day label is used. 90 minutes ago gives
        // hours 1 and the hours label. Future times give negative values and fall through to just
        // now.
        return when {
            totalDays >= 1 -> statusStrings.createLabel(totalDays, Keys.keyOf("Feed_Status_Days"))
            parsed.hours >= 1 -> statusStrings.createLabel(parsed.hours, Keys.keyOf("Feed_Status_Hours"))
            parsed.minutes >= 1 -> statusStrings.createLabel(parsed.minutes, Keys.keyOf("Feed_Status_Minutes"))
            else -> AbbreviatedString(
                stringOf(statusStrings, "Feed_Staus_JustNow"),
                stringOf(statusStrings, "Feed_Staus_JustNow")
            )
        }
    }

    /**
     * Same result as ensureUtcSuffix.
     */
    fun normalize(utcDate: String): String = ensureUtcSuffix(utcDate)

    fun ensureUtcSuffix(utcDate: String): String {
        // Only the last character is checked; any other ending gets Z appended.
        val endsWithZ = utcDate.lastOrNull() == 'Z'
        return if (endsWithZ) utcDate else "${utcDate}Z"
    }
}
