package app.timing

import co.MinuteOption
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/** The option's minutes as a timer's length. */
fun MinuteOption.toTimerDuration(): Duration = value.minutes
