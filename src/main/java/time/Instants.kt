package time

import kotlinx.datetime.Instant

/** Builds instants. */
object Instants {
    /** The instant [epochMillis] milliseconds after the epoch. */
    fun fromEpochMillis(epochMillis: Long): Instant = Instant.fromEpochMilliseconds(epochMillis)
}
