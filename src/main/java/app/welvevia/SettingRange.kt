package app.welvevia

/**
 * A stepped setting: its current [value], the bounds [min] and [max] it may take, and the [step]
 * by which it goes up or down.
 */
data class SettingRange(
    val value: Int,
    val min: Int,
    val max: Int,
    val step: Int,
)
