package wellbeing

import kotlin.time.Duration

/** One length the dehumidifier's stop timer can be set to. */
data class StopTimeOption(
    val duration: Duration,
)
