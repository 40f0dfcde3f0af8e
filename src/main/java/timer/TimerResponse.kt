package timer

import kotlinx.serialization.Serializable

/** The cloud's answer about a timer: the [seconds] left. */
@Serializable
data class TimerResponse(val seconds: Int)
