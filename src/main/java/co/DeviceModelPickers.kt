package co

import timepicker.TimeItem

/** The hours the picker offers, as picker entries (value, shown text, day period, place). */
fun DeviceModel.hourOptions(): List<TimeItem> =
    getHours().map { TimeItem(it.value, it.nameTranslated, it.timeFormat, it.index) }

/** The shown texts of the hours the picker offers. */
fun DeviceModel.hourValues(): List<String> = getHours().map { it.nameTranslated }

/** The shown texts of the hours that have minutes to go with them. */
fun DeviceModel.enabledHourValues(): List<String> =
    getHours().filter { getMinutesForHour(it).isNotEmpty() }.map { it.nameTranslated }

/** The minutes (their values) that go with [hour]. */
fun DeviceModel.minuteOptions(hour: TimeItem): List<Int> = hourOf(hour)?.let { getMinuteValues(it) } ?: emptyList()

/** The shown texts of every minute the picker has. */
fun DeviceModel.minuteValues(hour: TimeItem): List<String> = getMinuteOptions().map { it.nameTranslated }

/** The shown texts of the minutes that go with [hour]. */
fun DeviceModel.enabledMinuteValues(hour: TimeItem): List<String> = hourOf(hour)?.let { getMinuteLabels(it) } ?: emptyList()

/** The hour option the picker entry [item] stands for. */
private fun DeviceModel.hourOf(item: TimeItem): HourOption? =
    getHours().firstOrNull { it.value == item.value && it.index == item.position }
        ?: getHours().firstOrNull { it.value == item.value }
