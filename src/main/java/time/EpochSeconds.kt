package time

import kotlinx.datetime.Instant

/** The instant [seconds] after the epoch (a push's dismissal date), or null where it is out of range. */
fun Instant.Companion.parseEpochSeconds(seconds: Long): Instant? =
    runCatching { fromEpochSeconds(seconds) }.getOrNull()
