package app.ac.state

import kotlin.time.Duration

/** One length the air conditioner's timer can be set to. */
data class TimerOption(
    val duration: Duration,
)
