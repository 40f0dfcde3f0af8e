package timepicker

/**
 * A time picker's state in four parts (hour, minute, second and the AM/PM period), each null
 * while not chosen.
 */
data class VolumeUnit(
    val hour: Int?,
    val minute: Int?,
    val second: Int?,
    val period: AmPm?,
)
