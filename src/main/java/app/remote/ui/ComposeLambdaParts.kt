package app.remote.ui

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.ui11.ResourceUtils
import app.ui11.ShoppingCartUi
import cleaning.Alignment
import cleaning.Gravity2
import cleaning.MopMode
import co.HourOption
import co.MinuteOption
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime
import wellbeing.WellbeingRvcMidasHistoryCleaning

/** The cleaning's program: the robot's cleaning mode. */
val WellbeingRvcMidasHistoryCleaning.program: MopMode get() = cleaningMode

/** The cleaning's mopping mode. */
val WellbeingRvcMidasHistoryCleaning.mopMode: Alignment get() = moppingMode

/** Whether the robot mopped (its mop was installed). */
val WellbeingRvcMidasHistoryCleaning.mopped: Boolean get() = mopInstalled

/** How often the robot went back to charge during the cleaning. */
val WellbeingRvcMidasHistoryCleaning.chargeCount: Int get() = pitstops

/** The cleaning's summary: the area cleaned. */
fun WellbeingRvcMidasHistoryCleaning.summary(): String = "%.1f m²".format(areaOriginal)

/** How long the cleaning took, in whole minutes ("42 min"). */
fun WellbeingRvcMidasHistoryCleaning.duration(): String = "${duration.inWholeMinutes} min"

private fun WellbeingRvcMidasHistoryCleaning.clock(instant: Instant): String {
    val time = instant.toLocalDateTime(timeZone)
    return "%02d:%02d".format(time.hour, time.minute)
}

/** When the cleaning started, as the clock time in the cleaning's time zone ("09:30"). */
fun WellbeingRvcMidasHistoryCleaning.startTime(): String = clock(getStartTime())

/** When the cleaning ended, as the clock time in the cleaning's time zone. */
fun WellbeingRvcMidasHistoryCleaning.endTime(): String = clock(getEndTime())

/** The label key of the cleaning mode. */
fun MopMode.labelKey(): TextKey = Keys.keyOf(name)

/** The label key of the vacuum mode for the robot [type]. */
@Suppress("UNUSED_PARAMETER")
fun Gravity2.labelKey(type: ApplianceType, variant: Nothing?): TextKey = Keys.keyOf(name)

/** The icon name of the vacuum mode. */
fun Gravity2.iconName(): String = name

/** The label key of the mopping mode for the robot [type]. */
fun Alignment.labelKey(type: ApplianceType, variant: Nothing?): TextKey = label(type, variant)

/** How many digits [text] holds. */
@Suppress("UnusedReceiverParameter")
fun ShoppingCartUi.digitCount(text: String): Int = text.count { it.isDigit() }

/** The picker option of [minutes] minutes. */
fun ResourceUtils.minuteOption(minutes: Long): MinuteOption = formatMinutesFromLong(minutes)

/** The option's label. */
val HourOption.label: String get() = nameTranslated

/** The option's label. */
val MinuteOption.label: String get() = nameTranslated
