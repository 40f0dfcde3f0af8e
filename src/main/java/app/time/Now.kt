package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The current time, cut to whole seconds (as the cloud's timestamps are). */
fun nowEpochSeconds(): Instant = Instant.fromEpochSeconds(Clock.System.now().epochSeconds)
