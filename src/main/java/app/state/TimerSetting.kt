package app.state

/** The air conditioner's on/off timer: the start and stop times it reports (epoch seconds) and when each was set. */
data class TimerSetting(
    val startTime: Long?,
    val stopTime: Long?,
    val startTimeUpdatedAt: Long?,
    val stopTimeUpdatedAt: Long?,
)
