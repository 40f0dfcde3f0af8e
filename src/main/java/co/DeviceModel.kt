package co

/**
 * The hours and minutes a time picker offers, each hour with the minutes that may go with it.
 */
interface DeviceModel {
    val items: Map<HourOption, List<MinuteOption>>

    fun getHours(): List<HourOption>

    fun getMinuteOptions(): List<MinuteOption>

    fun getMinuteItems(): List<MinuteOption>

    fun getMinuteCount(): Int

    fun getMinutesForHour(hour: HourOption): List<MinuteOption>

    fun filterHoursByTimeFormat(timeFormat: String?): List<HourOption>

    fun getHourAt(index: Int): HourOption

    fun findMinuteItem(hour: HourOption, minute: Int): Pair<Int, MinuteOption>

    fun getMinuteValues(hour: HourOption): List<Int>

    fun getMinuteLabels(hour: HourOption): List<String>

    fun getMinuteAccessibilityLabels(hour: HourOption): List<String>

    fun getMinuteOption(hour: HourOption, index: Int): MinuteOption

    fun findClosestMinute(hour: HourOption, targetMinute: Int, totalMinutes: Int): Pair<Int, MinuteOption>
}
