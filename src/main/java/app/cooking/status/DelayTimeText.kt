/*
 * Turns a start delay into text naming the start clock time as "HH:mm" in the system time zone.
 * The text says today or tomorrow, in either delay-time or status wording.
 */
package app.cooking.status

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import appliance.config.TimeUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

class DelayTimeText(
    private val resources: LabelResolver,
    private val timeFormatter: TimeFormatter,
) {

    fun formatStartDelay(delay: Int, isDelayTimeStyle : Boolean): String {
        // delay is given in seconds; convert it to milliseconds
        val delayMillis = (TimeUnit.SECOND.factor * delay.toLong() / TimeUnit.MILLISECOND.factor).toLong()
        // The start instant is the current time plus the delay.
        val startDate = Instant.fromEpochMilliseconds(Clock.System.now().toEpochMilliseconds() + delayMillis)
        val startTime = timeFormatter.formatInstant(startDate, "HH:mm", TimeZone.currentSystemDefault(), null)

        return when{
            // A zero delay returns the lookup for a null key, although the start time has already
            // been formatted.
            delay  == 0 ->  ResourceStrings.getString(null)
            // Any delay not within the next day gets the tomorrow wording.
            TimeFormatter.isWithinNextDay(delay.toLong()) -> {
                // The flag picks the delay-time keys, otherwise the status body keys. Both get the
                // start time as their only argument.
                val key = if (isDelayTimeStyle) Keys.of("DelayTime_Today")
                    else Keys.of("Status_StartsLater_Today_Body")
                resources.getFormattedString(key, startTime)
            }
           else -> {
                val key = if (isDelayTimeStyle) Keys.of("DelayTime_Tomorrow")
                  else Keys.of("Status_StartsLater_Tomorrow_Body")
                resources.getFormattedString(key, startTime)
            }
        }
    }
}
