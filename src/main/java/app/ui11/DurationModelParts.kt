package app.ui11

import app.api.Keys
import app.device.TimeFormatter
import app.internal.MelroZaModel
import appliance.config.TimeUnit
import co.HourOption
import co.HoursAndMinutesImpl
import co.MinuteOption
import text.TextCase
import timeutils.formatMinutes
import timeutils.hourItem

/** An option's label: the [title] shown and its [description], if any. */
data class OptionLabel(val title: String, val description: String?)

/** The label of the option [key]: its text under the key itself, in [case]. */
fun MelroZaModel.label(key: String, case: TextCase): OptionLabel {
    val title = resolveLabel(Keys.of(key)).orEmpty()
    return when (case) {
        TextCase.None -> OptionLabel(title, null)
    }
}

/** The appliance's time formatter. */
fun MelroZaModel.timeFormatter(): TimeFormatter = getDateTimeFormatter()

/** [value] in [from] units, in [to] units (whole units, rounded down). */
fun MelroZaModel.convert(value: Int, from: TimeUnit, to: TimeUnit): Int = (from.factor * value / to.factor).toInt()

/** The text of the chosen value of the option [key]. */
fun MelroZaModel.formatValue(key: String): String = getOptionValueText(key)

/** [times] (durations in seconds) grouped by whole hour, with the minutes each hour offers. */
fun TimeFormatter.groupByHour(times: IntProgression): HoursAndMinutesImpl = TimeFormatter.groupByHour(times)

/** The hours of the grouped table with the minutes each offers. */
val HoursAndMinutesImpl.minutesByHour: Map<HourOption, List<MinuteOption>>
    get() = items

/** The smallest duration the table offers, in seconds (0 when it offers none). */
fun HoursAndMinutesImpl.minValue(): Int =
    items.flatMap { (hour, minutes) -> minutes.map { hour.value * 3600 + it.value * 60 } }.minOrNull() ?: 0

/** The picker's hour option of [hours] whole hours, as the grouped table names it. */
fun toHourOption(hours: Int): HourOption = hourItem(hours)

/** The minute option of [value] seconds within [hour], as the grouped table names it. */
fun resolveMinuteOption(resources: MelroZaModel, value: Int, hour: HourOption): MinuteOption =
    formatMinutes(resources.convert(value - hour.value * 3600, TimeUnit.SECOND, TimeUnit.MINUTE))

/** The position of [item] in [items]; the first position (0) when it is not there. */
fun <T> findIndex(items: Iterable<T>?, item: T): Int = items?.indexOf(item)?.takeIf { it >= 0 } ?: 0

/** An hour option named by [formattedValue], for the relabelled hours of a duration picker. */
fun HourOption(value: Int, formattedValue: String, timeFormat: String?, index: Int): HourOption =
    HourOption(value = value, nameTranslated = formattedValue, timeFormat = timeFormat, index = index)
