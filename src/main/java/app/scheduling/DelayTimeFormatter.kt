/*
 * Builds the localized label and clock text for when a delayed start finishes. The selected hour
 * and minute are placed on today's date and shifted by an optional cook time in seconds. The end's
 * day of month, and the selected hour's position relative to the list's midnight option, choose
 * between the Today and Tomorrow strings. The injected LabelResolver and TimeFormatter produce the
 * final text.
 */
package app.scheduling

import app.device.TimeFormatter
import kotlinx.datetime.LocalDateTime
import app.connectivity2.LabelResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import localization.localizedString
import co.HourOption
import co.MinuteOption
import timeutils.formatTime
import timeutils.now
import timeutils.toDateTime
import timeutils.toInstant
import kotlin.time.Duration.Companion.seconds

object DelayTimeFormatter : KoinComponent {
    private val stringFormatter: LabelResolver by inject()
    private val timeFormatter: TimeFormatter by inject()

    /**
     * Builds the "today"/"tomorrow" label for when a delayed start ends; returns an empty string
     * when the minute lies outside 0..59.
     */
    fun formatDelayTime(startTime: HourOption, delayEnd: MinuteOption, timeList: List<HourOption>, cookTime: Int? = null): String {
        val delayMinute = delayEnd.value
        if (delayMinute in 0..59) {
            val selectedHour = startTime

            // Falls back to startTime when the list has no hour 0, which makes the midnight index
            // equal the selected hour's own index.
            val nullFormatTimeHour = timeList.find { hour -> hour.value == 0 } ?: startTime
            val hourFormat = selectedHour.timeFormat
            val emptyFormatTimeHour = timeList.find { hour -> hour.value == 12 && hour.timeFormat?.contains("AM", ignoreCase = true) == true } ?: startTime
            // Midnight option: hour 0 without a period, 12 AM with one
            val selectedTime = selectedHour to if (hourFormat == null) nullFormatTimeHour else emptyFormatTimeHour
            val (tenHour, _) = selectedTime
            val currentTime = now()
            val currentTimeFormatted = currentTime.toDateTime()
            // Uses the current local date with the chosen hour converted to 24h and the delay
            // minute, then adds cookTime in seconds, which can move the end into the next day.
            val endTime = if (cookTime != null) {
                LocalDateTime(
                    year = currentTimeFormatted.year,
                    monthNumber = currentTimeFormatted.monthNumber,
                    dayOfMonth = currentTimeFormatted.dayOfMonth,
                    hour = tenHour.get24HourValue(),
                    minute = delayEnd.value,
                    second = 0,
                    nanosecond = 0
                )
                    .toInstant()
                    .plus(cookTime.seconds)
            } else {
                LocalDateTime(
                    year = currentTimeFormatted.year,
                    monthNumber = currentTimeFormatted.monthNumber,
                    dayOfMonth = currentTimeFormatted.dayOfMonth,
                    hour = tenHour.get24HourValue(),
                    minute = delayEnd.value,
                    second = 0,
                    nanosecond = 0
                )
                    .toInstant()
            }
            // Only day-of-month is compared: today 15 and end 16 gives Tomorrow. Across a month
            // end, 31 against 1, the first branch gives Today only when cookTime is negative.
            val todayTime = currentTime.toDateTime().dayOfMonth
            val tomorrowTime = endTime.toDateTime().dayOfMonth
            val previousIndex = timeList.indexOf(tenHour)
            val todayNoContain = previousIndex < 0
            // True when the selected hour sits at or after the midnight option in the list and
            // that option is not first. For example, midnight at index 4 and the hour at index 6
            // gives Tomorrow.
            val todayAfterDuration = (tenHour.index >= selectedTime.second.index) && selectedTime.second.index > 0
            val isCookTimeTomorrow = (cookTime ?: 0) < 0
            val isToday = todayTime == tomorrowTime
            val delayLabelTime = if (tomorrowTime < todayTime && isCookTimeTomorrow) {
                localizedString("DelayTime_Today")
            } else if (!isToday) {
                localizedString("DelayTime_Tomorrow")
            } else if (todayAfterDuration || todayNoContain) {
                localizedString("DelayTime_Tomorrow")
            } else {
                localizedString("DelayTime_Today")
            }
            // Without a period format, the end time goes through formatTime. Otherwise its 24h
            // hour and minute are rebuilt as text, for example 14 and 30 as "14:30:00", and
            // reformatted as a 12-hour clock with AM/PM.
            val formattedTime = if (selectedHour.timeFormat == null) {
                endTime.toDateTime().formatTime()
            } else {
                val hour = endTime.toDateTime().hour
                val minute = endTime.toDateTime().minute

                timeFormatter.formatTimeWithPattern("$hour:$minute:00", "h:mm a")
            }
            // The chosen Today or Tomorrow string receives the formatted time as its argument.
            return stringFormatter.getFormattedString(delayLabelTime, formattedTime)
        } else {
            return ""
        }
    }
}
