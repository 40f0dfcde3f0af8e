/*
 * Turns a remaining amount into a localized label; the amount is compared with 3600 and 86400, so
 * it is read as seconds. In time mode the amount is measured against the seconds left today and
 * tomorrow, and the result is a short duration, a clock time on one of two days, or a
 * month-and-day date. Otherwise it becomes rounded hours, whole days or an abbreviated duration.
 */
package app.device.maps;

import app.api.Keys;
import app.connectivity2.LabelResolver;
import kotlin.time.DurationUnit;
import app.device.ContourLookupTables;
import app.device.DurationStyle;
import app.device.TimeFormatter;
import appliance.config.TimeUnit;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import kotlin.time.DurationKt;
import adapters.ComposeBridge;

public final class DurationFormatter {

    public final LabelResolver resources;
    public final TimeFormatter zone;

    public DurationFormatter(LabelResolver resources, TimeFormatter zone) {
        this.resources = resources;
        this.zone = zone;
    }

    public final String formatRemaining(long remainingMinutes, boolean isTimeMode) {
        LabelResolver res = this.resources;
        TimeFormatter zonedTime = this.zone;

        if (isTimeMode) {
            // minutesSinceMidnight times 60 gives seconds into the day. For example, 600 gives
            // 36000, so nextDayOffset is 50400 and twoDaysOffset is 136800.
            long currentEpochSeconds = TimeFormatter.minutesSinceMidnight() * 60L;
            long nextDayOffset = 86400L - currentEpochSeconds;
            long twoDaysOffset = 172800L - currentEpochSeconds;

            if (0L <= remainingMinutes && remainingMinutes < 3600L) {
                long secondsVal = remainingMinutes;
                TimeUnit volume = TimeUnit.SECOND;
                DurationStyle fill = DurationStyle.Short;
                String timeStr = ContourLookupTables.formatDurationString(zonedTime, secondsVal, volume, null, fill, 12);
                return res.getString(Keys.stringKey("TimeLeft_Time"), new String[] {timeStr});
            } else if (3600L <= remainingMinutes && remainingMinutes < nextDayOffset) {
                // Adding seconds into the day and converting in UTC gives a 1970 date whose clock
                // reading is the current time of day plus the amount. For example, 36000 plus 7200
                // is 43200, which is noon on 1 January.
                long secondsVal = currentEpochSeconds + remainingMinutes;
                Instant instantAfter = Instant.Companion.fromEpochSeconds(secondsVal, 0L);
                LocalDateTime localDate = TimeZoneKt.toLocalDateTime(instantAfter, TimeZone.Companion.getUTC());
                String dateStr = ContourLookupTables.formatCustomDate(zonedTime, localDate, null, 6);
                return res.getString(Keys.stringKey("EndsAt_Title"), new String[] {dateStr});
            } else if (nextDayOffset <= remainingMinutes && remainingMinutes < twoDaysOffset) {
                // In this branch the sum lies from 86400 to 172799, so in UTC it falls on 2
                // January and the formatted value is a time on the following day.
                long secondsVal = currentEpochSeconds + remainingMinutes;
                Instant instantAfter = Instant.Companion.fromEpochSeconds(secondsVal, 0L);
                LocalDateTime localDate = TimeZoneKt.toLocalDateTime(instantAfter, TimeZone.Companion.getUTC());
                String dateStr = ContourLookupTables.formatCustomDate(zonedTime, localDate, null, 6);
                return res.getString(Keys.stringKey("Status_EndsLater_TomorrowAt"), new String[] {dateStr});
            } else {
                // Everything not caught above, including amounts of twoDaysOffset or more, is
                // added to the real current instant and shown as month and day in the system
                // default zone.
                Instant instantAfter = ComposeBridge.instantPlus(new Instant(java.time.Clock.systemUTC().instant()), DurationKt.toDuration(remainingMinutes, DurationUnit.SECONDS));
                LocalDateTime localDate = TimeZoneKt.toLocalDateTime(instantAfter, TimeZone.Companion.currentSystemDefault());
                String dateStr = zonedTime.formatter.format("MMMM d", null, localDate);
                return res.getString(Keys.stringKey("ColdStorage_HolidayMode_EndTime_Body"), new String[] {dateStr});
            }
        } else if (remainingMinutes < 86400L) {
            // Rounds to the nearest whole hour, and that count also picks the plural form. For
            // example, 5400 gives 1.5, which rounds to 2.
            double hours = remainingMinutes / 3600.0;
            int hoursInt = kotlin.math.MathKt.roundToInt(hours);
            return res.getPluralString(Keys.textKey("Time_Hours_Long_Plural"), hoursInt, new String[] {String.valueOf(hoursInt)});
        } else if (remainingMinutes % 86400L == 0L) {
            long days = remainingMinutes / 86400;
            int daysInt = kotlin.math.MathKt.roundToInt(days);
            return res.getPluralString(Keys.textKey("Time_Days_Plural"), daysInt, new String[] {String.valueOf(daysInt)});
        } else {
            // Other amounts of a day or more, such as 90000, skip the string resources and come
            // back directly as an abbreviated duration.
            TimeUnit volume = TimeUnit.SECOND;
            DurationStyle abbrev = DurationStyle.Abbreviated;
            return ContourLookupTables.formatDurationString(zonedTime, remainingMinutes, volume, null, abbrev, 12);
        }
    }
}
