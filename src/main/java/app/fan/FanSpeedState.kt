package app.fan

/** One fan speed as the speed picker shows it: whether it is the selected one, and the text read out for it. */
data class FanSpeedState(
    val isSelected: Boolean = false,
    val description: String = "",
)
