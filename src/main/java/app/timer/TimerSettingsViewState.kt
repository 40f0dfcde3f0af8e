package app.timer

/** A timer settings picker's state: the chosen [minutes] (the minute wheel's index) and its text [minutesText]. */
data class TimerSettingsViewState(
    val minutes: Int = 0,
    val minutesText: String = "",
)
