package clock

/**
 * A time picked on a clock: [hour] and [minute] as the picker shows them, and the 12-hour
 * clock's marker [differenceBetweenTime] ("am" or "pm"; null on a 24-hour clock).
 */
data class TimePickerValue(val hour: Int, val minute: Int, val differenceBetweenTime: String? = null)
